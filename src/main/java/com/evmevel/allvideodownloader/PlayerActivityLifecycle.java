package com.evmevel.allvideodownloader;

public interface PlayerActivityLifecycle {
    void start();

    void stop();
}
