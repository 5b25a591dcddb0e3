package com.evmevel.allvideodownloader;

import android.view.View;

/**
 * Operations the horizontal card presenter needs from its view: colours, thumbnail loading, toasts
 * for favourite and history changes, opening playlists, detail or a share link by video id, and
 * the overflow menu.
 */
public abstract interface VideoHorizontalCardViewContract {
    public abstract void loadThumbnail(String url, int placeholdRes);

    public abstract void setCardBackgroundColorRes(int colorRes);

    public abstract void setTextPrimaryColorRes(int colorRes);

    public abstract void setTextSecondaryColorRes(int colorRes);

    public abstract void showFavoriteAdded();

    public abstract void showFavoriteRemoved();

    public abstract void showHistoryAdded();

    public abstract void openPlaylists(String videoId);

    public abstract void openDetail(String videoId);

    public abstract void shareLink(String videoId);

    public abstract void showMenu(View anchor, boolean showHistory, boolean favoriteExist, boolean hasThumb, boolean livePlaylist, boolean isLive2);
}
