package com.evmevel.allvideodownloader;

import okhttp3.OkHttpClient;

/**
 * Holds one OkHttpClient with default settings. Every getNetworkManager call wraps that same
 * client in a new NetworkManagerImpl, so all managers share its connection pool.
 */
public final class NetworkModule {
    private static final OkHttpClient client = SharedOkHttpClient.INSTANCE;

    static final class SharedOkHttpClient extends OkHttpClient {
        public static final SharedOkHttpClient INSTANCE = new SharedOkHttpClient();

        SharedOkHttpClient() {
        }
    }

    public final NetworkManager getNetworkManager() {
        return new NetworkManagerImpl(client);
    }

    public final OkHttpClient getClient() {
        return client;
    }
}
