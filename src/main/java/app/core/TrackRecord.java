/*
 * Immutable value holding a track's name, url, token, optional expiry and size. Equality and
 * hashing use all five fields. As a DataSource it returns itself as the record and null for the
 * header and extras.
 */
package app.core;

import app.strings.StringDecoder;

public final class TrackRecord implements DataSource {
    public final String name;
    public final String url;
    public final String token;
    public final Long expiresAt;
    public final long size;

    public TrackRecord(String name, String url, String token, Long expiresAt, long size) {
        this.name = name;
        this.url = url;
        this.token = token;
        this.expiresAt = expiresAt;
        this.size = size;
    }

    @Override
    public MediaItem getHeader() {
        return null;
    }

    @Override
    public TrackRecord getRecord() {
        return this;
    }

    @Override
    public Object getExtras() {
        return null;
    }

    public final String getName() {
        return this.name;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getToken() {
        return this.token;
    }

    public final Long getExpiresAt() {
        return this.expiresAt;
    }

    public final long getSize() {
        return this.size;
    }

    @Override
    public String toString() {
        // Decoded literals sit between the five field values, and null fields print as "null".
        return StringDecoder.decode(-2929275488474664L) + this.name + StringDecoder.decode(-2929447287166504L) + this.url + StringDecoder.decode(-2929485941872168L) + this.token + StringDecoder.decode(-2929541776447016L) + this.expiresAt + StringDecoder.decode(-2929623380825640L) + this.size + StringDecoder.decode(-2929683510367784L);
    }

    @Override
    public int hashCode() {
        String text = this.name;
        int expiresHash = 0;
        // A chain that multiplies by 31 at each step, with null fields adding 0 before the next
        // multiply.
        int result = ((text != null) ? text.hashCode() : 0) * 31;
        text = this.url;
        result = (result + ((text != null) ? text.hashCode() : 0)) * 31;
        text = this.token;
        result = (result + ((text != null) ? text.hashCode() : 0)) * 31;
        Long expires = this.expiresAt;
        if (expires != null) {
            expiresHash = expires.hashCode();
        }

        int hash = (result + expiresHash) * 31;
        long sizeValue = this.size;
        // Folds the long by XORing its high half into its low half, as Long.hashCode does. For
        // example, a size of 4294967297 (2^32 + 1) contributes 0.
        return hash + (int)(sizeValue ^ sizeValue >>> 32);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TrackRecord)) {
            return false;
        } else {
            TrackRecord that = (TrackRecord)other;
            // Any mismatched field gives false. The strings and expiresAt are compared with the
            // null-aware equalsSafe, and size with ==.
            return !ExceptionUtils.equalsSafe(name, that.name)
                    || !ExceptionUtils.equalsSafe(url, that.url)
                    || !ExceptionUtils.equalsSafe(token, that.token)
                    || !ExceptionUtils.equalsSafe(expiresAt, that.expiresAt)
                    || size != that.size ? false : true;
        }
    }
}
