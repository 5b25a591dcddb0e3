/*
 * Room database definition whose concrete subclass supplies the PlaylistDao.
 */
package com.evmevel.allvideodownloader;

import androidx.room.RoomDatabase;

public abstract class PlaylistDatabase extends RoomDatabase {
   public abstract PlaylistDao playlistDao();
}
