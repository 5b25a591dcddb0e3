package com.evmevel.allvideodownloader;

import java.util.List;

/**
 * Contract for a channel store: lookup by id or by id list, saving channels, and listeners told
 * which channel ids changed.
 */
public interface ChannelRepository {

    public Channel getChannel (String channelId);

    public void saveChannels (List<Channel> channels);

    public void addListener (ChannelsListener listener);

    public List<Channel> getChannels (List<String> channelIds);

    public void removeListener (ChannelsListener listener);

    public interface ChannelsListener {

        public void onIdsChanged (List<String> ids);
    }
}
