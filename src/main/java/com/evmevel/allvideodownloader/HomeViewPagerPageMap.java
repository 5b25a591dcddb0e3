package com.evmevel.allvideodownloader;

/**
 * Switch tables of MainView, indexed by HomeViewPagerPage.ordinal(): 1 home list, 2 no page,
 * 3 channel favourites, 4 settings.
 */
final class HomeViewPagerPageMap {
    static final int[] showOrdinals = new int[HomeViewPagerPage.values().length];
    static final int[] hideOrdinals = new int[HomeViewPagerPage.values().length];

    static {
        showOrdinals[HomeViewPagerPage.HOME.ordinal()] = 1;
        showOrdinals[HomeViewPagerPage.DEFAULT.ordinal()] = 2;
        showOrdinals[HomeViewPagerPage.CHANNEL_FAVORITES.ordinal()] = 3;
        showOrdinals[HomeViewPagerPage.SETTINGS.ordinal()] = 4;
        System.arraycopy(showOrdinals, 0, hideOrdinals, 0, showOrdinals.length);
    }

    private HomeViewPagerPageMap() {
    }
}
