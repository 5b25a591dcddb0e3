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
         * A failure is reported as a message string, not as an exception.
         */
        void onError(String str);

        void onStarted();
    }
}
