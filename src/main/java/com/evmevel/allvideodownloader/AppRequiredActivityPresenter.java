/*
 * Handles a prompt about a required app. Both the close action and the install action let the view
 * continue. Install also opens the store page for the package given to setRequiredPackage, but
 * only when the device manager reports it is not installed.
 */
package com.evmevel.allvideodownloader;

public final class AppRequiredActivityPresenter implements RewardPresenter {

    private final AppRequiredActivityContract view;
    private final DeviceManager deviceManager;
    private final Object extra;
    private String pendingPackage;

    public AppRequiredActivityPresenter(AppRequiredActivityContract view, DeviceManager deviceManager, Object extra) {
        this.view = view;
        this.deviceManager = deviceManager;
        this.extra = extra;
    }

    @Override
    public void onCloseClicked() {
        this.view.onContinue();
    }

    @Override
    public void setRequiredPackage(String pendingPackage) {
        this.pendingPackage = pendingPackage;
    }

    @Override
    public void onInstallClicked() {
        // The view continues before the package check, so the screen moves on even when no package
        // was ever set.
        this.view.onContinue();
        String pendingPackage = this.pendingPackage;
        // Only send the user to the store when the required app is missing
        if (pendingPackage != null && !this.deviceManager.isPackageInstalled(pendingPackage)) {
            this.deviceManager.openStorePage(pendingPackage);
        }
    }
}
