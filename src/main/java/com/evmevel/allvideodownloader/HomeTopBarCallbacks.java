package com.evmevel.allvideodownloader;

/**
 * Presenter of the top bar (MainTopBar).
 */
public interface HomeTopBarCallbacks {
    void onAttached();

    void onDetached();

    void onSearchClicked();
}
