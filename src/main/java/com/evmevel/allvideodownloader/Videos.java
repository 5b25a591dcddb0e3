/*
 * Holds a title, the getId() values of a list of Video1 objects and a creation time, and carries
 * them across an Android Parcel. Both factories reject empty input and stamp the current time.
 * writeToParcel and the Parcel constructor must keep the same field order: title, list, then
 * timestamp.
 */
package com.evmevel.allvideodownloader;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable list of video urls with a title and a creation time
 */
public class Videos implements Parcelable {
    private final String title;
    /**
     * Holds each video's getId() value in input order.
     */
    private final List<String> urls;
    private final long timestamp;

    /**
     * Creates a checked instance of {@link Videos}
     *
     * @param urls  A list of video urls
     * @param repository the video repository
     *
     * @return A new Videos Object
     */
    public static Videos fromRepository(List<String> urls, VideoRepository repository, String title) {
        Preconditions.checkNotEmpty(urls);
        // The repository turns the strings into Video1 objects, and the constructor then keeps
        // only their ids.
        return new Videos(repository.getOrPlaceholders(urls), title, System.currentTimeMillis());
    }

    public static Videos fromVideos(List<Video1> videos, String title) {
        Preconditions.checkNotEmpty(videos);
        return new Videos(videos, title, System.currentTimeMillis());
    }

    public List<String> getUrls() {
        // Returns a copy, so callers cannot change the stored list.
        return new ArrayList<>(urls);
    }

    public String getTitle() {
        return title;
    }

    /**
     * Checks only for null, so an empty list is accepted here but not by the factories.
     */
    public Videos(List<Video1> videos, String title, long timestamp) {
        Preconditions.checkNotNull(videos);
        Preconditions.checkNotNull(title);
        this.title = title;
        urls = new ArrayList<>();
        for (Video1 vid : videos) {
            String url = vid.getId();
            urls.add(url);
        }

        this.timestamp = timestamp;
    }

    /**
     * The read order must match writeToParcel, or the fields are read back wrongly.
     */
    private Videos(Parcel in) {
        title = in.readString();
        urls = in.createStringArrayList();
        timestamp = in.readLong();
    }

    public static final Parcelable.Creator<Videos> CREATOR = new VideosCreator();

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeStringList(urls);
        dest.writeLong(timestamp);
    }

    static class VideosCreator implements Parcelable.Creator<Videos> {
        @Override
        public Videos createFromParcel(Parcel source) {
            return new Videos(source);
        }

        @Override
        public Videos[] newArray(int size) {
            return new Videos[size];
        }
    }
}
