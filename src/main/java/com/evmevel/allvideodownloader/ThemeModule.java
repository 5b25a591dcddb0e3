/*
 * Builds a ThemeManager backed by a private SharedPreferences file whose name comes from
 * ThemeManagerImpl.Companion.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.content.SharedPreferences;

public final class ThemeModule {
    private final Context context;

    /**
     * Each call opens the preferences and returns a new ThemeManagerImpl; mode 0 is
     * Context.MODE_PRIVATE.
     */
    public final ThemeManager provideThemeManager() {
        Context context = this.context;
        String preferenceName = ThemeManagerImpl.Companion.getPreferenceName();
        SharedPreferences preferences = context.getSharedPreferences(preferenceName, 0);
        return (ThemeManager)(new ThemeManagerImpl(preferences));
    }

    public ThemeModule(Context context) {
        super();
        this.context = context;
    }
}
