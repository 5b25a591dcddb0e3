package com.evmevel.allvideodownloader;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Debug;

/**
 * Device checks the ad settings (InterstitialUtils), the settings page and the floating player
 * ask before they offer something.
 */
public final class Utilss {
    private Utilss() {
    }

    /**
     * "true" when a package of that name is installed, else "false".
     */
    public static String isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return String.valueOf(true);
        } catch (PackageManager.NameNotFoundException e) {
            return String.valueOf(false);
        }
    }

    /**
     * True while a debugger is attached to the app.
     */
    public static boolean isEnvironmentUnsafe(Context context) {
        return Debug.isDebuggerConnected();
    }
}
