/*
 * Parses a playlist response body into videos by handing it to
 * YoutubePlaylistUtils.parseInitialVideos.
 */
package com.evmevel.allvideodownloader;

import java.util.List;

class PlaylistImportUtils {
    PlaylistImportUtils() {
    }

    static List<Video1> parseVideos(String body) {
        return YoutubePlaylistUtils.parseInitialVideos(body);
    }
}
