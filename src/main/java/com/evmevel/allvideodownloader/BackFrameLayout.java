/*
 * Frame layout that turns back and menu key presses into one onBackKey call for subclasses. A key
 * is offered to the children first. If none consumes it, the event goes to this view's own
 * onKeyDown and onKeyUp: key-down starts tracking, and key-up fires onBackKey.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;

public abstract class BackFrameLayout extends FrameLayout {

    protected abstract void onBackKey();

    public BackFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (super.dispatchKeyEvent(event)) {
            return true;
        }
        // Routes an unhandled event to this view's KeyEvent.Callback methods, using the view's
        // dispatcher state so that startTracking in onKeyDown applies.
        return event.dispatch(this, getKeyDispatcherState(), this);
    }

    // 4 is KEYCODE_BACK, 82 is KEYCODE_MENU
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any other key returns false so it keeps propagating.
        if (keyCode != 4 && keyCode != 82) {
            return false;
        }
        event.startTracking();
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == 4 || keyCode == 82) {
            // onBackKey fires on release; the event then still goes to the superclass handler,
            // whose return value is returned.
            onBackKey();
        }
        return super.onKeyUp(keyCode, event);
    }
}
