/*
 * Builds the history manager. It opens a named preferences file, moves a value still held in the
 * default preferences into it, and passes the result to a new HistoryManagerImpl. The file,
 * main-thread and permission services come from ApplicationGraph.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import org.jetbrains.annotations.NotNull;

public final class HistoryModule {
    @NotNull
    private final Context context;

    public HistoryModule(@NotNull Context context) {
        super();
        this.context = context;
    }

    private final SharedPreferences openPreferences(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        return context.getSharedPreferences(Deobfuscator$sources$Release.a(-557620869954676L), 0);
    }

    /**
     * Runs on every createHistoryManager call but copies only while the default preferences still
     * hold the value. Writing null removes that key, so later calls find nothing and return the
     * new preferences unchanged.
     */
    private final SharedPreferences migrateLegacyPreferences(Context context) {
        SharedPreferences oldPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences newPreferences = openPreferences(context);
        String prevValue = oldPreferences.getString(Deobfuscator$sources$Release.a(-557822733417588L), null);
        if (prevValue != null) {
            newPreferences.edit().putString(Deobfuscator$sources$Release.a(-557857093155956L), prevValue).apply();
            oldPreferences.edit().putString(Deobfuscator$sources$Release.a(-557754013940852L), null).apply();
        }

        return newPreferences;
    }

    @NotNull
    public final HistoryManager createHistoryManager() {
        ApplicationGraph.GraphAccessor graph = ApplicationGraph.provider;
        FileManager fileManager = graph.provideFileManager();
        MainThreadPost mainThreadPost = graph.getMainThreadPost();
        PermissionManager permissionManager = graph.providePermissionManager();
        return new HistoryManagerImpl(fileManager, mainThreadPost, permissionManager, this.migrateLegacyPreferences(this.context));
    }
}
