/*
 * View operations for the home bottom bar: switching pages, showing the action, favorites and
 * settings, tab and background colors, and night mode.
 */
package com.evmevel.allvideodownloader;

import org.jetbrains.annotations.NotNull;

public interface HomeBottomBarContract {
    void showPage(HomeViewPagerPage tabPage);

    void setActionVisible(boolean isAvailable);

    void setFavoritesVisible(boolean isAvailable);

    void setSettingsEnabled(boolean isAvailable);

    void setTabColor(@NotNull HomeViewPagerPage tabPage, int textColor);

    void setBackgroundColor(int color);

    void setNightMode(boolean isNightMode);
}
