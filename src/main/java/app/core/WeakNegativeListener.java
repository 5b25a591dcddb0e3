/*
 * Dialog click listener that passes its WeakReference, the dialog and the button index to
 * DialogActions.onNegative. Because the reference is weak, its referent can be collected while the
 * dialog still holds this listener.
 */
package app.core;

import android.content.DialogInterface;

import com.milevik.app.DialogActions;

import java.lang.ref.WeakReference;

public final class WeakNegativeListener implements DialogInterface.OnClickListener {
    public final WeakReference ref;

    public WeakNegativeListener(WeakReference ref) {
        this.ref = ref;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DialogActions.onNegative(ref, dialog, which);
    }
}
