/*
 * Contract for a light or dark theme setting: read the mode and active Theme, switch the mode, and
 * register listeners told of each change.
 */
package com.evmevel.allvideodownloader;

public interface ThemeManager {


    boolean isDarkMode();

    Theme getTheme();

    void removeListener(ThemeChangeListener listener);

    void addListener(ThemeChangeListener listener);

    void setDarkMode(boolean isDarkMode);

    interface ThemeChangeListener {





        void onThemeChanged();
    }

    /** Other names of ThemeChangeListener. */
    interface ThemeChangeCallback extends ThemeChangeListener {
    }

    interface ThemeListener extends ThemeChangeListener {
    }
}
