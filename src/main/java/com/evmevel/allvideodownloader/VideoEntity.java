/*
 * Immutable row type for the video table, with eight fields set once in the constructor and read
 * through getters. The nested Converter, reached through the static Companion field, turns a list
 * of entities into a list of ids, builds entities from Video1 objects one at a time, and builds a
 * Video1 from an entity.
 */
package com.evmevel.allvideodownloader;

import java.util.ArrayList;
import java.util.List;

public final class VideoEntity {
  public static final Converter Companion = new Converter();
  public static final class Converter {
    private Converter() {
    }

    /**
     * Keeps the input order, so the ids line up index by index with the entities; an empty list
     * gives an empty list.
     */
    public final List<String> toIds(List<VideoEntity> entities) {
      ArrayList<String> ids = new ArrayList<String>(entities.size());
      for (VideoEntity entity : entities) {
        ids.add(entity.getId());
      }
      return ids;
    }

    public final List<VideoEntity> toEntities(List<Video1> videos) {
      final ArrayList<VideoEntity> result;
      result = new ArrayList<VideoEntity>();
      for (Video1 item : videos) {
        result.add(Companion.toEntity(item));
      }
      return result;
    }

    public final VideoEntity toEntity(Video1 video) {
      return new VideoEntity(video.getVideoId(), video.getTitle(), video.getChannel(), video.getThumbnail(), video.getUploadDate(), video.getDurationSeconds(), video.getUrl(), video.isLive());
    }

    /**
     * Passes the entity's fields to Video1 in constructor order: id, title, thumbnail, duration,
     * date, views, description, live.
     */
    public final Video1 toVideoInfo(VideoEntity entity) {
      return new Video1(entity.getId(), entity.getTitle(), entity.getThumbnail(), entity.getDuration(), entity.getDate(), entity.getViews(), entity.getDescription(), entity.isLive());
    }
  }

  private final String id;

  private final String title;

  private final String thumbnail;

  private final String duration;

  private final String date;

  /**
   * views is a primitive long and live a boolean, so unlike the string fields they cannot be null.
   */
  private final long views;

  private final String description;

  private final boolean live;

  public VideoEntity(String id, String title, String thumbnail, String duration, String date, long views, String description, boolean live) {
    this.id = id;
    this.title = title;
    this.thumbnail = thumbnail;
    this.duration = duration;
    this.date = date;
    this.views = views;
    this.description = description;
    this.live = live;
  }

  public final String getDate() {
    return this.date;
  }

  public final String getDescription() {
    return this.description;
  }

  public final String getDuration() {
    return this.duration;
  }

  public final String getId() {
    return this.id;
  }

  public final boolean isLive() {
    return this.live;
  }

  public final String getThumbnail() {
    return this.thumbnail;
  }

  public final String getTitle() {
    return this.title;
  }

  public final long getViews() {
    return this.views;
  }
}
