package com.evmevel.allvideodownloader;

/**
 * Maps each store splash entry point (by ordinal) to the remote switch StoreSplashManagerImpl
 * reads for it: 1, 2 or 3.
 */
final class SplashEntryMap {
    static final int[] indexes = new int[StoreSplashManager.SplashEntry.values().length];

    static {
        indexes[StoreSplashManager.SplashEntry.SEARCH.ordinal()] = 1;
        indexes[StoreSplashManager.SplashEntry.FAVORITES.ordinal()] = 2;
        indexes[StoreSplashManager.SplashEntry.ON_START.ordinal()] = 3;
    }

    private SplashEntryMap() {
    }
}
