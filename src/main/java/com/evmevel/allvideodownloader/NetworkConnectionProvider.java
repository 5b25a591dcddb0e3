package com.evmevel.allvideodownloader;

/**
 * Supplies a NetworkConnectionManager.
 */
public interface NetworkConnectionProvider {
    NetworkConnectionManager getConnectionManager();
}
