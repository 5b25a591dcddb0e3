package com.evmevel.allvideodownloader;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Delegates listener registration entirely to the fallback manager and answers isConnected from
 * the active network's capabilities. When there is no active network, or its capabilities come
 * back null, it falls back to the fallback manager's own check.
 */
public final class NetworkConnectionManagerPost23Impl implements NetworkConnectionManager {
    private final ConnectivityManager connectivityManager;
    private final NetworkConnectionManager fallback;

    public NetworkConnectionManagerPost23Impl(ConnectivityManager connectivityManager2, NetworkConnectionManager networkConnectionManager) {
        this.connectivityManager = connectivityManager2;
        this.fallback = networkConnectionManager;
    }

    @Override
    public void addListener(ConnectivityListener listener) {
        this.fallback.addListener(listener);
    }

    @Override
    public void removeListener(ConnectivityListener listener) {
        this.fallback.removeListener(listener);
    }

    @Override
    public boolean isConnected() {
        // NetworkConnectionModule builds this class only on SDK 23 and above, where
        // getActiveNetwork exists.
        Network activeNetwork = this.connectivityManager.getActiveNetwork();
        if (activeNetwork == null) {
            return this.fallback.isConnected();
        }
        NetworkCapabilities networkCapabilities = this.connectivityManager.getNetworkCapabilities(activeNetwork);
        if (networkCapabilities != null) {
            // When capabilities are known, this capability test alone decides the result.
            return networkCapabilities.hasCapability(12);
        }
        return this.fallback.isConnected();
    }
}
