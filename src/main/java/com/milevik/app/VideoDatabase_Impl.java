/*
 * Implements the video database as Room expects. It builds the open helper around a schema
 * callback for version 1, hands out one lazily created DAO, and describes the single `video`
 * table. The callback creates the tables and stores an identity hash in room_master_table. On open
 * it records the database and starts invalidation tracking. During validation it compares the live
 * `video` table with the expected column set.
 */
package com.milevik.app;

import java.util.HashMap;
import java.util.HashSet;

import androidx.room.InvalidationTracker;
import core.VideoDao;
import core.VideoDao_Impl;

public final class VideoDatabase_Impl extends VideoDatabase {
  /**
   * volatile makes a DAO assigned inside the synchronized block visible to other threads on the
   * unsynchronized fast path in videoDao.
   */
  public volatile VideoDao _videoDao;

  @Override
  public Y0.h_2 createOpenHelper(S0.h_2 configuration) {
    // The first string passed here is the same value that createAllTables writes into
    // room_master_table. The two must stay equal if the schema changes.
    final S0.u_2 _openCallback = new S0.u_2(configuration, new VideoDatabase_Impl.SchemaCallback(1),
    "e334acd765c0d5ecc8f40af80e2dc9fd", "1ca443c72024ee6e1ea06cf79d1c9d42");
    final Y0.h_2.b_2.a_2 _sqliteConfigBuilder = Y0.h_2.b_2.a(configuration.a);
    _sqliteConfigBuilder.c(configuration.b);
    _sqliteConfigBuilder.b(_openCallback);
    return configuration.c.a(_sqliteConfigBuilder.a());
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap _shadowTablesMap = new HashMap(0);
    final HashMap _viewTables = new HashMap(0);
    // Only the `video` table is tracked; there are no shadow tables and no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "video");
  }

  @Override
  public void clearAllTables() {
  }

  /**
   * Double-checked creation. A non-null field returns without locking. Otherwise the null check is
   * repeated under the lock, so two threads racing here still end up with a single VideoDao_Impl.
   */
  @Override
  public VideoDao videoDao() {
    if (_videoDao != null) {
      return _videoDao;
    } else {
      synchronized(this) {
        if(_videoDao == null) {
          _videoDao = new VideoDao_Impl(this);
        }
        return _videoDao;
      }
    }
  }

  public class SchemaCallback extends S0.u_2.b_2 {
    public SchemaCallback(int version) {
      super(version);
    }

    @Override
    public void createAllTables(Y0.g_2 db) {
      // `id` is the text primary key. `duration`, `date`, `description` and the three `upl`
      // columns are the only nullable ones, which matches the flags checked in onValidateSchema.
      db.E("CREATE TABLE IF NOT EXISTS `video` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `duration` TEXT, `date` TEXT, `views` INTEGER NOT NULL, `description` TEXT, `live` INTEGER NOT NULL,`uplname` TEXT, `uplurl` TEXT, `uplthumb` TEXT, PRIMARY KEY(`id`))");
      db.E("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      // Row 42 is overwritten on each run through INSERT OR REPLACE, so the table keeps one hash
      // row.
      db.E("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e334acd765c0d5ecc8f40af80e2dc9fd')");
    }

    @Override
    public void dropAllTables(Y0.g_2 db) {
      db.E("DROP TABLE IF EXISTS `video`");
      if (VideoDatabase_Impl.this.mCallbacks != null && VideoDatabase_Impl.this.mCallbacks.size() > 0) {
        // fails as soon as any callback is registered
        throw null;
      }
    }

    @Override
    public void onCreate(Y0.g_2 db) {
      if (VideoDatabase_Impl.this.mCallbacks != null && VideoDatabase_Impl.this.mCallbacks.size() > 0) {
        // fails as soon as any callback is registered
        throw null;
      }
    }

    @Override
    public void onOpen(Y0.g_2 db) {
      // The database is stored and the invalidation tracker is started before the callback check
      // below, so both steps happen even when that check throws.
      VideoDatabase_Impl.this.mDatabase = db;
      VideoDatabase_Impl.this.internalInitInvalidationTracker(db);
      if (VideoDatabase_Impl.this.mCallbacks != null && VideoDatabase_Impl.this.mCallbacks.size() > 0) {
        // fails as soon as any callback is registered
        throw null;
      }
    }

    @Override
    public void onPreMigrate(Y0.g_2 db) {
      V0.b_2.b(db);
    }

    @Override
    public S0.u_2.c_2 onValidateSchema(Y0.g_2 db) {
      // Entries must match the CREATE TABLE statement one for one. The flags are true for each NOT
      // NULL column, and only `id` carries 1 as its primary-key position. Any difference in a
      // name, type or flag makes the equals check below fail.
      final HashMap<String, V0.f_2.a_2> _columnsVideo = new HashMap<String, V0.f_2.a_2>(8);
      _columnsVideo.put("id", new V0.f_2.a_2("id", "TEXT", true, 1, null, 1));
      _columnsVideo.put("title", new V0.f_2.a_2("title", "TEXT", true, 0, null, 1));
      _columnsVideo.put("thumbnail", new V0.f_2.a_2("thumbnail", "TEXT", true, 0, null, 1));
      _columnsVideo.put("duration", new V0.f_2.a_2("duration", "TEXT", false, 0, null, 1));
      _columnsVideo.put("date", new V0.f_2.a_2("date", "TEXT", false, 0, null, 1));
      _columnsVideo.put("views", new V0.f_2.a_2("views", "INTEGER", true, 0, null, 1));
      _columnsVideo.put("description", new V0.f_2.a_2("description", "TEXT", false, 0, null, 1));
      _columnsVideo.put("live", new V0.f_2.a_2("live", "INTEGER", true, 0, null, 1));
      _columnsVideo.put("uplname", new V0.f_2.a_2("uplname", "TEXT", false, 0, null, 1));
      _columnsVideo.put("uplurl", new V0.f_2.a_2("uplurl", "TEXT", false, 0, null, 1));
      _columnsVideo.put("uplthumb", new V0.f_2.a_2("uplthumb", "TEXT", false, 0, null, 1));
      final HashSet _foreignKeysVideo = new HashSet(0);
      final HashSet _indicesVideo = new HashSet(0);
      final V0.f_2 _infoVideo = new V0.f_2("video", _columnsVideo, _foreignKeysVideo, _indicesVideo);
      final V0.f_2 _existingVideo = V0.f_2.a(db, "video");
      // On a mismatch the result is false, and the message shows the expected and the found table
      // side by side.
      if (!_infoVideo.equals(_existingVideo)) {
        return new S0.u_2.c_2(false, "video(com.milevik.allvideodownloader.video.VideoEntity).\n"
                + " Expected:\n" + _infoVideo + "\n"
                + " Found:\n" + _existingVideo);
      }
      return new S0.u_2.c_2(true, null);
    }

    @Override
    public void validateMigration(Y0.g_2 db) {
    }
  }
}
