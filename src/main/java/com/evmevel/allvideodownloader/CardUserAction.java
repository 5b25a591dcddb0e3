package com.evmevel.allvideodownloader;

import android.view.View;

/**
 * Actions of one video card (VideoHorizontalCardView), taken by its presenter.
 */
public interface CardUserAction {
    void addFavorite();

    void addToSchedule();

    void attach();

    void bind(Video1 video);

    void detach();

    void openDetail();

    void openPlaylists();

    void play();

    void removeFavorite();

    void removeFromHistory();

    void share();

    void showMenu(View anchor);
}
