/*
 * Holds one channel entry from a search response as an immutable value: id, title, thumbnail
 * address, subscriber count and video count, all set once by the constructor. Equality and hashing
 * cover all five fields, with null strings or a null subscriber count compared through
 * EqualityUtils and hashed as 0. As a YoutubeBlackApiSearchContent it answers asChannel with
 * itself and null for the other two views, so callers can pick channels out of mixed result items
 * by which accessor returns non-null.
 */
package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public final class YoutubeBlackApiSearchChannel implements YoutubeBlackApiSearchContent {
    private final String id;
    /**
     * Boxed so it can be null: the parser leaves it null when the response carries no subscriber
     * data, and a null hashes as 0.
     */
    private final Long subscriberCount;
    private final String thumbnailUrl;
    private final String title;
    /**
     * A primitive, so never null; the parser stores 0 when no video-count text is present.
     */
    private final long videoCount;

    public YoutubeBlackApiSearchChannel(String id, String title, String thumbnailUrl, Long subscriberCount, long videoCount) {
        this.id = id;
        this.title = title;
        this.thumbnailUrl = thumbnailUrl;
        this.subscriberCount = subscriberCount;
        this.videoCount = videoCount;
    }

    public final String getId() {
        return this.id;
    }

    public final Long getSubscriberCount() {
        return this.subscriberCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof YoutubeBlackApiSearchChannel)) {
                return false;
            }
            YoutubeBlackApiSearchChannel other = (YoutubeBlackApiSearchChannel) obj;
            if (!EqualityUtils.areEqual(this.id, other.id) || !EqualityUtils.areEqual(this.title, other.title) || !EqualityUtils.areEqual(this.thumbnailUrl, other.thumbnailUrl) || !EqualityUtils.areEqual(this.subscriberCount, other.subscriberCount) || this.videoCount != other.videoCount) {
                return false;
            }
        }
        return true;
    }

    public final String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    public final long getVideoCount() {
        return this.videoCount;
    }

    @Override
    public int hashCode() {
        String id = this.id;
        int i = 0;
        // Combines the fields in declaration order with the usual 31 multiplier, each null adding
        // 0. The last term folds the long the way Long.hashCode does: for videoCount 0x100000002
        // the high word 1 XOR the low word 2 gives 3.
        int hashCode = (id != null ? id.hashCode() : 0) * 31;
        String title = this.title;
        int hashCode2 = (hashCode + (title != null ? title.hashCode() : 0)) * 31;
        String thumbnailUrl = this.thumbnailUrl;
        int hashCode3 = (hashCode2 + (thumbnailUrl != null ? thumbnailUrl.hashCode() : 0)) * 31;
        Long subscriberCount = this.subscriberCount;
        if (subscriberCount != null) {
            i = subscriberCount.hashCode();
        }
        long videoCount = this.videoCount;
        return ((hashCode3 + i) * 31) + ((int) (videoCount ^ (videoCount >>> 32)));
    }

    @Override
    public String toString() {
        return Deobfuscator$sources$Release.getString(-386844380331124L) + this.id + Deobfuscator$sources$Release.getString(-387016179022964L) + this.title + Deobfuscator$sources$Release.getString(-386934574644340L) + this.thumbnailUrl + Deobfuscator$sources$Release.getString(-386028336544884L) + this.subscriberCount + Deobfuscator$sources$Release.getString(-385972501970036L) + this.videoCount + Deobfuscator$sources$Release.getString(-386152890596468L);
    }

    @Override
    public YoutubeBlackApiSearchSearchPlaylist asPlaylist() {
        return null;
    }

    @Override
    public YoutubeBlackApiVideo asVideo() {
        return null;
    }

    @Override
    public YoutubeBlackApiSearchChannel asChannel() {
        return this;
    }
}
