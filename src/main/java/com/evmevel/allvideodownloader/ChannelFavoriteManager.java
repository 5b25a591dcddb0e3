/*
 * Stores favorite channel ids, answers membership queries, returns the id list, and notifies
 * registered listeners of changes.
 */
package com.evmevel.allvideodownloader;

import java.util.List;

public interface ChannelFavoriteManager {
    void addFavorite(String id);

    void addListener(FavoriteChangeListener favoriteChangeListener);

    List<String> getIds();

    boolean isFavorite(String id);

    void removeFavorite(String id);

    void removeListener(FavoriteChangeListener favoriteChangeListener);

    interface FavoriteChangeListener {
        void onFavoritesChanged();
    }
}
