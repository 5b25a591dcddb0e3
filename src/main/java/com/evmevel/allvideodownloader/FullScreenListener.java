package com.evmevel.allvideodownloader;

public interface FullScreenListener {
    void onFullScreenClick(PlayerFloatingContainerView container);
}
