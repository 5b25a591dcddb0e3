/*
 * Immutable record of a channel, holding an id, a title, a thumbnail URL, a nullable subscriber
 * count and a long value. Value equality and hashing cover all five fields. Factory builds a
 * Channel from a search result and returns null when the result is not a channel.
 */
package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public final class Channel {
    public static final Factory factory = new Factory();

    private final String id;
    private final String title;
    private final String thumbnailUrl;
    /**
     * Boxed and nullable, unlike publishedAt. hashCode maps null to 0 here.
     */
    private final Long subscriberCount;
    private final long publishedAt;

    public Channel(String str, String str2, String str3, Long l, long j) {
        this.id = str;
        this.title = str2;
        this.thumbnailUrl = str3;
        this.subscriberCount = l;
        this.publishedAt = j;
    }

    public final String getId() {
        return this.id;
    }

    public final Long getSubscriberCount() {
        return this.subscriberCount;
    }

    public final String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    public final long getPublishedAt() {
        return this.publishedAt;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Channel)) {
            return false;
        }
        Channel channel = (Channel) obj;
        return app.core.ExceptionUtils.equalsSafe(this.id, channel.id) && app.core.ExceptionUtils.equalsSafe(this.title, channel.title) && app.core.ExceptionUtils.equalsSafe(this.thumbnailUrl, channel.thumbnailUrl) && app.core.ExceptionUtils.equalsSafe(this.subscriberCount, channel.subscriberCount) && this.publishedAt == channel.publishedAt;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with the 31 multiplier, counting null strings and
        // a null count as 0. For example, all nulls and publishedAt 0 give hashLong(0).
        String str = this.id;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.title;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.thumbnailUrl;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        Long l = this.subscriberCount;
        if (l != null) {
            i = l.hashCode();
        }
        return ((hashCode3 + i) * 31) + app.core.HashUtils.hashLong(this.publishedAt);
    }

    @Override
    public String toString() {
        return Deobfuscator$sources$Release.a(-4326003014772L) + this.id + Deobfuscator$sources$Release.a(-3308095765620L) + this.title + Deobfuscator$sources$Release.a(-3346750471284L) + this.thumbnailUrl + Deobfuscator$sources$Release.a(-3522844130420L) + this.subscriberCount + Deobfuscator$sources$Release.a(-3484189424756L) + this.publishedAt + Deobfuscator$sources$Release.a(-3664578051188L);
    }

    /**
     * Stateless converter, reachable only through the static factory field.
     */
    public static final class Factory {
        private Factory() {
        }

        private final Channel toChannel(YoutubeBlackApiSearchChannel youtubeBlackApiSearchChannel) {
            return new Channel(youtubeBlackApiSearchChannel.getId(), youtubeBlackApiSearchChannel.getTitle(), youtubeBlackApiSearchChannel.getThumbnailUrl(), youtubeBlackApiSearchChannel.getSubscriberCount(), youtubeBlackApiSearchChannel.getVideoCount());
        }

        /**
         * Returns null when asChannel yields null, so callers must check the result before using
         * it.
         */
        public final Channel fromSearchContent(YoutubeBlackApiSearchContent youtubeBlackApiSearchContent) {
            YoutubeBlackApiSearchChannel asChannel = youtubeBlackApiSearchContent.asChannel();
            if (asChannel != null) {
                return toChannel(asChannel);
            }
            return null;
        }
    }
}
