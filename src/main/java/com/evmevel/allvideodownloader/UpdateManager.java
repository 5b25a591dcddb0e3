/*
 * Queries whether an update is required, whether one is available, and whether this is a new
 * install.
 */
package com.evmevel.allvideodownloader;

public interface UpdateManager {

    boolean isUpdateRequired();

    boolean isUpdateAvailable();

    boolean isNewInstall();
}
