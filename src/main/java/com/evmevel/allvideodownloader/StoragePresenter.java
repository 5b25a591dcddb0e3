package com.evmevel.allvideodownloader;

/**
 * Presenter of the storage settings card. refreshView runs on attach, onStart on detach.
 */
public interface StoragePresenter {
    void onAutoClearChanged(boolean isAutoClear);

    void refreshView();

    void onStart();
}
