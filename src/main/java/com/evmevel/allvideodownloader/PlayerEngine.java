package com.evmevel.allvideodownloader;

/**
 * What the in-app and the floating player managers share.
 */
public interface PlayerEngine extends PlaybackControls {
    long getTotalTimeMs();

    long getPosition();

    void addPlayListener(PlaybackControls.FloatingManagerListener listener);

    void removePlayListener(PlaybackControls.FloatingManagerListener listener);

    void addProgressListener(PlaybackControls.ProgressListener listener);
}
