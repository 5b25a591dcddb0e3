/*
 * Holds a row's videos with either a position or a playlist title; the list is copied on the way
 * in and on the way out, so callers cannot change what is stored.
 */
package com.evmevel.allvideodownloader;

import java.util.ArrayList;
import java.util.List;

public final class VideoHorizontalCardViewModel {
    private final ArrayList<Video1> videos;
    public String playlistTitle;
    private int position;

    public final int getPosition() {
        return position;
    }

    public final List<Video1> getVideos() {
        return new ArrayList<>(videos);
    }

    public VideoHorizontalCardViewModel(int pos, List<Video1> videos) {
        position = pos;
        this.videos = new ArrayList<>(videos);
    }

    public VideoHorizontalCardViewModel(String playlistTitle, List<Video1> list) {
        this.playlistTitle = playlistTitle;
        this.videos = new ArrayList<>(list);
    }
}
