/*
 * Lists the screen commands VideosActivityPresenter issues, implemented by
 * VideosActivity.ActivityContractImpl. The color arguments are resource ids that the
 * implementation resolves, not color values.
 */
package com.evmevel.allvideodownloader;

import androidx.annotation.ColorRes;

import java.util.List;

public interface VideosActivityContract {
    void hidePlayerPanel();

    void finishActivity();

    void setNavigationBarColor(@ColorRes int color);

    void setWindowBackground(@ColorRes int color);

    void setLightNavigationBar(boolean enabled);

    void showPlayerPanel();

    void collapsePanel();

    void playVideo(String url, List<String> qualities);

    void applyBottomPadding();

    void setContentBackground(@ColorRes int color);

    void resetPlayerPanel();

    void clearBottomPadding();

    boolean isPanelHidden();

    void setStatusBarColor(@ColorRes int color);

    void setLightStatusBar(boolean enabled);

    void minimizePlayer();
}
