package com.evmevel.allvideodownloader;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Store settings card. SettingsAdapter.StoreDelegate never matches an item, so no row of this
 * kind is ever created; the class holds only the constructor that delegate calls.
 */
public final class SettingsStoreView extends FrameLayout {
    public SettingsStoreView(Context context, AttributeSet attrs, int defStyleAttr, int mask, Object unused) {
        super(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
