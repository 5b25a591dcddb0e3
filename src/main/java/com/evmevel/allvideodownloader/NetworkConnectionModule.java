/*
 * Builds the NetworkConnectionManager for the running SDK. On 23 and above it is a Post23 manager
 * wrapping a new Post21 manager, on 21 and 22 a Post21 manager, and below that a Pre21 manager.
 * The context and main-thread poster come from the providers given to the constructor, each
 * reached through a small factory that calls back into the module. Nothing is cached: every
 * getConnectionManager call builds a new manager, and every getConnectivityManager call fetches
 * the system service again.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import kotlin.TypeCastException;

public final class NetworkConnectionModule {
    private final ConnectionManagerFactory connectionManagerFactory;
    public final ContextProvider contextProvider;
    private final ContextFactory contextFactory;
    private final ConnectivityManagerFactory connectivityManagerFactory;
    public final MainThreadProvider mainThreadProvider;
    private final MainThreadFactory mainThreadFactory;

    static final class ConnectionManagerFactory {
        final NetworkConnectionModule module;

        ConnectionManagerFactory(NetworkConnectionModule networkConnectionModule) {
            this.module = networkConnectionModule;
        }

        /**
         * Calls back into the module, so the SDK check runs at call time.
         */
        public final NetworkConnectionManager createConnectionManager() {
            return this.module.selectConnectionManager();
        }
    }

    static final class ContextFactory {
        final NetworkConnectionModule module;

        ContextFactory(NetworkConnectionModule networkConnectionModule) {
            this.module = networkConnectionModule;
        }

        public final Context createContext() {
            return this.module.contextProvider.getContext();
        }
    }

    static final class ConnectivityManagerFactory {
        final NetworkConnectionModule module;

        ConnectivityManagerFactory(NetworkConnectionModule networkConnectionModule) {
            this.module = networkConnectionModule;
        }

        public final ConnectivityManager createConnectivityManager() {
            return this.module.getConnectivityManager();
        }
    }

    static final class MainThreadFactory {
        final NetworkConnectionModule module;

        MainThreadFactory(NetworkConnectionModule networkConnectionModule) {
            this.module = networkConnectionModule;
        }

        public final MainThreadPost createMainThread() {
            return this.module.mainThreadProvider.getMainThreadPost();
        }
    }

    public NetworkConnectionModule(ContextProvider contextProvider, MainThreadProvider mainThreadProvider) {
        this.contextProvider = contextProvider;
        this.mainThreadProvider = mainThreadProvider;
        this.contextFactory = new ContextFactory(this);
        this.connectivityManagerFactory = new ConnectivityManagerFactory(this);
        this.mainThreadFactory = new MainThreadFactory(this);
        this.connectionManagerFactory = new ConnectionManagerFactory(this);
    }

    private final NetworkConnectionManager createPost21Manager() {
        return new NetworkConnectionManagerPost21Impl(obtainConnectivityManager(), obtainMainThread());
    }

    private final NetworkConnectionManager createPost23Manager() {
        // The Post21 fallback is built fresh here and handles all listener registration for the
        // Post23 manager.
        return new NetworkConnectionManagerPost23Impl(obtainConnectivityManager(), createPost21Manager());
    }

    private final NetworkConnectionManager createPre21Manager() {
        return new NetworkConnectionManagerPre21Impl(obtainContext(), obtainConnectivityManager(), obtainMainThread());
    }

    private final ConnectivityManager obtainConnectivityManager() {
        return this.connectivityManagerFactory.createConnectivityManager();
    }

    private final Context obtainContext() {
        return this.contextFactory.createContext();
    }

    private final MainThreadPost obtainMainThread() {
        return this.mainThreadFactory.createMainThread();
    }

    private final NetworkConnectionManager obtainInjectedManager() {
        return this.connectionManagerFactory.createConnectionManager();
    }

    public final ConnectivityManager getConnectivityManager() {
        // A null system service makes this method throw TypeCastException instead of returning
        // null.
        Object systemService = obtainContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (systemService != null) {
            return (ConnectivityManager) systemService;
        }
        throw new TypeCastException(Deobfuscator$sources$Release.a(-516359119142004L));
    }

    public final NetworkConnectionManager selectConnectionManager() {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 23) {
            return createPost23Manager();
        }
        if (sdk >= 21) {
            return createPost21Manager();
        }
        return createPre21Manager();
    }

    /**
     * Returns a new instance each call, so listeners added to one manager are not seen by another.
     */
    public final NetworkConnectionManager getConnectionManager() {
        return obtainInjectedManager();
    }
}
