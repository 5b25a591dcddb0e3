package com.evmevel.allvideodownloader;

/**
 * Status of the installed package; UPDATE_REQUIRED sends the home screen to the start screen.
 */
public interface SecurityApkManager {
    Status getStatus();

    enum Status {
        VALID,
        UPDATE_REQUIRED
    }
}
