/*
 * Implements ChannelDao over a RoomDatabase. insertAll writes a whole list through the insertion
 * adapter inside one transaction. get runs a fixed query with no arguments, finds each column's
 * index by name, and turns every cursor row into a ChannelEntity.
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

public final class ChannelDao_Impl implements ChannelDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<ChannelEntity> __insertionAdapterOfChannelEntity;

    /**
     * Parameter numbers must match the placeholders in the SQL that createQuery returns: id is 1,
     * title 2, coverUrl 3, timestamp 4 and position 5.
     */
    class ChannelInsertionAdapter extends EntityInsertionAdapter<ChannelEntity> {
        ChannelInsertionAdapter(ChannelDao_Impl channelDao_Impl, RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override
        public String createQuery() {
            return Deobfuscator$sources$Release.getString(-3827786808436L);
        }

        @Override
        public void bind(SupportSQLiteStatement supportSQLiteStatement, ChannelEntity channelEntity) {
            // Each nullable field is bound with bindNull when it is null, so the column receives
            // SQL NULL.
            if (channelEntity.getId() == null) {
                supportSQLiteStatement.bindNull(1);
            } else {
                supportSQLiteStatement.bindString(1, channelEntity.getId());
            }
            if (channelEntity.getTitle() == null) {
                supportSQLiteStatement.bindNull(2);
            } else {
                supportSQLiteStatement.bindString(2, channelEntity.getTitle());
            }
            if (channelEntity.getCoverUrl() == null) {
                supportSQLiteStatement.bindNull(3);
            } else {
                supportSQLiteStatement.bindString(3, channelEntity.getCoverUrl());
            }
            if (channelEntity.getTimestamp() == null) {
                supportSQLiteStatement.bindNull(4);
            } else {
                supportSQLiteStatement.bindLong(4, channelEntity.getTimestamp());
            }
            // position is a primitive long, so it is bound without a null check.
            supportSQLiteStatement.bindLong(5, channelEntity.getPosition());
        }
    }

    /**
     * Only the entity id is bound, as parameter 1; no other field reaches this statement.
     */
    class ChannelDeletionAdapter extends EntityDeletionOrUpdateAdapter<ChannelEntity> {
        ChannelDeletionAdapter(ChannelDao_Impl channelDao_Impl, RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override
        public String createQuery() {
            return Deobfuscator$sources$Release.getString(-3046102760564L);
        }

        @Override
        public void bind(SupportSQLiteStatement supportSQLiteStatement, ChannelEntity channelEntity) {
            if (channelEntity.getId() == null) {
                supportSQLiteStatement.bindNull(1);
            } else {
                supportSQLiteStatement.bindString(1, channelEntity.getId());
            }
        }
    }

    /**
     * Has no bind step here; SharedSQLiteStatement reuses one compiled statement across calls.
     */
    class SharedChannelStatement extends SharedSQLiteStatement {
        SharedChannelStatement(ChannelDao_Impl channelDao_Impl, RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override
        public String createQuery() {
            return Deobfuscator$sources$Release.getString(-3222196419700L);
        }
    }

    public ChannelDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfChannelEntity = new ChannelInsertionAdapter(this, roomDatabase);
        new ChannelDeletionAdapter(this, roomDatabase);
        new SharedChannelStatement(this, roomDatabase);
    }

    /**
     * endTransaction() sits in finally, so it runs even when insert(list) throws.
     * setTransactionSuccessful() is reached only after every row in the list was handled.
     */
    @Override
    public void insertAll(List<ChannelEntity> list) {
        // Worked case: a list of three entities is written in one transaction, so if the second
        // row throws, endTransaction runs without success and none of the three is kept.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfChannelEntity.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<ChannelEntity> get() {
        // Zero bind arguments; acquire takes a query object from Room's pool, which is why release
        // is called in the finally block.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(Deobfuscator$sources$Release.getString(-2208584137844L), 0);
        this.__db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory, so it stays open over the database
        // until the finally block.
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // getColumnIndexOrThrow throws if the result lacks the named column, before any row is
            // read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, Deobfuscator$sources$Release.getString(-2371792895092L));
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, Deobfuscator$sources$Release.getString(-2401857666164L));
            int coverUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, Deobfuscator$sources$Release.getString(-2547886554228L));
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, Deobfuscator$sources$Release.getString(-2608016096372L));
            int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, Deobfuscator$sources$Release.getString(-2539296619636L));
            // Sized to the row count. An empty result returns an empty list, never null.
            ArrayList<ChannelEntity> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Only the timestamp is checked with isNull, because it maps to a boxed Long;
                // position is read with getLong directly.
                arrayList.add(new ChannelEntity(cursor.getString(idIndex), cursor.getString(titleIndex), cursor.getString(coverUrlIndex), cursor.isNull(timestampIndex) ? null : Long.valueOf(cursor.getLong(timestampIndex)), cursor.getLong(positionIndex)));
            }
            return arrayList;
        } finally {
            // Closes the cursor and returns the query to the pool even when reading a row throws.
            cursor.close();
            query.release();
        }
    }
}
