/*
 * Implements PlaylistDao on Room. Each Playlist maps to a row of id, name and the video list
 * joined into one string by ConverterListString, and getAll splits that string back into a list.
 * Inserts and deletes go through Room adapters with fixed queries, and the delete adapter binds
 * only the id, so rows are matched by id. Each write runs in its own transaction, opened and
 * closed on the calling thread.
 */
package com.evmevel.allvideodownloader;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistDao_Impl implements PlaylistDao {
   private final EntityInsertionAdapter<Playlist> __insertionAdapterOfPlaylist;
   private final EntityDeletionOrUpdateAdapter<Playlist> __deletionAdapterOfPlaylist;
   public final ConverterListString __converterListString = new ConverterListString();
   private final RoomDatabase __db;

   public PlaylistDao_Impl(RoomDatabase db) {
      this.__db = db;
      this.__insertionAdapterOfPlaylist = new EntityInsertionAdapter<Playlist>(db) {
         @Override
         public String createQuery() {
            return Deobfuscator$sources$Release.a(-494214267763828L);
         }

         // Parameters 1 to 3 follow the column order of the insert query, and null values are
         // bound as SQL NULL rather than left unbound.
         @Override
         public void bind(SupportSQLiteStatement statement, Playlist playlist) {
            if (playlist.getId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, playlist.getId());
            }

            if (playlist.getName() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, playlist.getName());
            }

            // The video list is flattened to a single string here, and a null result is stored as
            // NULL.
            String videos = PlaylistDao_Impl.this.__converterListString.join(playlist.getVideos());
            if (videos == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, videos);
            }

         }
      };
      this.__deletionAdapterOfPlaylist = new EntityDeletionOrUpdateAdapter<Playlist>(db) {
         @Override
         public String createQuery() {
            return Deobfuscator$sources$Release.a(-493312324631668L);
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Playlist playlist) {
            // Only the id is bound, so the delete matches a row whatever its name or videos are.
            if (playlist.getId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, playlist.getId());
            }
         }
      };
      new SharedSQLiteStatement(db) {
         @Override
         public String createQuery() {
            return Deobfuscator$sources$Release.a(-493458353519732L);
         }
      };
   }

   @Override
   public List<Playlist> getAll() {
      // The query takes no arguments, comes from Room's pool, and is released in the finally block
      // together with the cursor.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(Deobfuscator$sources$Release.a(-493548547832948L), 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.__db, query, false, null);
      ArrayList<Playlist> playlists;

      try {
         // Each column lookup throws if the result lacks that column.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, Deobfuscator$sources$Release.a(-492646604700788L));
         int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, Deobfuscator$sources$Release.a(-492796928556148L));
         int videosIndex = CursorUtil.getColumnIndexOrThrow(cursor, Deobfuscator$sources$Release.a(-492818403392628L));
         playlists = new ArrayList<>(cursor.getCount());

         // Produces one Playlist per row in cursor order, so an empty table gives an empty list.
         while(cursor.moveToNext()) {
            playlists.add(new Playlist(cursor.getString(idIndex), cursor.getString(nameIndex), this.__converterListString.split(cursor.getString(videosIndex))));
         }
      } finally {
         cursor.close();
         query.release();
      }

      return playlists;
   }

   @Override
   public void insert(Playlist playlist) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertionAdapterOfPlaylist.insert(playlist);
         // If the adapter throws, this line is skipped and endTransaction in finally rolls the
         // insert back.
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public void delete(Playlist playlist) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // handle runs the delete bound to this playlist's id; a matching row that does not exist
         // simply deletes nothing.
         this.__deletionAdapterOfPlaylist.handle(playlist);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }
}
