package com.evmevel.allvideodownloader;

/**
 * What the detail screen asks of its presenter (VideoDetailActivityPresenter).
 */
public interface DetailPresenter {
    void loadVideo(String videoId);

    void unsubscribe();

    void copyVideoId();

    void copyVideoTitle();
}
