package app.core;

import di.Lazy;

/**
 * Caches the first value from delegate. The sentinel tells "not computed" apart from a cached
 * null.
 */
public final class SingletonProvider implements Provider, Lazy {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance = UNINITIALIZED;
    public volatile Provider delegate;

    public SingletonProvider(Provider delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        Object result = instance;
        // Checked again under the lock because another thread may have stored the value meanwhile.
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    // If delegate.get() re-entered and stored a different value, resolveInstance
                    // throws.
                    instance = resolveInstance(instance, result);
                    /* Null out the reference to the provider. We are never going to need it again,
                     * so we can make it eligible for GC. */
                    delegate = null;
                }
            }
        }
        return result;
    }

    /** Returns a scoped {@link Provider} which caches the value from the given delegate. */
    public static Provider of(Provider provider) {
        Preconditions.checkNotNull(provider);
        // Already caching, so it is returned as is rather than wrapped twice.
        if (provider instanceof SingletonProvider) {
            return provider;
        }
        return new SingletonProvider(provider);
    }

    /**
     * Returns the second instance.
     *
     * @throws IllegalStateException if the first instance is already initialized and the two
     *     instances are not the same.
     */
    public static Object resolveInstance(Object instance1, Object instance2) {
        if (instance1 == UNINITIALIZED || instance1 == instance2) {
            return instance2;
        } else {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning "
                    + "different results: "
                    + instance1
                    + " & "
                    + instance2
                    + ". This is likely due to a "
                    + "circular dependency.");
        }
    }
}
