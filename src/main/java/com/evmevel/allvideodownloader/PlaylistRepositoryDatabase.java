/*
 * Keeps playlists in an in-memory map keyed by id and mirrors changes to the Room DAO through the
 * given executor. A mutating call that finds its playlist updates the map at once under the map's
 * lock. It then queues a task that writes or deletes the row, fires the ready callback and
 * notifies listeners on the main thread. The constructor queues a load of the stored rows, so
 * reads made just after construction can see an empty map until that task has run. Reads never
 * touch the DAO.
 */
package com.evmevel.allvideodownloader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

public final class PlaylistRepositoryDatabase implements PlaylistRepository {
    private final Executor executor;
    /**
     * Not guarded by a lock; notifyListeners only iterates over it on the main thread.
     */
    private final ArrayList<PlaylistRepository.RepositoryChangeListener> listeners = new ArrayList<>();
    private final MainThreadPost mainThreadPost;
    public final PlaylistDao playlistDao;
    /**
     * Also serves as the lock for every map write and for the initial load.
     */
    public final HashMap<String, Playlist> playlistsById = new HashMap<>();
    private final DatabaseReadyCallback readyCallback;

    static final class LoadPlaylistsTask implements Runnable {
        final PlaylistRepositoryDatabase repository;

        LoadPlaylistsTask(PlaylistRepositoryDatabase repository) {
            this.repository = repository;
        }

        @Override
        public final void run() {
            // Holding the map lock across the DAO read makes savePlaylist, delete and
            // renamePlaylist wait on other threads until the load finishes.
            synchronized (this.repository.playlistsById) {
                List<Playlist> playlists = this.repository.loadPlaylists();
                // Playlists put before the DAO read returns are newer than their stored rows, so they
                // are kept; a read that throws leaves the map as it was.
                for (Playlist playlist : playlists) {
                    this.repository.playlistsById.putIfAbsent(playlist.getId(), playlist);
                }
                this.repository.notifyListeners();
            }
        }
    }

    static final class NotifyListenersTask implements Runnable {
        final PlaylistRepositoryDatabase repository;

        NotifyListenersTask(PlaylistRepositoryDatabase repository) {
            this.repository = repository;
        }

        @Override
        public final void run() {
            this.repository.notifyListeners();
        }
    }

    static final class PlaylistDeleteTask implements Runnable {
        final PlaylistRepositoryDatabase repository;
        final Playlist playlist;

        PlaylistDeleteTask(PlaylistRepositoryDatabase repository, Playlist playlist) {
            this.repository = repository;
            this.playlist = playlist;
        }

        @Override
        public final void run() {
            // Deletes the row for the playlist object captured at delete time, which is already
            // gone from the map.
            this.repository.playlistDao.delete(this.playlist);
            this.repository.notifyDatabaseReady();
            this.repository.notifyListeners();
        }
    }

    static final class PlaylistSaveTask implements Runnable {
        final PlaylistRepositoryDatabase repository;
        final Playlist playlist;

        PlaylistSaveTask(PlaylistRepositoryDatabase repository, Playlist playlist) {
            this.repository = repository;
            this.playlist = playlist;
        }

        @Override
        public final void run() {
            // With a serial executor, saves reach the DAO in call order, so the last edit of a
            // playlist is the last row written.
            this.repository.playlistDao.insert(this.playlist);
            this.repository.notifyDatabaseReady();
            this.repository.notifyListeners();
        }
    }

    static final class PlaylistUpdateTask implements Runnable {
        final PlaylistRepositoryDatabase repository;
        final Playlist playlist;

        PlaylistUpdateTask(PlaylistRepositoryDatabase repository, Playlist playlist) {
            this.repository = repository;
            this.playlist = playlist;
        }

        @Override
        public final void run() {
            // Same steps as PlaylistSaveTask, applied to the renamed copy built in renamePlaylist.
            this.repository.playlistDao.insert(this.playlist);
            this.repository.notifyDatabaseReady();
            this.repository.notifyListeners();
        }
    }

