package com.evmevel.allvideodownloader;

/**
 * Presenter of the onboarding pager, driven by BoardingView.
 */
public interface OnBoardingViewActions {
    void onProductAvailable(ProductManager.ProductCallback callback);

    void onNextPage();

    void onProductUpdated(ProductManager.ProductCallback callback);

    void onResume();

    void onStart();

    void onRefresh();

    void onStop();

    void onSkip();
}
