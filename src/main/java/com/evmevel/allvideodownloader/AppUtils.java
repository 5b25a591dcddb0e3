/*
 * Launches another app by package name. When the package manager has no launch intent for it, it
 * opens a page for that package instead, built from a constant prefix followed by the package
 * name.
 */
package com.evmevel.allvideodownloader;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public final class AppUtils {

    public static void openApp(Context context, String packageName) {
        // getLaunchIntentForPackage returns null when the package has no launchable activity, and
        // that null selects the fallback branch.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);

        if (intent == null) {
            // App is not installed: open its page instead
            Intent intent1 = new Intent(Deobfuscator$sources$Release.a(-264970388339828L), Uri.parse(Deobfuscator$sources$Release.a(-263986840829044L) + packageName));
            // FLAG_ACTIVITY_NEW_TASK
            intent1.addFlags(268435456);
            try {
                // If no activity can handle the fallback intent, the exception is caught and
                // nothing is opened.
                context.startActivity(intent1);
            } catch (ActivityNotFoundException e) {
            }
        } else {
            intent.addCategory(Deobfuscator$sources$Release.a(-263939596188788L));
            // The launch intent gets an extra category from a constant before starting; this path
            // has no catch.
            context.startActivity(intent);
        }
    }
}
