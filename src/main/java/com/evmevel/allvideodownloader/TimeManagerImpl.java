/*
 * Implements TimeManager with System.currentTimeMillis, the device wall clock in milliseconds
 * since the epoch.
 */
package com.evmevel.allvideodownloader;

public final class TimeManagerImpl implements TimeManager {
    @Override
    public long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }
}
