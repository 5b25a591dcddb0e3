package com.evmevel.allvideodownloader;

/**
 * Presenter of the onboarding screen window, started in BoardingActivity.onCreate and stopped in
 * onDestroy.
 */
public interface OnBoardingPresenter {
    void start();

    void stop();
}
