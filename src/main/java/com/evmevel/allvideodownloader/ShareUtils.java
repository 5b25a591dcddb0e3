/*
 * Opens a URL in the device's default browser. When no default is set it shows a chooser instead,
 * and it swallows any failure.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.milevik.allvideodownloader.R;

public final class ShareUtils {
    public static void openUrl(Context context, String str) {
        try {
            String defaultBrowserPackage = getDefaultBrowserPackage(context);
            // When no default handler has been chosen, resolveActivity returns the system
            // resolver, whose package is android, so the chooser is shown.
            if (defaultBrowserPackage.equals("android")) {
                openChooser(context, str);
                return;
            }
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
            intent.setPackage(defaultBrowserPackage);
            context.startActivity(intent);
        } catch (Exception unused) {
        }
    }

    private static void openChooser(Context context, String str) {
        context.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse(str)), context.getString(R.string.zr)));
    }

    private static String getDefaultBrowserPackage(Context context) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://"));
        // MATCH_DEFAULT_ONLY (65536) limits resolution to default-category handlers; a null result
        // throws here and is caught in openUrl.
        return context.getPackageManager().resolveActivity(intent, 65536).activityInfo.packageName;
    }
}
