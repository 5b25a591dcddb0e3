/*
 * FrameLayout that inflates layout R.layout.b6 into itself when it is constructed.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.milevik.allvideodownloader.R;

public final class AdsBrowserView extends FrameLayout {
    /**
     * defStyleRes acts as a bit mask here: bit 2 replaces attrs with null and bit 4 forces
     * defStyleAttr to 0, so passing 6 calls through with (context, null, 0).
     */
    public AdsBrowserView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, Object marker) {
        this(context, (defStyleRes & 2) != 0 ? null : attrs, (defStyleRes & 4) != 0 ? 0 : defStyleAttr);
    }

    public AdsBrowserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.b6, this);
    }
}
