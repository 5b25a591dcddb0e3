/*
 * Holds one track's title, album, artist and duration, plus mutable slots for a cached path,
 * thumbnail URL and lyrics text. Equality, hashing and toString use only the four constructor
 * values, so two items that differ only in cached path or lyrics still compare equal. As a
 * DataSource it serves as its own header and supplies no record or extras.
 */
package app.core;

import app.strings.StringDecoder;

public final class MediaItem implements DataSource {
    public String cachedPath;
    public final String title;
    public final String album;
    public final String artist;
    public String thumbnailUrl;
    public final int duration;
    public String lyricsText;

    /**
     * Sets only the four final fields; cachedPath, thumbnailUrl and lyricsText stay null until
     * they are assigned directly.
     */
    public MediaItem(String str, String str2, String str3, int i) {
        this.title = str;
        this.album = str2;
        this.artist = str3;
        this.duration = i;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getArtist() {
        return this.artist;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof MediaItem) {
            MediaItem mediaItem = (MediaItem) obj;
            if (ExceptionUtils.equalsSafe(this.title, mediaItem.title) && ExceptionUtils.equalsSafe(this.album, mediaItem.album) && ExceptionUtils.equalsSafe(this.artist, mediaItem.artist) && this.duration == mediaItem.duration) {
                return true;
            }
        }
        return false;
    }

    public final String getAlbum() {
        return this.album;
    }

    public final int getDuration() {
        return this.duration;
    }

    /**
     * Folds the title, album and artist hashes (0 for null) with the multiplier 31 and adds
     * duration last. With all strings null and duration 5, the result is ((0*31+0)*31+0)*31+5 = 5.
     */
    public int hashCode() {
        String str = this.title;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.album;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.artist;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return ((hashCode2 + i) * 31) + this.duration;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(-2935060809422376L));
        sb.append(this.title);
        sb.append(StringDecoder.decode(-2935266967852584L));
        sb.append(this.album);
        sb.append(StringDecoder.decode(-2935305622558248L));
        sb.append(this.artist);
        sb.append(StringDecoder.decode(-2935361457133096L));
        sb.append(this.duration);
        sb.append(StringDecoder.decode(-2935421586675240L));
        return sb.toString();
    }

    @Override
    public TrackRecord getRecord() {
        return null;
    }

    @Override
    public Object getExtras() {
        return null;
    }

    /**
     * Returns this same item, so a caller reading the DataSource header gets the item itself.
     */
    @Override
    public MediaItem getHeader() {
        return this;
    }
}
