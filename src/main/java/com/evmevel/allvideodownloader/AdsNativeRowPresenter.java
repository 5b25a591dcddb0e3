package com.evmevel.allvideodownloader;

/**
 * What a promotion row (AdsNativeRowView) asks of its presenter (AdsNativeRowViewPresenter).
 */
public interface AdsNativeRowPresenter {
    void setRow(AdsNativeRow row);

    void onActionClick();
}
