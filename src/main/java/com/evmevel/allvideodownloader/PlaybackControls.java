package com.evmevel.allvideodownloader;

/**
 * Transport commands shared by the players. togglePlayPause has no implementer, so it pauses a
 * playing player and plays otherwise.
 */
public interface PlaybackControls {
    void play();

    void pause();

    void stop();

    void next();

    void previous();

    boolean isPlaying();

    void seekTo(long position);

    default void togglePlayPause() {
        if (isPlaying()) {
            pause();
        } else {
            play();
        }
    }

    interface FloatingManagerListener {
        void onPlay();
    }

    interface ProgressListener {
        void onProgress(long position, long duration, float progress);
    }
}
