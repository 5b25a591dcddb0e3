/*
 * Declares the player operations beyond PlaybackControls: loading a URL, reading the position,
 * duration, current URL and qualities, and choosing audio and subtitle tracks. It also registers
 * three kinds of listener, each with a matching remove. PlayerListener reports a start, a
 * completion and a switch to a new player.
 */
package com.evmevel.allvideodownloader;

import java.util.List;

public interface VideoPlayer extends PlaybackControls {
    void addListener(PlayerListener playerListener);

    void loadUrl(String str);

    String getCurrentUrl();

    List<String> getQualities();

    void removeListener(PlayerListener playerListener);

    void setAudioTrack(String str);

    void setSubtitleUrl(String str);

    long getPosition();

    long getDuration();

    void addPlaybackListener(PlaybackControls.FloatingManagerListener listener);

    void removePlaybackListener(PlaybackControls.FloatingManagerListener listener);

    void addProgressListener(PlaybackControls.ProgressListener listener);

    void removeProgressListener(PlaybackControls.ProgressListener listener);

    interface PlayerListener {
        void onCompleted();

        /**
         * Tells the URL that the newly chosen player holds.
         */
        void onPlayerChanged(String url);

        void onStarted();
    }
}
