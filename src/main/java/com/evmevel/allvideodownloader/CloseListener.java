package com.evmevel.allvideodownloader;

public interface CloseListener {
    void onClose(PlayerFloatingContainerView container);
}
