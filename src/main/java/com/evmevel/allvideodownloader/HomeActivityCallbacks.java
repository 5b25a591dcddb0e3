package com.evmevel.allvideodownloader;

/**
 * Presenter of the home screen (MainActivity2).
 */
public interface HomeActivityCallbacks {
    void refresh();

    void onInitialLoad(boolean isFirstLaunch, MainActivity2.MainScreenType mainScreenType);

    void onPause();

    void onDismiss();

    void onRetry();
}
