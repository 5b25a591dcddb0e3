/*
 * A value holding one channel's video fetch state: its id, a status code and a video list. The
 * factory builds the four states, empty 0, loading 1, success 2 and error 3, each with its own new
 * list; success copies the videos it is given. getVideos returns a new copy on each call. Equality
 * and hashing use all three fields.
 */
package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.ArrayList;
import java.util.List;

public final class ChannelVideoResult {

    private final String channelId;
    private final int status;
    private final List<Video1> videos;
    public static final ChannelVideoResult.ChannelVideoResultFactory factory;

    public final String getChannelId () {
        return this.channelId;
    }

    public final int getStatus () {
        return this.status;
    }

    public final List<Video1> getVideos () {
        // Each call returns a copy, so callers can change the returned list without affecting this
        // result.
        return new ArrayList<Video1>( this.videos );
    }

    @Override
    public boolean equals (Object object) {
        if (this != object) {
            if (object instanceof ChannelVideoResult) {
                ChannelVideoResult other = (ChannelVideoResult) object;
                // Two results are equal when their id, status and videos all match.
                if (app.core.ExceptionUtils.equalsSafe(this.channelId, other.channelId) && this.status == other.status && app.core.ExceptionUtils.equalsSafe(this.videos, other.videos)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode () {
        String id = this.channelId;
        int hash = id != null ? id.hashCode() : 0;
        // Example: id hash 5 and status 2 give (5 * 31 + 2) * 31 = 4867, and then the videos hash
        // is added.
        hash = (hash * 31 + this.status) * 31;
        List<Video1> list = this.videos;
        int videosHash = 0;
        if (list != null) videosHash = list.hashCode();

        return hash + videosHash;
    }

    @Override
    public String toString () {
        return Deobfuscator$sources$Release.a(-16472170527860L) + this.channelId + Deobfuscator$sources$Release.a(-15484328049780L) + this.status + Deobfuscator$sources$Release.a(-15407018638452L) + this.videos + Deobfuscator$sources$Release.a(-15432788442228L);
    }

    private ChannelVideoResult(String channelId, int status, List<Video1> videos) {
        this.channelId = channelId;
        this.status = status;
        this.videos = videos;
    }

    /**
     * The trailing Object is ignored; the factory uses this constructor because the three-argument
     * one is private.
     */
    public ChannelVideoResult (String channelId, int status, List videos, Object object) {
        this(channelId, status, videos);
    }

    /**
     * The only instance is the shared factory field, set in the static initializer.
     */
    public static final class ChannelVideoResultFactory {

        public final ChannelVideoResult createError (String channelId) {
            return new ChannelVideoResult( channelId, 3, new ArrayList<Video1>(), (Object) null);
        }

        public final ChannelVideoResult createSuccess (String channelId, List<Video1> videos) {
            return new ChannelVideoResult( channelId, 2, new ArrayList<Video1>(videos), (Object) null);
        }

        public final ChannelVideoResult createLoading (String channelId) {
            return new ChannelVideoResult( channelId, 1, new ArrayList<Video1>(), (Object) null);
        }

        public final ChannelVideoResult createEmpty (String channelId) {
            return new ChannelVideoResult( channelId, 0, new ArrayList<Video1>(), (Object) null);
        }

        private ChannelVideoResultFactory () {
        }
    }

    static  {
        ChannelVideoResult.ChannelVideoResultFactory instance = new ChannelVideoResult.ChannelVideoResultFactory();
        factory = instance;
    }
}
