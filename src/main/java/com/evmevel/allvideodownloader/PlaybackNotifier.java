package com.evmevel.allvideodownloader;

/**
 * Process-wide record of the in-app player's state, told by PlayerActivityPlayerView when its
 * queue changes, when it leaves its window and when playback starts or stops.
 */
public final class PlaybackNotifier {
    public static final PlaybackNotifier INSTANCE = new PlaybackNotifier();

    private int playbackState;
    private int queueChanges;
    private boolean attached;

    private PlaybackNotifier() {
    }

    public void onQueueChanged() {
        this.queueChanges++;
        this.attached = true;
    }

    public void onPlayerDetached() {
        this.attached = false;
    }

    public void setPlaybackState(int state) {
        this.playbackState = state;
        this.attached = true;
    }
}
