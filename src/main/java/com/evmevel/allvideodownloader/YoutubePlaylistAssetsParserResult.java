/*
 * Snapshot of one playlist's load state: its id, a status of 0 (empty), 1 (loading) or 2 (loaded),
 * and two video lists. Instances come from the single FACTORY, whose createEmpty, createLoading
 * and createLoaded set those statuses and whose copy duplicates both lists.
 */
package com.evmevel.allvideodownloader;

import java.util.ArrayList;
import java.util.List;

public final class YoutubePlaylistAssetsParserResult {
  public final String playlistId;
  public final List<YoutubeBlackApiVideo> videos;
  public final List<YoutubeBlackApiVideo> cachedVideos;
  public final int status;
  public static final YoutubePlaylistAssetsParserResult.Factory FACTORY = new YoutubePlaylistAssetsParserResult.Factory();

  private YoutubePlaylistAssetsParserResult(String playlistId, int status, List<YoutubeBlackApiVideo> videos,
      List<YoutubeBlackApiVideo> cachedVideos) {
    this.playlistId = playlistId;
    this.status = status;
    this.videos = videos;
    this.cachedVideos = cachedVideos;
  }

  public final String getPlaylistId() {
    return this.playlistId;
  }

  /**
   * Returns a copy of cachedVideos, the list createLoaded fills from Collections.shuffled, not of
   * videos.
   */
  public final List<YoutubeBlackApiVideo> getVideos() {
    return new ArrayList<>(this.cachedVideos);
  }

  public final int getStatus() {
    return this.status;
  }

  /**
   * The marker argument is ignored.
   */
  public YoutubePlaylistAssetsParserResult(String playlistId, int status, List videos, List cachedVideos, Object marker) {
    this(playlistId, status, videos, cachedVideos);
  }

  // bit 4 and bit 8 of the mask replace the missing lists with empty ones
  YoutubePlaylistAssetsParserResult(String playlistId, int status, List videos, List cachedVideos, int mask, Object marker) {
    // For example, createLoading passes 12: 12 & 4 is 4 and 12 & 8 is 8, so both null lists become
    // new empty lists. A mask of 0 keeps the lists as given.
    this(playlistId, status, (mask & 4) != 0 ? new ArrayList() : videos, (mask & 8) != 0 ? new ArrayList() : cachedVideos);
  }

  public static final class Factory {
    public final YoutubePlaylistAssetsParserResult copy(YoutubePlaylistAssetsParserResult result) {
      return new YoutubePlaylistAssetsParserResult(result.playlistId, result.status, new ArrayList(result.videos), new ArrayList(result.cachedVideos), null);
    }

    public final YoutubePlaylistAssetsParserResult createLoaded(String playlistId, List<YoutubeBlackApiVideo> videos) {
      // Keeps the parsed list in videos and whatever Collections.shuffled returns in cachedVideos,
      // which is the list getVideos exposes.
      return new YoutubePlaylistAssetsParserResult(playlistId, 2, videos, Collections.shuffled(videos), null);
    }

    public final YoutubePlaylistAssetsParserResult createLoading(String playlistId) {
      return new YoutubePlaylistAssetsParserResult(playlistId, 1, null, null, 12, null);
    }

    public final YoutubePlaylistAssetsParserResult createEmpty(String playlistId) {
      return new YoutubePlaylistAssetsParserResult(playlistId, 0, null, null, 12, null);
    }

    /**
     * Private, so FACTORY is the only instance.
     */
    private Factory() {
    }
  }
}
