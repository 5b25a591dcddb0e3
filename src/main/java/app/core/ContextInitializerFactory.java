/*
 * Keeps one Context and returns a new ContextInitializerImpl bound to that Context on each
 * createInitializer call.
 */
package app.core;

import android.content.Context;

public final class ContextInitializerFactory {
    public final Context context;

    public ContextInitializerFactory(Context context) {
        this.context = context;
    }

    public final ContextInitializer createInitializer() {
        return new com.milevik.app.ContextInitializerImpl(this.context);
    }
}
