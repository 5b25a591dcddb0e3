/*
 * Receives playback events from TubePlayerContainerView: pause, end when the player stops, and
 * start of playing.
 */
package com.evmevel.allvideodownloader;

public interface TubePlayerContainer {

    void onPaused();

    void onEnded();

    void onPlaying();
}
