/*
 * Concrete Room database for ChannelData. It builds the SQLite open helper with a version-1
 * delegate, creates one ChannelDao_Impl on first request, and can empty its single table.
 * RoomOpenHelper calls the delegate as the database is created, opened or migrated. The delegate
 * runs the schema statements, forwards lifecycle events to the registered callbacks, and compares
 * the live table with the expected five columns.
 */
package com.evmevel.allvideodownloader;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.HashMap;
import java.util.HashSet;

public final class ChannelData_Impl extends ChannelData {
    /**
     * volatile so that the double-checked locking in getChannelDao publishes a fully built DAO to
     * other threads.
     */
    private volatile ChannelDao _channelDao;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Tracks one table, with empty shadow-table and view maps.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), Deobfuscator$sources$Release.getString(-17339753921652L));
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // The delegate reports schema version 1. The two strings are the identity hashes
        // RoomOpenHelper compares with the ones stored in the database file.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(configuration, new ChannelDatabaseDelegate(1), Deobfuscator$sources$Release.getString(-17374113660020L), Deobfuscator$sources$Release.getString(-16570954775668L));
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(roomOpenHelper);
        // RoomOpenHelper is set as the helper's callback, so create, open and upgrade events reach
        // the delegate below.
        return configuration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public void clearAllTables() {
        // Rejects a call on the main thread unless the Room configuration allows main-thread
        // queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Deletes every row of the tracked table inside a transaction. The table name is the
            // same string given to the invalidation tracker.
            _db.execSQL("DELETE FROM `" + Deobfuscator$sources$Release.getString(-17339753921652L) + "`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public ChannelDao getChannelDao() {
        ChannelDao channelDao;
        // Returns at once without locking once the DAO exists. The second null check inside
        // synchronized stops two threads from each creating one.
        if (this._channelDao != null) {
            return this._channelDao;
        }
        synchronized (this) {
            if (this._channelDao == null) {
                this._channelDao = new ChannelDao_Impl(this);
            }
            channelDao = this._channelDao;
        }
        return channelDao;
    }

    class ChannelDatabaseDelegate extends RoomOpenHelper.Delegate {
        ChannelDatabaseDelegate(int version) {
            super(version);
        }

        @Override
        public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
            // Runs three statements in this fixed order through execSQL.
            supportSQLiteDatabase.execSQL(Deobfuscator$sources$Release.getString(-2723980213364L));
            supportSQLiteDatabase.execSQL(Deobfuscator$sources$Release.getString(-1319525907572L));
            supportSQLiteDatabase.execSQL(Deobfuscator$sources$Release.getString(-1547159174260L));
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
            // Runs one statement, then calls onDestructiveMigration on each callback, but only when
            // mCallbacks is non-null.
            supportSQLiteDatabase.execSQL(Deobfuscator$sources$Release.getString(-1061827869812L));
            if (ChannelData_Impl.this.mCallbacks != null) {
                int size = ChannelData_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    ChannelData_Impl.this.mCallbacks.get(i).onDestructiveMigration(supportSQLiteDatabase);
                }
            }
        }

        @Override
        protected void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
            // Forwards creation to each callback in list order; a null callback list is skipped.
            if (ChannelData_Impl.this.mCallbacks != null) {
                int size = ChannelData_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    ChannelData_Impl.this.mCallbacks.get(i).onCreate(supportSQLiteDatabase);
                }
            }
        }

        @Override
        public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
            // Stores the database in mDatabase before initialising the invalidation tracker and then
            // calling the callbacks.
            ChannelData_Impl.this.mDatabase = supportSQLiteDatabase;
            ChannelData_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
            if (ChannelData_Impl.this.mCallbacks != null) {
                int size = ChannelData_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    ChannelData_Impl.this.mCallbacks.get(i).onOpen(supportSQLiteDatabase);
                }
            }
        }

        @Override
        public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            // Removes FTS sync triggers before a migration runs.
            DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
        }

        @Override
        protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
            // Expected columns: each is built with a notNull flag and a primary key position. Only
            // the first has primary key position 1, and only the fourth allows null.
            HashMap<String, TableInfo.Column> hashMap = new HashMap<>(5);
            hashMap.put(Deobfuscator$sources$Release.getString(-95460228212L), new TableInfo.Column(Deobfuscator$sources$Release.getString(-91165260916L), Deobfuscator$sources$Release.getString(-104050162804L), true, 1, null, 1));
            hashMap.put(Deobfuscator$sources$Release.getString(-125524999284L), new TableInfo.Column(Deobfuscator$sources$Release.getString(-31035718772L), Deobfuscator$sources$Release.getString(-39625653364L), true, 0, null, 1));
            hashMap.put(Deobfuscator$sources$Release.getString(-215719312500L), new TableInfo.Column(Deobfuscator$sources$Release.getString(-241489116276L), Deobfuscator$sources$Release.getString(-164179704948L), true, 0, null, 1));
            hashMap.put(Deobfuscator$sources$Release.getString(-185654541428L), new TableInfo.Column(Deobfuscator$sources$Release.getString(-391812971636L), Deobfuscator$sources$Release.getString(-323093494900L), false, 0, null, 1));
            hashMap.put(Deobfuscator$sources$Release.getString(-494892186740L), new TableInfo.Column(Deobfuscator$sources$Release.getString(-542136826996L), Deobfuscator$sources$Release.getString(-434762644596L), true, 0, null, 1));
            // No foreign keys or indices are expected, so the table read back must have none
            // either for the two to be equal.
            TableInfo tableInfo = new TableInfo(Deobfuscator$sources$Release.getString(-469122382964L), hashMap, new HashSet<>(0), new HashSet<>(0));
            TableInfo existing = TableInfo.read(supportSQLiteDatabase, Deobfuscator$sources$Release.getString(-17133595491444L));
            if (tableInfo.equals(existing)) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            // On a mismatch, valid is false and the message holds both the expected and the found
            // table description; Room then fails the open with that message.
            return new RoomOpenHelper.ValidationResult(false, Deobfuscator$sources$Release.getString(-17167955229812L) + tableInfo + Deobfuscator$sources$Release.getString(-17451423071348L) + existing);
        }
    }
}
