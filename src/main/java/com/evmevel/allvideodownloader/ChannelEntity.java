/*
 * Immutable row type for the channel table, plus a mapper between it and Channel. The mapper
 * copies fields by position. toChannel passes timestamp and position as Channel's fourth and fifth
 * constructor arguments. fromChannel fills timestamp from getSubscriberCount and position from
 * getPublishedAt.
 */
package com.evmevel.allvideodownloader;

import java.util.ArrayList;
import java.util.List;

public final class ChannelEntity {
    /**
     * The mapper's constructor is private, and this is the only place the shown code creates one.
     */
    public static final ChannelEntityMapper MAPPER = new ChannelEntityMapper();
    private final String coverUrl;
    private final String id;
    private final long position;
    private final String title;
    private final Long timestamp;

    public static final class ChannelEntityMapper {
        private ChannelEntityMapper() {
        }

        /**
         * Returns a new list in input order; an empty input gives an empty list.
         */
        public final List<ChannelEntity> fromChannels(List<Channel> channels) {
            ArrayList<ChannelEntity> entities = new ArrayList<>();
            for (Channel channel : channels) {
                entities.add(ChannelEntity.MAPPER.fromChannel(channel));
            }
            return entities;
        }

        public final List<String> toIds(List<ChannelEntity> channels) {
            // The size only sets the initial capacity. The result holds one id per entity in input
            // order, with duplicates kept.
            ArrayList<String> result = new ArrayList<>(app.core.CollectionUtils.sizeOrDefault(channels, 10));
            for (ChannelEntity channel : channels) {
                result.add(channel.getId());
            }
            return result;
        }

        public final Channel toChannel(ChannelEntity channelEntity) {
            String id = channelEntity.getId();
            String title = channelEntity.getTitle();
            String coverUrl = channelEntity.getCoverUrl();
            Long publishedAt = channelEntity.getTimestamp();
            long subscriberCount = channelEntity.getPosition();
            return new Channel(id, title, coverUrl, publishedAt, subscriberCount);
        }

        public final ChannelEntity fromChannel(Channel channel) {
            String id = channel.getId();
            String title = channel.getTitle();
            String thumbnailUrl = channel.getThumbnailUrl();
            Long timestamp = channel.getSubscriberCount();
            long position = channel.getPublishedAt();
            return new ChannelEntity(id, title, thumbnailUrl, timestamp, position);
        }
    }

    public ChannelEntity(String id, String title, String coverUrl, Long timestamp, long position) {
        this.id = id;
        this.title = title;
        this.coverUrl = coverUrl;
        this.timestamp = timestamp;
        this.position = position;
    }

    public final String getId() {
        return this.id;
    }

    public final Long getTimestamp() {
        return this.timestamp;
    }

    public final String getCoverUrl() {
        return this.coverUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    public final long getPosition() {
        return this.position;
    }
}
