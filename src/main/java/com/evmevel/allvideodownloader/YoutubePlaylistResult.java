/*
 * Holds the outcome of one playlist lookup: the id it was asked for, the videos found and a status
 * string. The nested Factory builds three kinds of result: with videos, loading and empty, each
 * with its own status constant. FACTORY is the one instance. Equality and hashing use all three
 * fields, which lets a caller recognize a loading entry by comparing it with a freshly made one.
 */
package com.evmevel.allvideodownloader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.ArrayList;
import java.util.List;

public final class YoutubePlaylistResult {
    public static final com.evmevel.allvideodownloader.YoutubePlaylistResult.Factory FACTORY = new com.evmevel.allvideodownloader.YoutubePlaylistResult.Factory();

    @NonNull
    private final List<Video1> videos;

    @NonNull
    private final String query;

    public final List<Video1> getVideos() {
        // Returns the stored list itself, not a copy.
        return this.videos;
    }

    public final String getStatus() {
        return this.status;
    }

    public YoutubePlaylistResult(@NonNull String query, @NonNull List<Video1> videos, @NonNull String status) {
        this.query = query;
        this.videos = videos;
        this.status = status;
    }

    @NonNull
    private final String status;
    public static final class Factory {
        @NonNull
        public final YoutubePlaylistResult createWithVideos(@NonNull String query, @NonNull List<Object> videos) {
            // Copies the given list into a new ArrayList, so later changes to the caller's list do
            // not reach this result.
            return new YoutubePlaylistResult(query, new ArrayList(videos), Deobfuscator$sources$Release.a(-1921749727804532L));
        }

        @NonNull
        public final YoutubePlaylistResult createLoading(@NonNull String query) {
            // Loading and empty results both carry a new empty list and differ only in their
            // status.
            return new YoutubePlaylistResult(query, new ArrayList(), Deobfuscator$sources$Release.a(-1921792677477492L));
        }

        @NonNull
        public final YoutubePlaylistResult createEmpty(@NonNull String query) {
            return new YoutubePlaylistResult(query, new ArrayList(), Deobfuscator$sources$Release.a(-1921736842902644L));
        }

        /**
         * Private, so FACTORY is the only Factory this class creates.
         */
        private Factory() {
        }
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // The same instance is equal at once; otherwise query, videos and status must each match
        // through StringUtils2.equal.
        if (this != o) {
            if (!(o instanceof YoutubePlaylistResult)) {
                return false;
            }

            YoutubePlaylistResult other = (YoutubePlaylistResult) o;
            if (!StringUtils2.equal(this.query, other.query) || !StringUtils2.equal(this.videos, other.videos) || !StringUtils2.equal(this.status, other.status)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        String queryValue = this.query;
        int queryHash = (queryValue != null ? queryValue.hashCode() : 0) * 31;
        List videoList = this.videos;
        int videoHash = videoList != null ? videoList.hashCode() : 0;

        // The result is (queryHash * 31 + videoHash) * 31 + statusHash, with a null field counting
        // as 0; with hashes 1, 1 and 0 that gives 32 * 31 = 992.
        int hash = queryHash + videoHash;
        hash *= 31;
        String statusValue = this.status;
        hash += statusValue != null ? statusValue.hashCode() : 0;
        return hash;
    }

    @Override
    @NonNull
    public String toString() {
        // Field values sit between constant strings in the order query, videos, status.
        return Deobfuscator$sources$Release.a(-1921934411398260L) + this.query
                + Deobfuscator$sources$Release.a(-1920860669574260L) + this.videos
                + Deobfuscator$sources$Release.a(-1920886439378036L) + this.status
                + Deobfuscator$sources$Release.a(-1921084007873652L);
    }
}
