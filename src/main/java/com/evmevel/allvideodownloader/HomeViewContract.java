/*
 * Callbacks to show or hide a home pager page and toggle progress.
 */
package com.evmevel.allvideodownloader;

public interface HomeViewContract {
    void hidePage(HomeViewPagerPage homeViewPagerPage);

    void setProgressVisible(boolean z);

    void showPage(HomeViewPagerPage homeViewPagerPage);
}
