/*
 * Single-method interface for passing an Exception on to be recorded.
 */
package com.evmevel.allvideodownloader;

public interface AnalyticsCrashManager {
    void recordException(Exception exception);
}
