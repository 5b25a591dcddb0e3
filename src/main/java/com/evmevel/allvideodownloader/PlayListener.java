package com.evmevel.allvideodownloader;

public interface PlayListener {
    void onPlay(PlayerFloatingContainerView container);
}