    public PlaylistRepositoryDatabase(MainThreadPost mainThreadPost, PlaylistDao playlistDao, Executor executor, DatabaseReadyCallback databaseReadyCallback) {
        this.mainThreadPost = mainThreadPost;
        this.playlistDao = playlistDao;
        this.executor = executor;
        this.readyCallback = databaseReadyCallback;
        // Queued before any write, so on a serial executor the load runs first.
        executor.execute(new LoadPlaylistsTask(this));
    }

    private final void savePlaylist(Playlist playlist) {
        // The map changes synchronously, so findById and get see the new playlist before the
        // database write runs.
        synchronized (this.playlistsById) {
            this.playlistsById.put(playlist.getId(), playlist);
        }
        this.executor.execute(new PlaylistSaveTask(this, playlist));
    }

    @Override
    public void addListener(PlaylistRepository.RepositoryChangeListener listener) {
        // Adding the same listener twice has no effect, so it is called once per change.
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    @Override
    public void addVideo(String playlistId, String videoId) {
        Playlist playlist = findById(playlistId);
        if (playlist != null) {
            // The result of withVideo is stored under the same id and replaces the old entry. An
            // unknown id is ignored.
            savePlaylist(Playlist.FACTORY.withVideo(playlist, videoId));
        }
    }

    @Override
    public Playlist createPlaylist(String name) {
        // The id is chosen by Playlist.FACTORY.create, so callers read it from the returned
        // object, as PlaylistImportManagerImpl does.
        Playlist newPlaylist = Playlist.FACTORY.create(name);
        savePlaylist(newPlaylist);
        return newPlaylist;
    }

    @Override
    public void delete(String playlistId) {
        Playlist playlist = findById(playlistId);
        if (playlist != null) {
            synchronized (this.playlistsById) {
                this.playlistsById.remove(playlist.getId());
            }
            this.executor.execute(new PlaylistDeleteTask(this, playlist));
        }
    }

    @Override
    public Playlist findById(String id) {
        // Looks only in the in-memory map. It returns null for an unknown id, or for a stored
        // playlist the initial load has not added yet.
        return this.playlistsById.get(id);
    }

    @Override
    public List<Playlist> get() {
        // Returns a copy in HashMap iteration order, which is not creation order.
        return new ArrayList(this.playlistsById.values());
    }

    public final List<Playlist> loadPlaylists() {
        // Called only from LoadPlaylistsTask, on the executor thread.
        return new ArrayList(this.playlistDao.getAll());
    }

    public final void notifyDatabaseReady() {
        // Runs on the executor thread after each write or delete task, before listeners are
        // notified.
        this.readyCallback.onDatabaseReady();
    }

    // Listeners are always called on the main thread
    public final void notifyListeners() {
        // Off the main thread, this posts itself as a NotifyListenersTask and returns, so the
        // listeners run later and once, on the main thread.
        if (!this.mainThreadPost.isOnMainThread()) {
            MainThreadPost.DefaultImpls.postWithDefaults(this.mainThreadPost, new NotifyListenersTask(this), 0L, 2, null);
            return;
        }
        for (PlaylistRepository.RepositoryChangeListener listener : this.listeners) {
            listener.onChanged();
        }
    }

    @Override
    public void removeListener(PlaylistRepository.RepositoryChangeListener listener) {
        this.listeners.remove(listener);
    }

    @Override
    public void removeVideo(String playlistId, String videoId) {
        Playlist playlist = findById(playlistId);
        if (playlist != null) {
            savePlaylist(Playlist.FACTORY.withoutVideo(playlist, videoId));
        }
    }

    @Override
    public void renamePlaylist(String playlistId, String name) {
        // Unlike addVideo, this updates the map inline and queues PlaylistUpdateTask instead of
        // calling savePlaylist. The resulting map entry and DAO write are the same.
        Playlist playlist = findById(playlistId);
        if (playlist != null) {
            Playlist renamed = Playlist.FACTORY.withName(playlist, name);
            synchronized (this.playlistsById) {
                this.playlistsById.put(playlist.getId(), renamed);
            }
            this.executor.execute(new PlaylistUpdateTask(this, renamed));
        }
    }

    public interface DatabaseReadyCallback {
        void onDatabaseReady();
    }
}
