/*
 * View operations for the home top bar: its visibility, title, menu, search and colors.
 */
package com.evmevel.allvideodownloader;

import org.jetbrains.annotations.NotNull;

public interface HomeTopBarContract {
    void setTopBarVisible(boolean isAvailable);

    void setTitle(@NotNull String title);

    void setMenuVisible(boolean isAvailable);

    void openSearch();

    void setBackgroundColor(int color);

    void setTextPrimaryColorRes(int color);
}
