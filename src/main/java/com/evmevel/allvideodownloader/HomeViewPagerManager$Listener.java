/*
 * Receives the change origin and whether the page stayed the same.
 */
package com.evmevel.allvideodownloader;

public interface HomeViewPagerManager$Listener {
    void onPageChanged(HomeViewPagerFrom homeViewPagerFrom, boolean z);
}
