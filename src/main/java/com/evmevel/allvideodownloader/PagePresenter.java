package com.evmevel.allvideodownloader;

/**
 * Presenter of one onboarding page (OnBoardingPageView).
 */
public interface PagePresenter {
    void onTryClicked();

    void onPageShown(int pageIndex);

    void onAttached();

    void onSkipClicked();

    void onVideoClicked(Video1 video);

    void onDetached();
}
