package com.evmevel.allvideodownloader;

/**
 * Rebuilds the player notification when the floating player starts or stops playing.
 */
public final class PlayerServiceFloatingListener implements PlaybackControls.FloatingManagerListener {
    private final PlayerService service;

    public PlayerServiceFloatingListener(PlayerService service) {
        this.service = service;
    }

    @Override
    public void onPlay() {
        this.service.updateNotification();
    }
}
