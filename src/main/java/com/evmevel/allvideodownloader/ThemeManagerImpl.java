/*
 * Keeps the theme mode as an int, persists it in the given SharedPreferences under one key, and
 * returns one of two fixed Theme objects. The constructor loads the stored mode, defaulting to
 * light when none is stored. setDarkMode writes the new mode, then calls every registered listener
 * in registration order. Companion supplies the preferences file name that ThemeModule opens.
 */
package com.evmevel.allvideodownloader;

import android.content.SharedPreferences;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.ArrayList;
import java.util.Iterator;

public final class ThemeManagerImpl implements ThemeManager {

    public static final Companion Companion;

    private int themeMode; // 0 为浅色，其他为暗色
    private final Theme lightTheme = new LightTheme(); // 浅色主题
    private final Theme darkTheme = (Theme)new DarkTheme(); // 暗色主题

    private ArrayList<ThemeChangeListener> listeners = new ArrayList<ThemeChangeListener>(); // 主题变化监听器

    private final SharedPreferences preferences; // 保存主题模式

    static {
        Deobfuscator$sources$Release.a(-409096605891700L);
        Companion = new Companion();
    }

    public final boolean isDarkMode() {
        return this.themeMode != 0;
    }

    @Override
    public final Theme getTheme() {
        return (Theme)(this.themeMode == 0 ? this.lightTheme : this.darkTheme);
    }


    public final void removeListener(ThemeManager.ThemeChangeListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * Duplicates are ignored, so each listener is called once per change.
     */
    public final void addListener(ThemeManager.ThemeChangeListener listener) {
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    /**
     * Listeners are notified on every call, even when the mode does not change. apply() updates
     * the in-memory preferences at once and writes to disk in the background.
     */
    public final void setDarkMode(boolean isDarkMode) {
        byte mode;
        if (isDarkMode) {
            mode = 1;
        } else {
            mode = 0;
        }

        this.themeMode = mode;
        this.preferences.edit().putInt(Deobfuscator$sources$Release.a(-410015728893044L), this.themeMode).apply();
        Iterator iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            ThemeManager.ThemeChangeListener listener = (ThemeManager.ThemeChangeListener)iterator.next();
            listener.onThemeChanged();
        }

    }

    public ThemeManagerImpl(SharedPreferences preferences) {
        super();
        this.preferences = preferences;
        // Reads the same key that setDarkMode writes, giving 0 (light) when nothing is stored yet.
        this.themeMode = this.preferences.getInt(Deobfuscator$sources$Release.a(-410007138958452L), 0);
    }

    public static final class Companion {
        /**
         * File name that ThemeModule passes to getSharedPreferences.
         */
        public final String getPreferenceName() {
            return Deobfuscator$sources$Release.a(-410071563467892L);
        }

        private Companion() {
        }
    }
}
