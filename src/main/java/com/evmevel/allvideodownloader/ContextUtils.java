/*
 * Fetches this application's icon from the package manager, either as a Drawable or converted to a
 * Bitmap via BitmapUtils.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class ContextUtils {
    public static Bitmap getAppIconBitmap(Context context) {
        return BitmapUtils.toBitmap(getAppIcon(context));
    }

    public static Drawable getAppIcon(Context context) {
        return context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
    }
}
