package com.evmevel.allvideodownloader;

/**
 * The app's own install facts.
 */
public interface VersionManager {
    long getFirstInstallTime();
}
