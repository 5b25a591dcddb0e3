/*
 * Callbacks a presenter uses to drive the floating player view: resize, errors, status, playback
 * and stopping.
 */
package com.evmevel.allvideodownloader;

public interface PlayerFloatingContainerViewContract {
    void setWindowSize(int i);

    void showPlayerError();

    void exitAudioOnly();

    void startPlayback();

    void setStatusVisible(boolean isVisible);

    void showRetryError();

    void next();

    void stop();

}
