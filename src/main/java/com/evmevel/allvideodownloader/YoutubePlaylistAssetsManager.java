/*
 * Supplies the playlist categories to show, with a boolean choosing between two sets.
 */
package com.evmevel.allvideodownloader;

import java.util.List;

public interface YoutubePlaylistAssetsManager {
    List<YoutubePlaylistAssets> getAssets(boolean isGlobalSearch);
}
