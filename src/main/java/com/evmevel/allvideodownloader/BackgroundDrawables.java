package com.evmevel.allvideodownloader;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

/**
 * The theme's selectable-item background (the touch ripple), used by rows as background or
 * foreground. Callers use it under several names; all give a new drawable each call.
 */
public final class BackgroundDrawables {
    private BackgroundDrawables() {
    }

    public static Drawable getSelectableBackground(Context context) {
        TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        Drawable drawable = attributes.getDrawable(0);
        attributes.recycle();
        return drawable;
    }

    public static Drawable create(Context context) {
        return getSelectableBackground(context);
    }

    public static Drawable createBackground(Context context) {
        return getSelectableBackground(context);
    }

    public static Drawable getForeground(Context context) {
        return getSelectableBackground(context);
    }

    /**
     * Density-independent pixels to screen pixels (floating player window sizes).
     */
    public static float toPx(float dp) {
        return dp * android.content.res.Resources.getSystem().getDisplayMetrics().density;
    }

    public static float toPixels(int dp) {
        return toPx((float) dp);
    }
}
