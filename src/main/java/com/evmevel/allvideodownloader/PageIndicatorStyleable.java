package com.evmevel.allvideodownloader;

import com.milevik.allvideodownloader.R;

/**
 * The styleable arrays the custom views read by index (declared in res/values/shell.xml and
 * res/values/player.xml).
 */
public final class PageIndicatorStyleable {
    /** OnBoardingPageIndicatorView: orientation, background, centered, fillColor, pageColor, radius, snap, strokeColor, strokeWidth. */
    public static final int[] indicatorAttrs = R.styleable.OnBoardingPageIndicatorView;
    /** BoardingThumbnailFrameLayout: heightRatio, widthRatio, fixedWidth. */
    public static final int[] attrs = R.styleable.BoardingThumbnailFrameLayout;
    /** CustomSeekBar. */
    public static final int[] SEEK_BAR = R.styleable.CustomSeekBar;

    private PageIndicatorStyleable() {
    }
}
