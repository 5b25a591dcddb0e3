package com.evmevel.allvideodownloader;

/**
 * What the "app required" screen asks of its presenter (AppRequiredActivityPresenter).
 */
public interface RewardPresenter {
    void onCloseClicked();

    void setRequiredPackage(String packageName);

    void onInstallClicked();
}
