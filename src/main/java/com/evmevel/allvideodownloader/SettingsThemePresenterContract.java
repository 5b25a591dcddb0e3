package com.evmevel.allvideodownloader;

/**
 * Presenter of the dark-mode settings card.
 */
public interface SettingsThemePresenterContract {
    void onAttach();

    void onDetach();

    void setDarkMode(boolean enabled);
}
