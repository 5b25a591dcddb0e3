/*
 * Holds one playlist entry from a search response as an immutable value of id, title, thumbnail
 * address and video count. Equality and hashing use all four fields, with null strings matched
 * through EqualityUtils and hashed as 0. asPlaylist returns the object itself while asVideo and
 * asChannel return null, which is how callers single out playlists among mixed result items.
 */
package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public final class YoutubeBlackApiSearchSearchPlaylist implements YoutubeBlackApiSearchContent {
    private final String playlistId;
    private final String thumbnailUrl;
    private final String title;
    /**
     * An int filled by the parser through Integer.parseInt, so it is never null.
     */
    private final int videoCount;

    public YoutubeBlackApiSearchSearchPlaylist(String playlistId, String title, String thumbnailUrl, int videoCount) {
        this.playlistId = playlistId;
        this.title = title;
        this.thumbnailUrl = thumbnailUrl;
        this.videoCount = videoCount;
    }

    public final String getPlaylistId() {
        return this.playlistId;
    }

    public final String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof YoutubeBlackApiSearchSearchPlaylist)) {
                return false;
            }
            YoutubeBlackApiSearchSearchPlaylist other = (YoutubeBlackApiSearchSearchPlaylist) obj;
            // Unequal as soon as one field differs; videoCount is compared directly as a
            // primitive.
            if (!EqualityUtils.areEqual(this.playlistId, other.playlistId) || !EqualityUtils.areEqual(this.title, other.title) || !EqualityUtils.areEqual(this.thumbnailUrl, other.thumbnailUrl) || this.videoCount != other.videoCount) {
                return false;
            }
        }
        return true;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getVideoCount() {
        return this.videoCount;
    }

    @Override
    public int hashCode() {
        String playlistId = this.playlistId;
        int i = 0;
        int hashCode = (playlistId != null ? playlistId.hashCode() : 0) * 31;
        String title = this.title;
        int hashCode2 = (hashCode + (title != null ? title.hashCode() : 0)) * 31;
        String thumbnailUrl = this.thumbnailUrl;
        if (thumbnailUrl != null) {
            i = thumbnailUrl.hashCode();
        }
        // Example: with all three strings null and videoCount 5, each step adds 0 and multiplies
        // by 31, leaving 0 × 31 + 5 = 5.
        return ((hashCode2 + i) * 31) + this.videoCount;
    }

    @Override
    public String toString() {
        return Deobfuscator$sources$Release.getString(-382476398591092L) + this.playlistId + Deobfuscator$sources$Release.getString(-382545118067828L) + this.title + Deobfuscator$sources$Release.getString(-381621700099188L) + this.thumbnailUrl + Deobfuscator$sources$Release.getString(-381557275589748L) + this.videoCount + Deobfuscator$sources$Release.getString(-381737664216180L);
    }

    @Override
    public YoutubeBlackApiSearchSearchPlaylist asPlaylist() {
        return this;
    }

    @Override
    public YoutubeBlackApiVideo asVideo() {
        return null;
    }

    @Override
    public YoutubeBlackApiSearchChannel asChannel() {
        return null;
    }
}
