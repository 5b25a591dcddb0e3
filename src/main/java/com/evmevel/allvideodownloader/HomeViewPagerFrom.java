package com.evmevel.allvideodownloader;

/**
 * What changed the current home page.
 */
public enum HomeViewPagerFrom {
    VIEW_PAGER,
    BOTTOM_BAR,
    CHANNEL_FAVORITES_EMPTIED
}
