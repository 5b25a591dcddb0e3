package com.evmevel.allvideodownloader;

/**
 * Decides, per entry point, whether the store splash opens now (and opens it).
 */
public interface StoreSplashManager {
    boolean shouldShow(SplashEntry entry);

    enum SplashEntry {
        SEARCH,
        FAVORITES,
        ON_START
    }
}
