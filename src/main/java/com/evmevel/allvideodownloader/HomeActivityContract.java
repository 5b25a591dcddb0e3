/*
 * View operations the home presenter calls: the loading indicator, error, results with a URL and
 * qualities, exit dialog, start screen, reload, reset and ads.
 */
package com.evmevel.allvideodownloader;

import org.jetbrains.annotations.Nullable;

import java.util.List;

public interface HomeActivityContract {
    void showLoading();

    void showError();

    void openStartScreen();

    void showExitDialog();

    void hideLoading();

    boolean isLoadingShown();

    void scheduleReload();

    void showResults(@Nullable String currentUrl, @Nullable List<String> qualities);

    void resetState();

    void setAdsEnabled(boolean showAds);
}
