package com.evmevel.allvideodownloader;

/**
 * The pages of the home pager and the tabs of the bottom bar. DEFAULT stands for no page.
 */
public enum HomeViewPagerPage {
    HOME,
    DEFAULT,
    CHANNEL_FAVORITES,
    SETTINGS
}
