/*
 * Callbacks the home list presenter uses to push items and build tiles.
 */
package com.evmevel.allvideodownloader;

import java.util.List;

public interface HomeVideoListViewContract {
    VideosAdapter.TilesModel buildTiles(boolean suspended);

    void showItems(List<? extends Object> list);
}
