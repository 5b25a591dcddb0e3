package com.evmevel.allvideodownloader;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A video's metadata as the lists, the store and the player show it. Fields in constructor order:
 * id, title, thumbnail address, duration text, upload date, view count (-1 when unknown),
 * description and the live flag. Value class: equality over all fields.
 */
public final class Video1 {
    public static final Mapper MAPPER = new Mapper();

    private final String videoId;
    private final String title;
    private final String thumbnailUrl;
    private final String durationText;
    private final String uploadDate;
    private final long viewCount;
    private final String description;
    private final boolean live;

    public Video1(String videoId, String title, String thumbnailUrl, String durationText, String uploadDate, long viewCount, String description, boolean live) {
        this.videoId = videoId;
        this.title = title;
        this.thumbnailUrl = thumbnailUrl;
        this.durationText = durationText;
        this.uploadDate = uploadDate;
        this.viewCount = viewCount;
        this.description = description;
        this.live = live;
    }

    public final String getVideoId() {
        return this.videoId;
    }

    public final String getId() {
        return this.videoId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getVideoUrl() {
        return this.title;
    }

    /** The thumbnail address. */
    public final String getChannel() {
        return this.thumbnailUrl;
    }

    public final String getThumbnail() {
        return this.durationText;
    }

    public final String getDurationText() {
        return this.durationText;
    }

    public final String getUploadDate() {
        return this.uploadDate;
    }

    public final String getDateText() {
        return this.uploadDate;
    }

    public final long getDurationSeconds() {
        return this.viewCount;
    }

    public final long getDuration() {
        return this.viewCount;
    }

    public final long getCount() {
        return this.viewCount;
    }

    public final long getViewCount() {
        return this.viewCount;
    }

    public final String getUrl() {
        return this.description;
    }

    public final String getThumbnailUrl() {
        return this.description;
    }

    public final boolean isLive() {
        return this.live;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Video1)) {
            return false;
        }
        Video1 video = (Video1) other;
        return Objects.equals(this.videoId, video.videoId) && Objects.equals(this.title, video.title)
                && Objects.equals(this.thumbnailUrl, video.thumbnailUrl) && Objects.equals(this.durationText, video.durationText)
                && Objects.equals(this.uploadDate, video.uploadDate) && this.viewCount == video.viewCount
                && Objects.equals(this.description, video.description) && this.live == video.live;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.videoId, this.title, this.thumbnailUrl, this.durationText, this.uploadDate, this.viewCount, this.description, this.live);
    }

    @Override
    public String toString() {
        return "Video1(videoId=" + this.videoId + ", title=" + this.title + ", thumbnailUrl=" + this.thumbnailUrl
                + ", durationText=" + this.durationText + ", uploadDate=" + this.uploadDate + ", viewCount=" + this.viewCount
                + ", description=" + this.description + ", live=" + this.live + ")";
    }

    /** Conversions between videos, their ids and the search API's items. */
    public static final class Mapper {
        private Mapper() {
        }

        public final String format(long count) {
            return NumberFormat.getIntegerInstance().format(count);
        }

        public final String formatCount(long count) {
            return format(count);
        }

        public final List<String> mapAll(List<Video1> videos) {
            return toIds(videos);
        }

        public final List<String> toIds(List<Video1> videos) {
            ArrayList<String> ids = new ArrayList<>(videos.size());
            for (Video1 video : videos) {
                ids.add(video.getVideoId());
            }
            return ids;
        }

        public final List<String> toUrls(List<Video1> videos) {
            return toIds(videos);
        }

        public final Video1 fromItem(YoutubeBlackApiVideo item) {
            return new Video1(item.getId(), item.getTitle(), item.getDescription(), item.getThumbnail(), item.getUserId(), item.getDuration(), item.getUrl(), item.isLive());
        }

        public final List<Video1> toVideos(List<YoutubeBlackApiVideo> items) {
            ArrayList<Video1> videos = new ArrayList<>(items.size());
            for (YoutubeBlackApiVideo item : items) {
                videos.add(fromItem(item));
            }
            return videos;
        }

        public final List<Video1> fromItems(List<YoutubeBlackApiVideo> items) {
            return toVideos(items);
        }

        /** The video a search result holds, or null when it is a channel or a playlist. */
        public final Video1 fromSearchContent(YoutubeBlackApiSearchContent content) {
            YoutubeBlackApiVideo item = content.asVideo();
            return item != null ? fromItem(item) : null;
        }

        public final int indexOf(List<String> ids, String id) {
            return ids.indexOf(id);
        }
    }
}
