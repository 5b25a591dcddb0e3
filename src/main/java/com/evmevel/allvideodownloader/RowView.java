package com.evmevel.allvideodownloader;

import android.view.View;

/**
 * The video row's views and screens as its presenter (VideoRowPresenter) drives them.
 */
public interface RowView {
    void openDetails(String id);

    void openPlaylistAdd(String id);

    void showPopupMenu(View anchor, boolean favorite, boolean inHistory, boolean inPlaylist, boolean unusedFlag);

    void showPlayError();

    void shareLink(String id);

    void showAddedToFavorites();

    void showDownloadStarted();

    void showRemoved();

    void showBadge(Video1 video);

    void setStatusVisible(boolean visible);

    void setIconVisible(boolean visible);

    void setTitle(String title);

    void setSubtitle(String subtitle);

    void showThumbnail(String url, int placeholderId);

    void setProgressVisible(boolean visible);

    void setTextPrimaryColorRes(int colorRes);

    void setTextSecondaryColorRes(int colorRes);
}
