/*
 * Sets the hand pointer icon on a view at API 24 (N) and above, skips layout-editor previews, and
 * returns the same view for chaining.
 */
package app.core;

import android.os.Build;
import android.view.PointerIcon;
import android.view.View;

public final class PointerIconHelper {
    public static final PointerIconHelper INSTANCE = new PointerIconHelper();

    public final View applyPointerIcon(View view) {
        if (!view.isInEditMode() && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)) {
            view.setPointerIcon(PointerIcon.getSystemIcon(view.getContext(), PointerIcon.TYPE_HAND));
        }
        return view;
    }
}
