/*
 * Applies theme colours to a target and reapplies them on every store change while started, and
 * forwards activity attach and detach through an event bus. onStart registers the listener and
 * applies the store's current theme at once, and onStop unregisters it. Both activity callbacks
 * post the same ActivityHolder event, so subscribers cannot tell attach from detach by the event
 * alone.
 */
package com.milevik.app;

import android.app.Activity;

import app.core.AbstractThemeBase;
import app.core.ActivityLifecycleHook;
import app.core.LightThemeConfig;
import app.core.ThemeTarget;

public final class ThemeApplier implements ActivityLifecycleHook
{
    public final ThemeTarget target;
    public final Object tag;
    public final ActivityEventBus eventBus;
    public final DownloadManager themeStore;
    /**
     * Created during field initialization with this; it only keeps the reference until onStart
     * registers it.
     */
    public final ThemeListener themeListener = createThemeListener();

    public ThemeApplier(ThemeTarget themeTarget, Object obj, ActivityEventBus activityEventBus, DownloadManager configStore)
    {
        target = themeTarget;
        tag = obj;
        eventBus = activityEventBus;
        themeStore = configStore;
    }

    @Override
    public void onActivityAttached(Activity activity)
    {
        dispatchActivity(activity);
    }

    @Override
    public void onStart()
    {
        themeStore.addListener(themeListener);
        applyThemeDefaults(this, null, 1, null);
    }

    @Override
    public void onActivityDetached(Activity activity)
    {
        dispatchActivity(activity);
    }

    @Override
    public void onStop()
    {
        themeStore.removeListener(themeListener);
    }

    public final ThemeListener createThemeListener()
    {
        return new ThemeListener(this);
    }

    public final void dispatchActivity(Activity activity)
    {
        // Wraps the activity in a new holder on each call; the holder keeps a reference to the
        // activity itself.
        eventBus.post(new ActivityHolder(activity));
    }

    public final void applyTheme(AbstractThemeBase theme)
    {
        // The divider resource feeds the primary text colour, the same way SettingsApplier uses
        // it.
        target.setTextPrimaryColorRes(theme.getDividerRes());
        target.setHintRes(theme.getHintRes());
        target.setShadowRes(theme.getShadowRes());
        // Light mode is decided by type alone: true exactly when the theme is a LightThemeConfig
        // or one of its subclasses.
        target.setLight(theme instanceof LightThemeConfig);
    }

    // Bit 0 of flags replaces the given theme with the store's current one.
    public static void applyThemeDefaults(ThemeApplier applier, AbstractThemeBase abstractThemeBase, int flags, Object obj)
    {
        // With bit 0 clear, the theme must be non-null, because applyTheme dereferences it.
        if((flags & 1) != 0)
            abstractThemeBase = applier.themeStore.getCurrentTheme();
        applier.applyTheme(abstractThemeBase);
    }

    public static final class ThemeListener implements DownloadManager.Listener
    {
        public final ThemeApplier applier;

        public ThemeListener(ThemeApplier applier)
        {
            this.applier = applier;
        }

        @Override
        public void onChanged()
        {
            applyThemeDefaults(applier, null, 1, null);
        }
    }

    public static final class ActivityHolder implements ActivityEventBus.Event
    {
        public final Activity activity;

        public ActivityHolder(Activity activity)
        {
            this.activity = activity;
        }
    }
}
