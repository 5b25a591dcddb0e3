package com.evmevel.allvideodownloader;

/**
 * User actions of the home list page, driven by HomeVideoListView.
 */
public interface HomeVideoListPresenter {
    void onAttach();

    void onDetach();

    void openFavorites(String title);
}
