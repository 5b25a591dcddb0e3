/*
 * Operations a view implements so a controlling object can drive it: the video list, progress and
 * refresh indicators, colors, padding, the tab, titles and messages. It holds no state, and all
 * behavior lives in the implementers.
 */
package com.evmevel.allvideodownloader;

import java.util.List;

public interface ChannelActivityContract {
    void clearVideos();

    void hideContent();

    void hideProgress();

    void hideVideoList();

    void setBackgroundColor(int i);

    void setPadding(int i);

    void setRefreshing(boolean z);

    void setSubtitle(String str);

    void setTabPosition(int i);

    void setTextColor(int i);

    void setVisible(boolean z);

    void showEmptyState();

    void showErrorCode(int i);

    void showLoadingIndicator(int i);

    void showMessage(String str, int i);

    void showProgress();

    void showTitle(String str);

    void showVideos(List<Video1> list);
}
