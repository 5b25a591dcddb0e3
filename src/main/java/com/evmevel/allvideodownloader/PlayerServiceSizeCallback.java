package com.evmevel.allvideodownloader;

/**
 * Rebuilds the player notification when the floating window is held (audio only).
 */
public final class PlayerServiceSizeCallback implements PlayerFloatingSizeManager.SizeCallback {
    private final PlayerService service;

    public PlayerServiceSizeCallback(PlayerService service) {
        this.service = service;
    }

    @Override
    public void onChanged() {
        this.service.refreshNotification();
    }
}
