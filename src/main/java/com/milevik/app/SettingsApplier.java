/*
 * Pushes the current theme's colours and flags to the playback controls and keeps them in step
 * with the store. onStart registers a listener and applies the store's theme right away. Every
 * change notification reads the current theme again and reapplies it, until onStop removes the
 * listener.
 */
package com.milevik.app;

import android.os.Build;

import app.core.AbstractThemeBase;
import app.core.PlaybackControls;
import app.core.StartStopHook;

public final class SettingsApplier implements StartStopHook
{
    public final PlaybackControls controls;
    public final DownloadManager themeStore;
    public final SettingsListener settingsListener = createListener();

    public SettingsApplier(PlaybackControls playbackControls, DownloadManager configStore)
    {
        controls = playbackControls;
        themeStore = configStore;
    }

    @Override
    public void onStop()
    {
        themeStore.removeListener(settingsListener);
    }

    @Override
    public void onStart()
    {
        themeStore.addListener(settingsListener);
        applySettingsDefaults(this, null, 1, null);
    }

    public final SettingsListener createListener()
    {
        return new SettingsListener(this);
    }

    /**
     * Copies five theme values into the controls; the divider resource is passed to
     * setTextPrimaryColorRes as it stands.
     */
    public final void applySettings(AbstractThemeBase theme)
    {
        int textColor = theme.getTextColorRes();
        int flagRes = theme.getFlagRes();
        int background = theme.getBackgroundRes();
        boolean dark = theme.isDark();
        int dividerRes = theme.getDividerRes();
        controls.setTextColorRes(textColor);
        controls.setFlagRes(flagRes);
        controls.setBackgroundRes(background);
        // The dark flag is applied only on API level M and above; older devices keep whatever the
        // controls already had.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            controls.setDark(dark);
        controls.setTextPrimaryColorRes(dividerRes);
    }

    // Bit 0 of flags replaces the given theme with the store's current one.
    public static void applySettingsDefaults(SettingsApplier applier, AbstractThemeBase theme, int flags, Object obj)
    {
        // With bit 0 clear, the theme argument is used directly and must be non-null, since
        // applySettings dereferences it.
        if((flags & 1) != 0)
            theme = applier.themeStore.getCurrentTheme();
        applier.applySettings(theme);
    }

    public static final class SettingsListener implements DownloadManager.Listener
    {
        public final SettingsApplier applier;

        public SettingsListener(SettingsApplier applier)
        {
            this.applier = applier;
        }

        @Override
        public void onChanged()
        {
            applySettingsDefaults(applier, null, 1, null);
        }
    }
}
