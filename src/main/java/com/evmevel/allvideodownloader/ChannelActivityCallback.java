package com.evmevel.allvideodownloader;

/**
 * What the channel screen (YChsActivity) tells its presenter.
 */
public interface ChannelActivityCallback {
    void loadChannel(String channelId);

    void onStop();

    void playRandomVideos();

    void onClose();

    void onFavoriteToggled(String actionId);
}
