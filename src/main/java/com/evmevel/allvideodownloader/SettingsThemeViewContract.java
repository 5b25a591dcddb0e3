/*
 * Callbacks through which a theme presenter pushes dark-mode state and color resources into a
 * view.
 */
package com.evmevel.allvideodownloader;

public interface SettingsThemeViewContract {
    void setBackgroundColorRes(int backgroundRes);

    void setDarkModeChecked(boolean checked);

    void setTextPrimaryColorRes(int primaryRes);

    void setTextSecondaryColorRes(int secondaryRes);
}
