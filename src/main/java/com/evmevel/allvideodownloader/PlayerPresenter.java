package com.evmevel.allvideodownloader;

/**
 * Presenter of a PlayerFloatingView.
 */
public interface PlayerPresenter {
    PlayerFloatingViewContract getContract();

    void loadUrl(String url);

    void resume();

    void pause();

    void seekTo(long position);

    void setErrorListener(PlayerFloating.PlayerErrorListener errorListener);

    boolean isPlaying();

    void show();
}
