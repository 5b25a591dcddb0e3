/*
 * Stand-in for the builder of the remote-config client (a Firebase-Remote-Config-like SDK that
 * is not in the tree). It builds the local client RemoteConfigCallbacks; the providers given
 * here supply the main-thread poster its fetch completes through.
 */
package com.evmevel.allvideodownloader;

public final class RemoteConfigClientBuilder {
    private final MainThreadProvider mainThreadProvider;

    public RemoteConfigClientBuilder(ContextProvider contextProvider, MainThreadProvider mainThreadProvider, NetworkConnectionProvider networkProvider, VersionProvider versionProvider) {
        this.mainThreadProvider = mainThreadProvider;
    }

    public RemoteConfigCallbacks build() {
        return new RemoteConfigCallbacks(this.mainThreadProvider);
    }
}
