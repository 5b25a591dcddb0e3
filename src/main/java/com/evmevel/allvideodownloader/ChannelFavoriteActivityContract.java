/*
 * View operations the favorites screen presenter calls: loading and content states, bottom
 * padding, the channel list, the player's current URL with its qualities, and theme colors for the
 * window, list, status bar and navigation bar.
 */
package com.evmevel.allvideodownloader;

import java.util.List;

public interface ChannelFavoriteActivityContract {
    void hideLoading();

    boolean isPlaying();

    void setNavigationBarColor(int color);

    void setWindowBackgroundColor(int color);

    void setLightNavigationBar(boolean enabled);

    void setLightStatusBar(boolean light);

    void setStatusBarColor(int color);

    void setVideosBackgroundColor(int color);

    void showChannelInfo(String currentUrl, List<String> qualities);

    void showChannels(List<Channel> channels);

    void showContent();

    void showEmpty();

    void removeBottomPadding();

    void showFavoritesEmpty();

    void showFooterView();

    void showPlaceholder();

    void addBottomPadding();
}
