/*
 * Holds a playlist's id, title, thumbnail URL and video count as an immutable value, with equals
 * and hashCode over all four. PlaylistMapper turns a generic search result into a playlist.
 * fromSearchContent asks the item for its playlist form and copies the four fields across. It
 * returns null when the item is not a playlist, for example a YoutubeBlackApiVideo, whose
 * asPlaylist returns null.
 */
package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public final class YoutubePlaylist {
    /**
     * Only instance, since the mapper's constructor is private.
     */
    public static final PlaylistMapper MAPPER = new PlaylistMapper();
    private final String id;
    private final String title;
    private final int size;
    private final String thumbnailUrl;


    /**
     * thumbnailUrl comes before size here, unlike the field order.
     */
    public YoutubePlaylist(String id, String title, String thumbnailUrl, int size) {
        this.id = id;
        this.title = title;
        this.thumbnailUrl = thumbnailUrl;
        this.size = size;
    }

    public final String getId() {
        return this.id;
    }

    public final String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getSize() {
        return this.size;
    }

    @Override
    public boolean equals(Object other) {
        // Identical references are equal. Otherwise the type, the three strings (through
        // StringUtils2.isEqual) and size must all match.
        if (this != other) {
            if (!(other instanceof YoutubePlaylist))
                return false;
            YoutubePlaylist playlist = (YoutubePlaylist) other;
            if (StringUtils2.isEqual(this.id, playlist.id) && StringUtils2.isEqual(this.title, playlist.title) && StringUtils2.isEqual(this.thumbnailUrl, playlist.thumbnailUrl)) {
                if (this.size == playlist.size)
                    return true;
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String idValue = this.id;
        int defaultHash = 0;
        // Combines id, title, thumbnailUrl and size with the 31 multiplier, with null strings
        // counting as 0. For example, all strings null and size 5 gives ((0*31+0)*31+0)*31+5 = 5.
        int result = idValue != null ? idValue.hashCode() : 0;
        int res = result * 31;
        String field = this.title;
        res += field != null ? field.hashCode() : 0;
        res *= 31;
        field = this.thumbnailUrl;
        res += field != null ? field.hashCode() : defaultHash;
        res *= 31;
        res += this.size;
        return res;
    }

    @Override
    public String toString() {
        // Interleaves constant label strings with the four field values.
        return Deobfuscator$sources$Release.a(-380088396774516L)
                + this.id + Deobfuscator$sources$Release.a(-380071216905332L)
                + this.title + Deobfuscator$sources$Release.a(-380247310564468L)
                + this.thumbnailUrl + Deobfuscator$sources$Release.a(-380182886055028L)
                + this.size + Deobfuscator$sources$Release.a(-380363274681460L);
    }

    public static final class PlaylistMapper {
        private final YoutubePlaylist fromSearchPlaylist(YoutubeBlackApiSearchSearchPlaylist playlist) {
            // Copies id, title, thumbnail URL and video count from the search playlist. The
            // argument must not be null, which fromSearchContent checks first.
            return new YoutubePlaylist(playlist.getPlaylistId(),
                    playlist.getTitle(), playlist.getThumbnailUrl(), playlist.getVideoCount());
        }

        public final YoutubePlaylist fromSearchContent(YoutubeBlackApiSearchContent item) {
            // The item itself must be non-null, because asPlaylist is called on it directly.
            YoutubeBlackApiSearchSearchPlaylist playlist = item.asPlaylist();
            return (playlist != null ? this.fromSearchPlaylist(playlist) : null);
        }

        private PlaylistMapper() {
        }
    }
}
