/*
 * Wraps one search result as a channel, a video or a playlist, so mixed results can share one
 * list. ContentFactory, reached through FACTORY, is the only way to build a Content. Each from
 * method fills one slot and leaves the other two null. fromSearchResults maps raw
 * YoutubeBlackApiSearchContent items and drops those no mapper accepts. getChannels and getVideos
 * later pull one kind back out of such a list.
 */
package com.evmevel.allvideodownloader;

import java.util.ArrayList;
import java.util.List;

public final class Content {
    /**
     * Single shared factory; its constructor is private.
     */
    public static final ContentFactory FACTORY = new ContentFactory();
    private final Channel channel;
    private final YoutubePlaylist playlist;
    private final Video1 video;

    public static final class ContentFactory {
        private ContentFactory() {
        }

        /**
         * Tries the video mapper first, then channel, then playlist, and keeps the first non-null
         * match, so an item two mappers accept becomes a video before a channel; returns null when
         * none match.
         */
        private final Content fromSearchResult(YoutubeBlackApiSearchContent searchResult) {
            Content content;
            Video1 video1 = Video1.MAPPER.fromSearchContent(searchResult);
            if (video1 != null) {
                content = fromVideo(video1);
            } else {
                Channel channel = Channel.factory.fromSearchContent(searchResult);
                if (channel != null) {
                    content = fromChannel(channel);
                } else {
                    YoutubePlaylist playlist = YoutubePlaylist.MAPPER.fromSearchContent(searchResult);
                    if (playlist != null) {
                        content = fromPlaylist(playlist);
                    } else {
                        content = null;
                    }
                }
            }
            return content;
        }

        public final Content fromChannel(Channel channel) {
            return new Content(channel, null, null);
        }

        public final Content fromVideo(Video1 video) {
            return new Content(null, video, null);
        }

        public final Content fromPlaylist(YoutubePlaylist result) {
            return new Content(null, null, result);
        }

        public final List<Channel> getChannels(List<Content> list) {
            int size = list.size();
            // Items of other kinds have a null channel and are skipped; the result keeps input
            // order and can be shorter than the input, down to empty.
            List result = new ArrayList(size);
            for (int i = 0; i < size; i++) {
                Channel channel = list.get(i).getChannel();
                if (channel != null) {
                    result.add(channel);
                }
            }
            return result;
        }

        public final List<Video1> getVideos(List<Content> list) {
            int size = list.size();
            List result = new ArrayList(size);
            for (int i = 0; i < size; i++) {
                Video1 video = list.get(i).getVideo();
                if (video != null) {
                    result.add(video);
                }
            }
            return result;
        }

        public final List<Content> fromSearchResults(List<? extends YoutubeBlackApiSearchContent> searchResults) {
            int size = searchResults.size();
            // Unmatched items are left out, so order is kept but indexes can shift relative to
            // searchResults.
            List result = new ArrayList(size);
            for (int i = 0; i < size; i++) {
                Content it = fromSearchResult(searchResults.get(i));
                if (it != null) {
                    result.add(it);
                }
            }
            return result;
        }
    }

    /**
     * Private so only ContentFactory creates instances.
     */
    private Content(Channel channel, Video1 video, YoutubePlaylist playlist) {
        this.channel = channel;
        this.video = video;
        this.playlist = playlist;
    }

    public final Channel getChannel() {
        return this.channel;
    }

    public final Video1 getVideo() {
        return this.video;
    }

    public final YoutubePlaylist getPlaylist() {
        return this.playlist;
    }
}
