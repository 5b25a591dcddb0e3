/*
 * Callbacks a loading screen implements so its presenter can move on to the next screen and apply
 * theme colors to the status bar, window background and primary text.
 */
package com.evmevel.allvideodownloader;

public interface AppLaunchLoadingActivityContract {

    void navigateToNext();

    void setStatusBarColor(int color);

    void setWindowBackground(int color);

    void setLightStatusBar(boolean lightStatusBar);

    void setTextPrimaryColorRes(int color);
}
