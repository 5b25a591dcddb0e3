package com.evmevel.allvideodownloader;

/**
 * Player actions the floating view presenter runs on the view of a contract.
 */
public interface PlayerActions {
    boolean isPlaying(PlayerFloatingViewContract contract);

    void stop2(PlayerFloatingViewContract contract);

    void hide(PlayerFloatingViewContract contract);

    void show(PlayerFloatingViewContract contract);

    void load(PlayerFloatingViewContract contract, String url);

    void seekTo(PlayerFloatingViewContract contract, long position);
}
