/*
 * AnalyticsCrashManager whose recordException takes no action on the exception; constructing one
 * only loads the DefaultHolder singleton.
 */
package com.evmevel.allvideodownloader;

public final class AnalyticsCrashManagerImpl implements AnalyticsCrashManager {
    public void recordException(Exception exception) {
    }

    static final class DefaultHolder {
        public static final DefaultHolder INSTANCE = new DefaultHolder();
    }

    public AnalyticsCrashManagerImpl() {
        DefaultHolder holder = DefaultHolder.INSTANCE;
    }
}
