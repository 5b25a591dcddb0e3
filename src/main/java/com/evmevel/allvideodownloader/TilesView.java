/*
 * A horizontal scroll view whose content is a LinearLayout inflated from R.layout.j1. setTiles
 * replaces that layout's children with the given views, in list order. The constructor fixes the
 * layout direction to 3.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.milevik.allvideodownloader.R;

import java.util.Iterator;
import java.util.List;

public final class TilesView extends HorizontalScrollView {
    private final LinearLayout container;

    public final void setTiles(List<? extends View> tiles) {
        // Clearing first lets the same views be passed again. A view that still has some other
        // parent makes addView throw IllegalStateException.
        this.container.removeAllViews();
        Iterator iterator = tiles.iterator();

        while(iterator.hasNext()) {
            View tile = (View)iterator.next();
            this.container.addView(tile);
        }

    }

    public TilesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View root = View.inflate(context, R.layout.j1, this);
        this.container = (LinearLayout)root.findViewById(R.id.ad6);
        this.setLayoutDirection(3);
    }

    // mask 第 1、2 位为 1 时分别使用 attrs、defStyleAttr 的默认值
    public TilesView(Context context, AttributeSet attrs, int defStyleAttr, int mask, Object marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
