/*
 * Contract for checking connectivity and for registering listeners told when it changes.
 */
package com.evmevel.allvideodownloader;

public interface NetworkConnectionManager {

    public interface ConnectivityListener {
        void onConnectivityChanged();
    }

    void addListener(ConnectivityListener connectivityListener);

    boolean isConnected();

    void removeListener(ConnectivityListener connectivityListener);
}
