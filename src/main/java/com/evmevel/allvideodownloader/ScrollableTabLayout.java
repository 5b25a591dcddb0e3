/*
 * A TabLayout that hides itself when it has one tab or none, and switches between scrollable and
 * fixed mode by comparing the summed width of its visible tabs with its own width. The width comes
 * from onSizeChanged, and the last visibility from onVisibilityChanged. updateTabMode does nothing
 * until the view is both sized and visible. Adding a tab, each layout pass and a change from
 * invisible can trigger a re-check.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;

/**
 * TabLayout.根据所有标签的总宽度自动切换滚动模式或固定模式.
 * 标签总宽度超过视图宽度时可滚动，否则固定
 */
public class ScrollableTabLayout extends TabLayout {

    /**
     * Zero means onSizeChanged has not run yet. updateTabMode skips the check until a real width
     * exists.
     */
    private int viewWidth = 0;
    /**
     * Starts as GONE, so no mode is computed until a visibility change on this view is recorded.
     */
    private int lastVisibility = View.GONE;

    public ScrollableTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /***
     * 多于一个标签时才显示ScrollableTabLayout
     */
    private void updateVisibility() {
        if (getTabCount() > 1) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    private void updateTabMode() {
        if (lastVisibility != View.VISIBLE) return;
        if (viewWidth == 0) return;
        // Only visible tabs count, each at the larger of its minimum and measured width. For
        // example, 120 + 150 + 100 = 370 against a width of 360 gives scrollable mode, and against
        // 400 gives fixed mode.
        int tabCount = getTabCount();
        int childWidthSize = 0;
        for (int i = 0; i < tabCount; i++) {
            View childView = getTabAt(i).view;
            if (childView.getVisibility() == View.VISIBLE) {
                childWidthSize += Math.max(childView.getMinimumWidth(), childView.getMeasuredWidth());
            }
        }

        if (childWidthSize > viewWidth) {
            setMode(MODE_SCROLLABLE);
        } else {
            setMode(MODE_FIXED);
        }
    }

    private void setMode(int mode) {
        // Returns early when the mode is unchanged, so repeated checks from onLayout do not
        // re-apply it.
        if (mode == getTabMode())
            return;
        setTabMode(mode);
    }

    @Override
    public void addTab(Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);
        updateVisibility();
        // Once the layout is scrollable, adding a tab leaves it scrollable. Otherwise the new tab
        // may push the total over the width.
        if (getTabMode() != TabLayout.MODE_SCROLLABLE) {
            updateTabMode();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        updateTabMode();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only records the width. The mode is re-checked in the layout pass that follows.
        viewWidth = w;
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // onVisibilityChanged also fires for ancestors, so only changes to this view itself are
        // recorded.
        if (changedView == this) {
            int previousVisibility = lastVisibility;
            lastVisibility = visibility;
            // The mode is re-checked only when the view comes back from INVISIBLE.
            if (previousVisibility == INVISIBLE) {
                updateTabMode();
            }
        }
    }
}
