package com.evmevel.allvideodownloader;

/**
 * Presenter of the bottom bar (MainBottomBar).
 */
public interface BottomBarUserAction {
    void onAttached();

    void onDetached();

    void onSectionClicked(HomeViewPagerPage page);
}
