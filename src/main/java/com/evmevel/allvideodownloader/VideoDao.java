package com.evmevel.allvideodownloader;

import java.util.List;

/**
 * A DAO for the videos.
 */
public interface VideoDao {
  /**
   * Implemented by VideoDao_Impl; returns a new list, empty when no rows exist.
   */
  List<VideoEntity> get();

  void insertAll(List<VideoEntity> videos);

  void deleteAll();
}
