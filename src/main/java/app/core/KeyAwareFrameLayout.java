/*
 * A FrameLayout that claims Back and Menu key presses and turns their release into a call to the
 * abstract onBackPressed. onKeyDown starts tracking those keys. dispatchKeyEvent sends any event
 * the normal dispatch did not handle through this view's own key callbacks. onKeyUp then runs the
 * handler.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;

public abstract class KeyAwareFrameLayout extends FrameLayout {

    public KeyAwareFrameLayout(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
    }

    // ---------------------------------------------------------------------
    // Abstract Handler
    // ---------------------------------------------------------------------

    /** Called when Back or Menu is released. */
    public abstract void onBackPressed();

    // ---------------------------------------------------------------------
    // Key Event Overrides
    // ---------------------------------------------------------------------

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // An event the children or default dispatch have already handled returns true without
        // reaching the fallback below.
        boolean handled = super.dispatchKeyEvent(event);
        if (!handled) {
            // Forward event to get proper KeyEvent.DispatcherState tracking
            return event.dispatch(this, getKeyDispatcherState(), /* target= */ this);
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Starting tracking and returning true on key down is what lets the matching key up reach
        // onKeyUp. Other keys return false so they keep propagating.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
            event.startTracking();
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The handler runs on release for both keys, so Menu also calls onBackPressed. The return
        // value still comes from the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
            onBackPressed();
        }
        return super.onKeyUp(keyCode, event);
    }
}
