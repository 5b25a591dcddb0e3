package com.evmevel.allvideodownloader;

import android.view.View;

import java.util.List;

/**
 * What a video row (VideoRow) asks of its presenter: the bound video, the row's menu items and
 * the row's attach state.
 */
public interface VideoRowContract {
    void bind(Video1 video, List<String> ids, String playlistId);

    void onPlay();

    void onDownload();

    void addToQueue();

    void onFavorite();

    void onUnfavorite();

    void onDetails();

    void onShare();

    void onAddToPlaylist();

    void onRemoveFromPlaylist();

    void onMoreClick(View anchor);

    void onHistoryAdd();

    void onAttached();

    void onSchedule();

    void onDetach();
}
