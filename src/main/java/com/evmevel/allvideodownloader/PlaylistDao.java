package com.evmevel.allvideodownloader;

import java.util.List;

/**
 * In PlaylistDao_Impl, insert and delete each run in their own transaction.
 */
public interface PlaylistDao {
   List<Playlist> getAll();

   void insert(Playlist playlist);

   void delete(Playlist playlist);
}
