/*
 * Wires up the playlist repository. providePlaylistRepository restores the database file first,
 * then builds a Room-backed PlaylistRepositoryDatabase. It passes in a callback that backs the
 * file up when write tasks finish. DatabaseProvider holds no state and is reached through the
 * static databaseProvider field.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.os.AsyncTask;

import androidx.room.Room;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public final class PlaylistModule {
    /**
     * Only this class can construct DatabaseProvider, so this field is the one instance.
     */
    public static final DatabaseProvider databaseProvider = new DatabaseProvider();

    public static final class DatabaseProvider {
        private DatabaseProvider() {
        }

        public final PlaylistRepositoryDatabase provideDatabase(Context context, MainThreadPost mainThreadPost, String databaseName, PlaylistRepositoryDatabase.DatabaseReadyCallback restoreCallback) {
            // Builds a new Room database on every call. The repository keeps only the DAO and runs
            // its work one task at a time, in order, on AsyncTask's serial executor.
            return new PlaylistRepositoryDatabase(mainThreadPost, ((PlaylistDatabase) Room.databaseBuilder(context, PlaylistDatabase.class, databaseName).build()).playlistDao(), AsyncTask.SERIAL_EXECUTOR, restoreCallback);
        }
    }

    // Backs up the database file after each write
    public static final class DatabaseRestoreCallback implements PlaylistRepositoryDatabase.DatabaseReadyCallback {
        final YApp app;
        final PlaylistRestoreDatabaseFile restoreFile;

        DatabaseRestoreCallback(PlaylistRestoreDatabaseFile restoreFile, YApp app) {
            this.restoreFile = restoreFile;
            this.app = app;
        }

        @Override // com.evmevel.allvideodownloader.PlaylistRepositoryDatabase.DatabaseReadyCallback
        public void onDatabaseReady() {
            // Runs on the executor thread that just finished the DAO write or delete, not on the
            // main thread.
            this.restoreFile.backupDatabase(this.app);
        }
    }

    public final PlaylistRepository providePlaylistRepository(YApp yApp) {
        MainThreadPost mainThreadPost = ApplicationGraph.provider.getMainThreadPost();
        // The same restore-file object serves the restore now and every later backup through the
        // callback below.
        PlaylistRestoreDatabaseFile playlistRestoreDatabaseFile = new PlaylistRestoreDatabaseFile(Deobfuscator$sources$Release.getString(-509658970160244L), ApplicationGraph.provider.providePermissionManager());
        // Runs synchronously on the calling thread, before the database is built.
        playlistRestoreDatabaseFile.restoreDatabase(yApp);
        return databaseProvider.provideDatabase(yApp, mainThreadPost, Deobfuscator$sources$Release.getString(-509886603426932L), new DatabaseRestoreCallback(playlistRestoreDatabaseFile, yApp));
    }
}
