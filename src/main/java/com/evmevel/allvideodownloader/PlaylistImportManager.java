/*
 * Contract for starting a playlist import from an id and a display name.
 */
package com.evmevel.allvideodownloader;

public interface PlaylistImportManager {
    void importPlaylist(String playlistId, String playlistName);
}
