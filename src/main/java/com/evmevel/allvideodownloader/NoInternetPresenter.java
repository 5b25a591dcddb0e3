package com.evmevel.allvideodownloader;

/**
 * What the offline banner asks of its presenter.
 */
public interface NoInternetPresenter {
    void onAttach();

    void onDetach();

    void onRetryClicked();
}
