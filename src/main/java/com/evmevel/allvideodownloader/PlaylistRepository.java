/*
 * Contract for storing playlists. Callers can create, rename and delete playlists, add or remove
 * videos by id, read playlists back, and register listeners that are told when the contents
 * change.
 */
package com.evmevel.allvideodownloader;

import java.util.List;

public interface PlaylistRepository {
    void addListener(RepositoryChangeListener listener);

    void addVideo(String playlistId, String videoId);

    Playlist createPlaylist(String name);

    void delete(String playlistId);

    Playlist findById(String playlistId);

    List<Playlist> get();

    void removeListener(RepositoryChangeListener listener);

    void removeVideo(String playlistId, String videoId);

    void renamePlaylist(String playlistId, String name);

    public interface RepositoryChangeListener {
        void onChanged();
    }
}
