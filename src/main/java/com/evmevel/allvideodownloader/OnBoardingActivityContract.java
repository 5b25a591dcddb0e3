package com.evmevel.allvideodownloader;

/**
 * View side of the onboarding screen; the presenter pushes theme colors.
 */
public interface OnBoardingActivityContract {
    void setBackgroundColor(int color);

    void setLightStatusBar(boolean light);

    void setLightNavigationBar(boolean light);

    void setNavigationBarColor(int color);

    void setStatusBarColor(int color);
}
