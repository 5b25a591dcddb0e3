package com.evmevel.allvideodownloader;

public final class TimeModule {
    public final TimeManager createTimeManager() {
        return new TimeManagerImpl();
    }
}
