package com.evmevel.allvideodownloader;

/**
 * What the videos screen (VideosActivity) asks of its presenter (VideosActivityPresenter).
 */
public interface VideosPresenter {
    void onResume();

    void onStart();

    void onPlayerExpanded();

    void onPlayerShown();

    void onPlayerCollapsed();

    void onCloseRequested();
}
