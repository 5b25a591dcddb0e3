package com.evmevel.allvideodownloader;

/**
 * Presenter of the home pager (MainView).
 */
public interface HomePresenter {
    void onAttached();

    void onDetached();

    void onPageChanged(int position, int pageCount);
}
