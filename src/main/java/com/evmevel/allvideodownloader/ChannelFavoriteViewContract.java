package com.evmevel.allvideodownloader;

import java.util.List;

/**
 * Methods a favourites presenter calls to show channels and open search.
 */
public interface ChannelFavoriteViewContract {

    public void showChannels (List<Channel> channels);

    public void openSearch ();
}
