package com.evmevel.allvideodownloader;

import android.content.Context;

/**
 * Opens the program's screens.
 */
public interface ScreenManager {
    void openIntro();

    void openVideos(Videos videos);

    void openSettings(Context context);

    void openBoarding();

    void openMain(ScreenType type);

    void openLoading();

    void closeCurrent();

    enum ScreenType {
        BROWSER,
        DOWNLOADS,
        QUEUE
    }
}
