/*
 * Builds the favorites manager on a private SharedPreferences file whose name comes from
 * ChannelFavoriteManagerImpl.KEYS. Each call returns a new manager that loads the ids stored in
 * that file.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.content.SharedPreferences;

public final class ChannelFavoriteModule {
    private final Context context;

    public ChannelFavoriteModule(Context context) {
        this.context = context;
    }

    public final ChannelFavoriteManager provideFavoriteManager() {
        String preferencesName = ChannelFavoriteManagerImpl.KEYS.getPreferencesName();
        SharedPreferences sharedPreferences = this.context.getSharedPreferences(preferencesName, 0);
        return new ChannelFavoriteManagerImpl(sharedPreferences);
    }
}
