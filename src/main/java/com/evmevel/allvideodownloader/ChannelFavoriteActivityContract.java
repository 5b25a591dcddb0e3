package com.evmevel.allvideodownloader;

import java.util.List;

/**
 * View operations driven by the favorites presenter. isPlaying is the only query; every other
 * method pushes state to the screen.
 */
public interface ChannelFavoriteActivityContract {
    void hideLoading();

    boolean isPlaying();

    void setAccentColor(int color);

    void setBackgroundColor2(int color);

    void setEnabled(boolean enabled);

    void setLightStatusBar(boolean light);

    void setStatusBarColor(int color);

    void setTextColor(int color);

    void showChannelInfo(String currentUrl, List<String> qualities);

    void showChannels(List<Channel> channels);

    void showContent();

    void showEmpty();

    void showError();

    void showFavoritesEmpty();

    void showLoading();

    void showPlaceholder();

    void showPlayer();
}
