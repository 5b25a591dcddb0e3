/*
 * Makes keyboard and D-pad focus follow the drawers. Opening a drawer moves focus into it. While
 * any drawer is open, only open drawers supply focusable views and take initial focus, so focus
 * cannot reach the content behind them. With every drawer closed, the child whose gravity is 0 is
 * treated as the content and handles focus alone.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;

public final class FocusAwareDrawerLayout extends DrawerLayout {
    public FocusAwareDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void openDrawer(View drawerView, boolean open) {
        super.openDrawer(drawerView, open);
        // Moves focus into the drawer as soon as it opens, so keyboard users land inside it.
        drawerView.requestFocus(FOCUS_FORWARD);
    }

    /**
     * A child with gravity 0 is taken as the content and any other child as a drawer; if several
     * have gravity 0, the last one wins. The content's focusables are added only when no drawer is
     * open.
     */
    @Override
    public void addFocusables(ArrayList<View> views, int direction, int focusableMode) {
        View content = null;
        boolean hasDrawer = false;

        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);
            LayoutParams params = (LayoutParams) child.getLayoutParams();

            if (params.gravity == 0) {
                content = child;
            } else if (isDrawerOpen(child)) {
                child.addFocusables(views, direction, focusableMode);

                hasDrawer = true;
            }
        }

        if (content != null && !hasDrawer) {
            content.addFocusables(views, direction, focusableMode);
        }
    }

    /**
     * Tries each open drawer in child order, and the first one that accepts focus wins. If drawers
     * are open but none accepts, returns false instead of falling back to the content. The default
     * search runs only when no drawer is open.
     */
    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        boolean requested = false;

        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);
            LayoutParams params = (LayoutParams) child.getLayoutParams();

            if (params.gravity != 0 && isDrawerOpen(child)) {
                if (child.requestFocus(direction, previouslyFocusedRect)) {
                    return true;
                }

                requested = true;
            }
        }

        if (requested) {
            return false;
        }

        return super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
    }
}
