package com.evmevel.allvideodownloader;

import java.util.List;

/**
 * Presenter of the sliding player panel.
 */
public interface SlidingPanelPresenter {
    void bind(String currentId, List<String> queueIds);

    void onExpanded();

    void onCollapsed();

    void attach();

    void detach();

    void onQueueVideoClicked(QueueVideo queueVideo);

    void onQueueVideoRemoved(QueueVideo queueVideo);

    void seekTo(float fraction);

    void onPlayPauseClicked();

    void onPreviousClicked();

    void onMiniPlayPauseClicked();

    void onNextClicked();

    void onMiniNextClicked();

    void stop();
}
