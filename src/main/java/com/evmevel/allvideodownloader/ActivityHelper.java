package com.evmevel.allvideodownloader;

import android.app.Activity;

/**
 * Hook BaseActivity calls once its layout is set; no caller asks anything of it.
 */
public final class ActivityHelper {
    public static void init(Activity activity) {
    }

    private ActivityHelper() {
    }
}
