/*
 * Reports connectivity from the active network's capabilities and defers to a second
 * ConnectionMonitor whenever the platform gives no answer. Listener registration goes straight to
 * that fallback, so change notifications come only from it.
 */
package com.milevik.app;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class CapabilityNetworkMonitor implements ConnectionMonitor {

    public final ConnectivityManager connectivityManager;
    public final ConnectionMonitor fallback;

    public CapabilityNetworkMonitor(ConnectivityManager connectivityManager, ConnectionMonitor fallback) {

        this.connectivityManager = connectivityManager;
        this.fallback = fallback;
    }

    @Override
    public boolean isConnected() {
        // A null active network and null capabilities both defer to the fallback. Otherwise the
        // result is whether the network declares NET_CAPABILITY_INTERNET.
        Network network  = connectivityManager.getActiveNetwork();
        if (network == null) {
            return fallback.isConnected();
        }
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
        return capabilities != null ? capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) : fallback.isConnected();
    }

    @Override
    public void addListener(ConnectionMonitor.Listener l) {
        fallback.addListener(l);
    }

    @Override
    public void removeListener(ConnectionMonitor.Listener l) {
        fallback.removeListener(l);
    }
}
