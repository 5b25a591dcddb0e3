/*
 * Extends LinearLayoutManager so that directional focus moves between RecyclerView items by
 * adapter position, and so that focused children are scrolled on screen outside touch mode.
 * onInterceptFocusSearch uses resolveFocusDirection to turn the key direction into a step of +1 or
 * -1. It then collects the RecyclerView's focusables into a shared list and uses getFocusDistance
 * to pick the one whose item lies nearest ahead. A direction that maps to 0, a view outside any
 * item, or a backward step from position 0 falls back to the default search.
 */
package com.evmevel.allvideodownloader;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class SuperScrollLayoutManager extends LinearLayoutManager {

    /**
     * Scratch rectangle, overwritten on each requestChildRectangleOnScreen call, so the caller's
     * rect is never changed by the coordinate conversion.
     */
    private Rect tempRect = new Rect();

    /**
     * Scratch list for onInterceptFocusSearch. It is emptied before filling and again in finally,
     * so no views stay referenced between searches.
     */
    private ArrayList<View> focusables = new ArrayList<>();

    // 1 = 移到后一项, -1 = 移到前一项, 0 = 交给默认处理
    private int resolveFocusDirection(int direction) {
        // Orientation 0 is horizontal, so LEFT and RIGHT only count there, and UP and DOWN only
        // count in the vertical case. Reverse layout flips the sign. Example: vertical and
        // reversed, FOCUS_DOWN gives -1, a move toward lower positions.
        switch (direction) {
            case View.FOCUS_LEFT:
                if (getOrientation() == 0) {
                    return getReverseLayout() ? 1 : -1;
                }
                return 0;
            case View.FOCUS_UP:
                if (getOrientation() != 0) {
                    return getReverseLayout() ? 1 : -1;
                }
                return 0;
            case View.FOCUS_RIGHT:
                if (getOrientation() == 0) {
                    return !getReverseLayout() ? 1 : -1;
                }
                return 0;
            case View.FOCUS_DOWN:
                if (getOrientation() != 0) {
                    return !getReverseLayout() ? 1 : -1;
                }
                return 0;
            // FORWARD and BACKWARD always step by one direction, whatever getOrientation() and getReverseLayout() return.
            case View.FOCUS_FORWARD:
                return 1;
            case View.FOCUS_BACKWARD:
                return -1;
            default:
                return 0;
        }
    }

    // 候选项与当前项的位置差（按方向），不在列表中时返回 -1
    private int getFocusDistance(int viewIndex, View focusedView, int direction) {
        // Maps a focusable to the item that holds it. Views inside no item give -1, which the
        // caller rejects.
        View view = findContainingItemView(focusedView);
        if (view == null) {
            return -1;
        }
        // Positive when the candidate lies in the requested direction, zero for another view in
        // the same item, negative when behind. Example: current position 5, step -1, candidate at
        // 3 gives -1*(3-5) = 2.
        return direction * (getPosition(view) - viewIndex);
    }

    @Override
    public View onInterceptFocusSearch(View view, int direction) {
        // Only views inside an item are handled here; any other view gets the default search.
        View findContainingItem = findContainingItemView(view);
        if (findContainingItem == null) {
            return super.onInterceptFocusSearch(view, direction);
        }
        int resolveFocusDirection = resolveFocusDirection(direction);
        if (resolveFocusDirection == 0) {
            return super.onInterceptFocusSearch(view, direction);
        }
        // The item's parent is the RecyclerView, so focusables of all its attached items are
        // searched.
        ViewGroup viewGroup = (ViewGroup) findContainingItem.getParent();
        int i0 = getPosition(findContainingItem);
        // Position 0 has nothing before it, so a backward step goes to the default search.
        if (i0 == 0 && resolveFocusDirection < 0) {
            return super.onInterceptFocusSearch(view, direction);
        }
        // Tracks the smallest non-negative distance seen. On a tie, the first candidate in
        // addFocusables order is kept.
        int i = Integer.MAX_VALUE;
        View view2 = null;
        this.focusables.clear();
        // In touch mode, only views focusable in touch mode are collected (mode 1); otherwise all
        // focusables are collected (mode 0).
        viewGroup.addFocusables(this.focusables, direction, viewGroup.isInTouchMode() ? 1 : 0);
        try {
            for (View focusable: this.focusables) {
                // Skips the focused view, the RecyclerView and the focused item itself. Other
                // focusables inside the same item score 0, so they win over any neighbor item.
                if (!(focusable == view || focusable == viewGroup || focusable == findContainingItem)) {
                    int focusDistance = getFocusDistance(i0, focusable, resolveFocusDirection);
                    if (focusDistance >= 0 && focusDistance < i) {
                        i = focusDistance;
                        view2 = focusable;
                    }
                }
            }
            // Null when nothing lies ahead, for example forward from the last item; RecyclerView
            // then carries on with its normal focus search.
            return view2;
        } finally {
            this.focusables.clear();
        }
    }

    @Override
    public boolean requestChildRectangleOnScreen(RecyclerView recyclerView, View view, Rect rect, boolean z, boolean z2) {
        // Outside touch mode, and only when z2 is false or the view is getFocusedChild(), the rect is scrolled
        // on screen before default handling.
        if (!recyclerView.isInTouchMode() && (!z2 || getFocusedChild() == view)) {
            // Copies rect into tempRect and converts it from the child's coordinates to the
            // RecyclerView's. It then asks the RecyclerView's parents to bring that area on
            // screen, with z passed as the immediate flag.
            this.tempRect.set(rect);
            recyclerView.offsetDescendantRectToMyCoords(view, this.tempRect);
            recyclerView.requestRectangleOnScreen(this.tempRect, z);
        }
        // The default handling still runs afterwards, and its result is the one returned.
        return super.requestChildRectangleOnScreen(recyclerView, view, rect, z, z2);
    }

    protected SuperScrollLayoutManager() {
        super(null);
    }

}
