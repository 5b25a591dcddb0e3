package com.evmevel.allvideodownloader;

/**
 * Presenter of the launch screen, attached in LoadActivity.onCreate and detached in onDestroy.
 */
public interface LoadingPresenter {

    void onAttach();

    void onDetach();
}
