package com.evmevel.allvideodownloader;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Reads the first install time from the package manager on each call.
 */
public final class VersionModule {
    private final VersionProvider provider;

    public VersionModule(VersionProvider provider) {
        this.provider = provider;
    }

    public final VersionManager provideVersionManager() {
        Context context = ApplicationGraph.provider.getContext();
        return () -> {
            try {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            } catch (PackageManager.NameNotFoundException e) {
                return 0L;
            }
        };
    }
}
