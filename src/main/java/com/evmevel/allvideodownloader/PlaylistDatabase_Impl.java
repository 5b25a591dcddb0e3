/*
 * Implements the Room database that stores playlists in one `playlist` table with the TEXT columns
 * id, name and videoIds. Room calls createOpenHelper to build the SQLite helper, and the nested
 * delegate creates, drops, opens and validates the schema through it. On open, the delegate stores
 * the handle in mDatabase and starts the invalidation tracker before any callbacks run. The
 * identity hash written into room_master_table is the same first hash given to RoomOpenHelper, so
 * a stored schema can be checked against this one. The DAO is created on first request and then
 * shared.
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

public final class PlaylistDatabase_Impl extends PlaylistDatabase {
    /**
     * Cached DAO. It is volatile so that the unlocked null check in playlistDao sees an instance
     * published by another thread.
     */
    private volatile PlaylistDao daoInstance;

    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so there are no shadow or view tables, and only `playlist` is
        // tracked for observers.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "playlist");
    }

    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate carries schema version 1. The first hash must match the one createAllTables
        // writes into room_master_table, or opening an existing file fails the identity check.
        RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new OpenHelperDelegate(1), "6c49e56097a3f6351cdb16dabb469e73", "fafc8cca9298a99aed80173c3836d63d");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(_openHelper);
        // The helper factory comes from the configuration. The name and callback set here decide
        // which file is opened and how its schema is created, migrated and checked.
        return configuration.sqliteOpenHelperFactory.create(builder.build());
    }

    class OpenHelperDelegate extends RoomOpenHelper.Delegate {
        OpenHelperDelegate(int version) {
            super(version);
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public void createAllTables(SupportSQLiteDatabase _db) {
            // All of a playlist's video ids are held in the single TEXT column videoIds.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `playlist` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `videoIds` TEXT NOT NULL, PRIMARY KEY(`id`))");
            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Stores the identity hash that RoomOpenHelper compares on later opens. INSERT OR
            // REPLACE keeps this a single row.
            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6c49e56097a3f6351cdb16dabb469e73')");
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public void dropAllTables(SupportSQLiteDatabase _db) {
            _db.execSQL("DROP TABLE IF EXISTS `playlist`");
            // Callbacks are told after the table is dropped, so they see the emptied database.
            if (PlaylistDatabase_Impl.this.mCallbacks != null) {
                int size = PlaylistDatabase_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    PlaylistDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(_db);
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        protected void onCreate(SupportSQLiteDatabase _db) {
            if (PlaylistDatabase_Impl.this.mCallbacks != null) {
                int size = PlaylistDatabase_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    PlaylistDatabase_Impl.this.mCallbacks.get(i).onCreate(_db);
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public void onOpen(SupportSQLiteDatabase _db) {
            // mDatabase is set before the tracker is initialised and before callbacks run, since
            // both work on the open database.
            PlaylistDatabase_Impl.this.mDatabase = _db;
            PlaylistDatabase_Impl.this.internalInitInvalidationTracker(_db);
            if (PlaylistDatabase_Impl.this.mCallbacks != null) {
                int size = PlaylistDatabase_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    PlaylistDatabase_Impl.this.mCallbacks.get(i).onOpen(_db);
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public void onPreMigrate(SupportSQLiteDatabase _db) {
            // Removes FTS sync triggers before a migration runs. The schema here defines no FTS
            // tables.
            DBUtil.dropFtsSyncTriggers(_db);
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
            HashMap<String, TableInfo.Column> _columnsPlaylist = new HashMap<>(3);
            // Mirrors createAllTables: each column is NOT NULL TEXT. id has primary-key position
            // 1, and the others have 0, meaning they are not part of the key.
            _columnsPlaylist.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            _columnsPlaylist.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
            _columnsPlaylist.put("videoIds", new TableInfo.Column("videoIds", "TEXT", true, 0, null, 1));
            TableInfo _infoPlaylist = new TableInfo("playlist", _columnsPlaylist, new HashSet(0), new HashSet(0));
            TableInfo _existingPlaylist = TableInfo.read(_db, "playlist");
            // Any difference in columns, types, nullability or key positions fails validation. The
            // message then shows both the expected and the found layout.
            if (_infoPlaylist.equals(_existingPlaylist)) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            return new RoomOpenHelper.ValidationResult(false, "playlist(com.evmevel.android.playlist.Playlist).\n Expected:\n" + _infoPlaylist + "\n Found:\n" + _existingPlaylist);
        }
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Rejects main-thread calls because the delete runs synchronously on the writable
        // database.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Deletes the rows but keeps the table. If the delete throws before
            // setTransactionSuccessful, endTransaction in finally rolls it back.
            _db.execSQL("DELETE FROM `playlist`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override // com.evmevel.allvideodownloader.PlaylistDatabase
    public PlaylistDao playlistDao() {
        PlaylistDao playlistDao;
        // Double-checked locking. The fast path skips the lock once the DAO exists, and the second
        // check inside the lock stops two threads from each creating one.
        if (this.daoInstance != null) {
            return this.daoInstance;
        }
        synchronized (this) {
            if (this.daoInstance == null) {
                this.daoInstance = new PlaylistDao_Impl(this);
            }
            playlistDao = this.daoInstance;
        }
        return playlistDao;
    }
}
