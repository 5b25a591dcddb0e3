package com.evmevel.allvideodownloader;

/**
 * Contract for per-channel video results: read the current result, start a fetch, and listeners
 * told whenever any result changes.
 */
public interface ChannelVideoManager {

    public ChannelVideoResult getResult (String channelId);

    public void fetchVideos (String channelId);

    public void addListener (VideoListener listener);

    public void removeListener (VideoListener listener);

    public interface VideoListener {

        public void onVideosChanged ();
    }
}
