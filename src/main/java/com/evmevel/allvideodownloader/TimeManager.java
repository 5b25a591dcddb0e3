/*
 * Supplies the current time in milliseconds behind an interface.
 */
package com.evmevel.allvideodownloader;

public interface TimeManager {
    long getCurrentTimeMillis();
}
