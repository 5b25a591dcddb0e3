/*
 * Returns a new AnalyticsCrashManagerImpl on every getAnalyticsCrashManager call.
 */
package com.evmevel.allvideodownloader;

public final class AnalyticsCrashModule {
    public final AnalyticsCrashManager getAnalyticsCrashManager() {
        return new AnalyticsCrashManagerImpl();
    }
}
