/*
 * Room database implementation that holds one table, video, at schema version 1. createOpenHelper
 * wires OpenHelperDelegate into a RoomOpenHelper, which calls createAllTables on a new file,
 * checks the stored schema with onValidateSchema, and runs onOpen each time the database opens.
 * videoDao hands out a single, lazily created VideoDao_Impl, and clearAllTables empties the table
 * and compacts the file.
 */
package com.evmevel.allvideodownloader;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class VideoDatabase_Impl extends VideoDatabase {
  /**
   * volatile so the double-checked read in videoDao sees a fully built DAO from any thread.
   */
  private volatile VideoDao _videoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The first hash is the identity hash that createAllTables also writes into room_master_table;
    // RoomOpenHelper compares the stored value with these when opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new OpenHelperDelegate(1), "e334acd765c0d5ecc8f40af80e2dc9fd", "1ca443c72024ee6e1ea06cf79d1c9d42");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no views or shadow tables, so both maps are empty and only the video table is
    // observed for changes.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "video");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the delete and VACUUM below block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `video`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint writes logged pages into the main file before VACUUM, which runs
      // only outside a transaction because SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public VideoDao videoDao() {
    if (_videoDao != null) {
      return _videoDao;
    } else {
      // The second null check under the lock stops two threads that both saw null from creating
      // separate DAOs.
      synchronized(this) {
        if(_videoDao == null) {
          _videoDao = new VideoDao_Impl(this);
        }
        return _videoDao;
      }
    }
  }

  class OpenHelperDelegate extends RoomOpenHelper.Delegate {
    OpenHelperDelegate(int version) {
      super(version);
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase _db) {
      // Every column is NOT NULL and id is the primary key, so inserting a second row with the
      // same id conflicts.
      _db.execSQL("CREATE TABLE IF NOT EXISTS `video` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `duration` TEXT NOT NULL, `date` TEXT NOT NULL, `views` INTEGER NOT NULL, `description` TEXT NOT NULL, `live` INTEGER NOT NULL, PRIMARY KEY(`id`))");
      _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      // Row 42 records the identity hash that later opens compare against.
      _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e334acd765c0d5ecc8f40af80e2dc9fd')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase _db) {
      // Callbacks learn of the drop so they can react to losing all data.
      _db.execSQL("DROP TABLE IF EXISTS `video`");
      if (VideoDatabase_Impl.this.mCallbacks != null) {
        for (int _i = 0, _size = VideoDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
          VideoDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
        }
      }
    }

    @Override
    protected void onCreate(SupportSQLiteDatabase _db) {
      if (VideoDatabase_Impl.this.mCallbacks != null) {
        for (int _i = 0, _size = VideoDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
          VideoDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
        }
      }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase _db) {
      // mDatabase and the invalidation tracker are set before the user callbacks run, so a
      // callback can already query through this database.
      VideoDatabase_Impl.this.mDatabase = _db;
      VideoDatabase_Impl.this.internalInitInvalidationTracker(_db);
      if (VideoDatabase_Impl.this.mCallbacks != null) {
        for (int _i = 0, _size = VideoDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
          VideoDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
        }
      }
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase _db) {
      // Removes full-text sync triggers before migrating; this schema declares no FTS tables.
      DBUtil.dropFtsSyncTriggers(_db);
    }

    @Override
    protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
      final HashMap<String, TableInfo.Column> _columnsVideo = new HashMap<String, TableInfo.Column>(8);
      // The arguments are name, type, not-null flag and primary-key position: id sits at position
      // 1 and every other column at 0.
      _columnsVideo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
      _columnsVideo.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
      _columnsVideo.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1));
      _columnsVideo.put("duration", new TableInfo.Column("duration", "TEXT", true, 0, null, 1));
      _columnsVideo.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
      _columnsVideo.put("views", new TableInfo.Column("views", "INTEGER", true, 0, null, 1));
      _columnsVideo.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
      _columnsVideo.put("live", new TableInfo.Column("live", "INTEGER", true, 0, null, 1));
      final HashSet<TableInfo.ForeignKey> _foreignKeysVideo = new HashSet<TableInfo.ForeignKey>(0);
      final HashSet<TableInfo.Index> _indicesVideo = new HashSet<TableInfo.Index>(0);
      final TableInfo _infoVideo = new TableInfo("video", _columnsVideo, _foreignKeysVideo, _indicesVideo);
      final TableInfo _existingVideo = TableInfo.read(_db, "video");
      // Any difference in columns, foreign keys or indices fails validation, and the message shows
      // the expected and found table descriptions side by side.
      if (!_infoVideo.equals(_existingVideo)) {
        return new RoomOpenHelper.ValidationResult(false, "video(com.evmevel.android.video.VideoEntity).\n Expected:\n" + _infoVideo + "\n Found:\n" + _existingVideo);
      }
      return new RoomOpenHelper.ValidationResult(true, null);
    }
  }
}
