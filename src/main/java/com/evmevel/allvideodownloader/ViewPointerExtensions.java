/*
 * Gives a view the system hand pointer icon where the platform supports it, and returns the same
 * view so calls can be chained.
 */
package com.evmevel.allvideodownloader;

import android.os.Build;
import android.view.PointerIcon;
import android.view.View;

public final class ViewPointerExtensions {
    public static final ViewPointerExtensions INSTANCE = new ViewPointerExtensions();

    private ViewPointerExtensions() {
    }

    public final View applyPointerIcon(View view) {
        // PointerIcon needs API 24, so older versions and the layout editor leave the view
        // unchanged.
        if (!view.isInEditMode() && Build.VERSION.SDK_INT >= 24) {
            view.setPointerIcon(PointerIcon.getSystemIcon(view.getContext(), PointerIcon.TYPE_HAND));
        }
        return view;
    }
}
