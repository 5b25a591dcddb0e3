package com.evmevel.allvideodownloader;

import android.app.Activity;

/**
 * Leaves the app from the given screen: finishes its task and removes it from recents.
 */
public final class ExitActivity {
    private ExitActivity() {
    }

    public static void exitApplication(Activity activity) {
        activity.finishAndRemoveTask();
    }
}
