package com.evmevel.allvideodownloader;

/**
 * Posted 150 ms after each measure of a PlayerView: lays the page out again at the new size.
 */
public final class PlayerViewMeasureRunnable implements Runnable {
    private final PlayerView playerView;

    public PlayerViewMeasureRunnable(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void run() {
        this.playerView.requestLayout();
    }
}
