package com.evmevel.allvideodownloader;

/**
 * Methods a channel row presenter calls to fill the row's text, thumbnail and text colours, and to
 * open a channel.
 */
public interface ChannelRowContract {

    public void showTitle (String title);

    public void showSubtitle (String subtitle);

    public void showThumbnail (String url);

    public void setTextPrimaryColorRes (int colorRes);

    public void setTextSecondaryColorRes (int colorRes);

    public void openChannel (String channelId);
}
