/*
 * Builds FavoriteManagerImpl from the collaborators in ApplicationGraph.provider and a dedicated
 * SharedPreferences file. It first moves any favourites string left in the default preferences
 * into that file.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public final class FavoriteModule {

    private final SharedPreferences openPrefs(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        return context.getSharedPreferences(Deobfuscator$sources$Release.a(-546733127859316L), 0);
    }

    /**
     * Copies the old value into the new preferences, then clears the old key by writing null,
     * which SharedPreferences treats as removal, so the move happens only once. Both writes use
     * apply.
     */
    private final SharedPreferences migrateLegacyPrefs(Context context) {
        SharedPreferences oldPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences newPrefs = openPrefs(context);
        String data = oldPrefs.getString(Deobfuscator$sources$Release.a(-546939286289524L), null);
        if (data != null) {
            SharedPreferences.Editor editor = newPrefs.edit();
            editor.putString(Deobfuscator$sources$Release.a(-546999415831668L), data).apply();
            oldPrefs.edit().putString(Deobfuscator$sources$Release.a(-546939286289524L), null).apply();
        }
        return newPrefs;
    }

    public final FavoriteManager createFavoriteManager(YApp app, VideoRepository repository) {
        ApplicationGraph.GraphAccessor accessor = ApplicationGraph.provider;
        return new FavoriteManagerImpl(accessor.provideFileManager(), accessor.getMainThreadPost(), accessor.providePermissionManager(), migrateLegacyPrefs(app), repository);
    }
}
