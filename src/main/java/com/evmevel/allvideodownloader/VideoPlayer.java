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

    interface PlayerListener {
        void onCompleted();

        /**
         * A failure is reported as a message string, not as an exception.
         */
        void onError(String str);

        void onStarted();
    }
}
