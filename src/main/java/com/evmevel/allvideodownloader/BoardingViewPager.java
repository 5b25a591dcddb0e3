/*
 * Extends ViewPager with a switch that blocks touch paging and a callback for a leftward drag on
 * the last page. onTouchEvent records the down X only while the last page is showing and compares
 * it on release. Every event still reaches the superclass, so normal paging and edge effects are
 * kept.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.Objects;

public final class BoardingViewPager extends ViewPager {
    /**
     * Only meaningful while the last page is showing; it is reset to 0 on any other page.
     */
    private float touchStartX;
    private OnSwipeOutAtEndListener swipeOutListener;
    /**
     * When false, both intercept and touch return false, so the pager neither steals gestures from
     * children nor scrolls.
     */
    private boolean touchEnabled = true;

    public interface OnSwipeOutAtEndListener {
        void onSwipeOutAtEnd();
    }

    public BoardingViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (this.touchEnabled) {
            return super.onInterceptTouchEvent(motionEvent);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (!this.touchEnabled) {
            return false;
        }
        int currentItem = getCurrentItem();
        PagerAdapter adapter = getAdapter();
        // Throws NullPointerException on touch if no adapter is set, so an adapter must be
        // attached before the user can touch the pager.
        Objects.requireNonNull(adapter);
        if (currentItem == adapter.getCount() - 1) {
            int action = motionEvent.getAction();
            float x = motionEvent.getX();
            int maskedAction = action & 0xff;
            // 0: pointer down, 1: pointer up
            if (maskedAction == 0) {
                this.touchStartX = x;
            } else if (maskedAction == 1) {
                // A release left of the start point means a swipe toward a page past the end. For
                // example, a start of 500 and a release at 320 fires the listener. A release at or
                // right of the start only resets the stored X.
                if (x < this.touchStartX) {
                    OnSwipeOutAtEndListener onSwipeOutAtEndListener = this.swipeOutListener;
                    if (onSwipeOutAtEndListener != null) {
                        onSwipeOutAtEndListener.onSwipeOutAtEnd();
                    }
                } else {
                    this.touchStartX = 0.0f;
                }
            }
        } else {
            this.touchStartX = 0.0f;
        }
        return super.onTouchEvent(motionEvent);
    }

    /**
     * Passing null removes the listener. The swipe is then still tracked but reported to no one.
     */
    public final void setSwipeOutAtEndListener(OnSwipeOutAtEndListener onSwipeOutAtEndListener) {
        this.swipeOutListener = onSwipeOutAtEndListener;
    }

    public final void setTouchEnable(boolean z) {
        this.touchEnabled = z;
    }
}
