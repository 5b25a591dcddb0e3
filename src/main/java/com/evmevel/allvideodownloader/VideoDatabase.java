package com.evmevel.allvideodownloader;

import androidx.room.RoomDatabase;

/**
 * A database to keep track of found videos.
 */
public
abstract class VideoDatabase extends RoomDatabase {
  /**
   * Returns one shared DAO per database instance; see VideoDatabase_Impl.videoDao.
   */
  public abstract VideoDao videoDao();
}
