/*
 * Stores and reads VideoEntity rows for VideoDao through Room. insertAll binds each entity's eight
 * fields by position into a prepared insert via VideoInsertionAdapter. deleteAll runs a shared
 * delete statement, and get maps every cursor row back into a VideoEntity. Both writes run inside
 * a database transaction that is marked successful only after the statement returns, so an
 * exception rolls the change back. Each public method first calls assertNotSuspendingTransaction,
 * and the statements and queries they borrow are released in finally blocks.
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

public final class VideoDao_Impl implements VideoDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<VideoEntity> insertionAdapter;

  /**
   * Compiled once and reused across calls; every acquire must be matched by a release.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  public VideoDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new VideoInsertionAdapter(this, database);
    new VideoDeletionAdapter(this,database);
    this.deleteAllStatement = new DeleteAllStatement(this,database);
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    // Borrowed before the transaction starts and returned in finally even when the delete throws,
    // so the next deleteAll can acquire it again.
    SupportSQLiteStatement stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(stmt);
    }
  }

  @Override
  public void insertAll(List<VideoEntity> videos) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // All rows go in under one transaction: if any row fails, endTransaction without
      // setTransactionSuccessful rolls back the rows already inserted.
      insertionAdapter.insert(videos);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<VideoEntity> get() {
    final String _sql = Deobfuscator$sources$Release.a(-418292130872436L);
    // Zero bind arguments, because the query takes no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      // Column positions are resolved by name once, before the loop; getColumnIndexOrThrow throws
      // IllegalArgumentException if the result lacks a column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, Deobfuscator$sources$Release.a(-417497561922676L));
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, Deobfuscator$sources$Release.a(-417493266955380L));
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, Deobfuscator$sources$Release.a(-417536216628340L));
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, Deobfuscator$sources$Release.a(-417424547478644L));
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, Deobfuscator$sources$Release.a(-417617821006964L));
      final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, Deobfuscator$sources$Release.a(-417639295843444L));
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, Deobfuscator$sources$Release.a(-417647885778036L));
      final int _cursorIndexOfLive = CursorUtil.getColumnIndexOrThrow(_cursor, Deobfuscator$sources$Release.a(-417561986432116L));
      // Sized from the row count so the list does not regrow; an empty result yields an empty
      // list, never null.
      final List<VideoEntity> _result = new ArrayList<VideoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpThumbnail;
        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        final String _tmpDuration;
        _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final long _tmpViews;
        _tmpViews = _cursor.getLong(_cursorIndexOfViews);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final boolean _tmpLive;
        final int _tmp;
        // live is stored as an integer and any nonzero value reads as true, so the 1 or 0 written
        // by bind round-trips.
        _tmp = _cursor.getInt(_cursorIndexOfLive);
        _tmpLive = _tmp != 0;
        final VideoEntity _item;
        _item = new VideoEntity(_tmpId,_tmpTitle,_tmpThumbnail,_tmpDuration,_tmpDate,_tmpViews,_tmpDescription,_tmpLive);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released whether mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  class VideoInsertionAdapter extends EntityInsertionAdapter<VideoEntity> {
    VideoInsertionAdapter(VideoDao_Impl _this, RoomDatabase database) {
      super(database);
    }

    @Override
    public String createQuery() {
      return Deobfuscator$sources$Release.a(-418725922569332L);
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, VideoEntity value) {
      if (value.getId() == null) {
        stmt.bindNull(1);
      } else {
        stmt.bindString(1, value.getId());
      }
      if (value.getTitle() == null) {
        stmt.bindNull(2);
      } else {
        stmt.bindString(2, value.getTitle());
      }
      if (value.getThumbnail() == null) {
        stmt.bindNull(3);
      } else {
        stmt.bindString(3, value.getThumbnail());
      }
      if (value.getDuration() == null) {
        stmt.bindNull(4);
      } else {
        stmt.bindString(4, value.getDuration());
      }
      if (value.getDate() == null) {
        stmt.bindNull(5);
      } else {
        stmt.bindString(5, value.getDate());
      }
      stmt.bindLong(6, value.getViews());
      if (value.getDescription() == null) {
        stmt.bindNull(7);
      } else {
        stmt.bindString(7, value.getDescription());
      }
      final int _tmp;
      // Booleans are written as 1 or 0, matching the nonzero test in get.
      _tmp = value.isLive() ? 1 : 0;
      stmt.bindLong(8, _tmp);
    }
  }

  class VideoDeletionAdapter extends EntityDeletionOrUpdateAdapter<VideoEntity> {
    VideoDeletionAdapter(VideoDao_Impl _this,RoomDatabase database) {
      super(database);
    }

    @Override
    public String createQuery() {
      return Deobfuscator$sources$Release.a(-418201936559220L);
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, VideoEntity value) {
      if (value.getId() == null) {
        stmt.bindNull(1);
      } else {
        stmt.bindString(1, value.getId());
      }
    }
  }

  /**
   * Shared statement used by deleteAll; its SQL text comes from a constant string.
   */
  class DeleteAllStatement extends SharedSQLiteStatement {
    DeleteAllStatement(VideoDao_Impl _this,RoomDatabase database) {
      super(database);
    }

    @Override
    public String createQuery() {
      return Deobfuscator$sources$Release.a(-418335080545396L);
    }
  }
}
