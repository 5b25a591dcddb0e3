/*
 * An image view that acts as a checkbox. A click flips its checked flag, and the flag appears as
 * android state_checked in its drawable state, so state-list drawables can show it.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class ToggleImageView extends androidx.appcompat.widget.AppCompatImageView implements Checkable {


    public static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    /**
     * Change it through setChecked so the drawable state refreshes; writing the field directly
     * skips that.
     */
    public boolean checked;

    public ToggleImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot, so state_checked fits when it is merged in below.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (this.isChecked()) {

            ImageView.mergeDrawableStates((int[])drawableState, CHECKED_STATE_SET);
        }
         return drawableState;
    }

    @Override
    public boolean performClick() {
        // Toggles before the click listeners run, so they already see the new state.
        this.toggle();
        boolean handled = super.performClick();
        // View.performClick plays the sound only when an OnClickListener handled the click; this
        // plays sound effect 0 for the unhandled case.
        if (!handled) {
            this.playSoundEffect(0);
        }
        return handled;
    }

    @Override
    public void setChecked(boolean checked) {
        // An unchanged value causes no drawable refresh.
        if (this.checked != checked) {
            this.checked = checked;
            this.refreshDrawableState();
        }
    }

    @Override
    public void toggle() {
        this.setChecked(!this.checked);
    }

}
