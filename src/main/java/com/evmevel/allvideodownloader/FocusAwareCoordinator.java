package com.evmevel.allvideodownloader;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class FocusAwareCoordinator extends CoordinatorLayout {
    private final Rect tempRect = new Rect();

    public FocusAwareCoordinator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        if (!isInTouchMode()) {
            if (focused.getHeight() >= getHeight()) {
                // The focused item is at least as tall as this layout, so only its
                // focused rect is brought on screen.
                focused.getFocusedRect(tempRect);
                ((ViewGroup) child).offsetDescendantRectToMyCoords(focused, tempRect);
            } else {
                // Otherwise bring the whole focused view on screen.
                focused.getHitRect(tempRect);
                ((ViewGroup) child).offsetDescendantRectToMyCoords(
                        (View) focused.getParent(), tempRect);
            }
            requestChildRectangleOnScreen(child, tempRect, false);
        }
    }
}
