/*
 * View callbacks that the onboarding presenter uses to colour the screen and its system bars.
 */
package com.evmevel.allvideodownloader;

public interface OnBoardingActivityContract {
    void setBackgroundColor(int color);

    void setDarkStatusBar(boolean dark);

    void setDarkNavigationBar(boolean dark);

    void setNavigationBarColor(int color);

    void setStatusBarColor(int color);
}
