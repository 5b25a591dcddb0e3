package com.evmevel.allvideodownloader;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * An update is available when remote config says so and required when the device manager says
 * so; a new install is one that was never updated.
 */
public final class UpdateManagerImpl implements UpdateManager {
    private final Context context;
    private final RemoteConfig remoteConfig;

    public UpdateManagerImpl(Context context, RemoteConfig remoteConfig) {
        this.context = context;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public boolean isUpdateRequired() {
        return YApp.getMainComponent().getDeviceManager().isUpdateNeeded();
    }

    @Override
    public boolean isUpdateAvailable() {
        return this.remoteConfig.isUpdateAvailable();
    }

    @Override
    public boolean isNewInstall() {
        try {
            PackageInfo info = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
            return info.firstInstallTime == info.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }
}
