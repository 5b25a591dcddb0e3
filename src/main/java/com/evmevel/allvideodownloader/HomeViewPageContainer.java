/*
 * A FrameLayout that shows one page view at a time. It takes the page out of whatever parent holds
 * it first, so the same page instance can move between recycled containers.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import kotlin.TypeCastException;

public final class HomeViewPageContainer extends FrameLayout {
    public final void setView(View view) {
        removeAllViews();
        // addView throws if the child already has a parent, so the page is first removed from the
        // container that held it before.
        ViewParent parent = view.getParent();
        if (parent != null) {
            if (parent != null) {
                ((ViewGroup) parent).removeView(view);
            } else {
                throw new TypeCastException(Deobfuscator$sources$Release.a(-554704587160692L));
            }
        }
        addView(view);
    }

    public HomeViewPageContainer(Context context, AttributeSet attributeSet, int i, int i2, Object marker) {
        // Same mask rule as HomeVideoListView: bit 2 drops attributeSet and bit 4 sets i to 0.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public HomeViewPageContainer(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
