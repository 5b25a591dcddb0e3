package com.evmevel.allvideodownloader;

/**
 * Presenter of one queue row.
 */
public interface QueueVideoPresenterContract {
    void onAttach();

    void onDetach();

    void bindVideo(QueueVideo queueVideo);

    void onInfoClick();

    void onItemClick();

    void onMenuClick();

    void onPlayClick();
}
