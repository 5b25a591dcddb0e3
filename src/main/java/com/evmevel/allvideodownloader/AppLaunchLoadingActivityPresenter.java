/*
 * Drives a loading screen. On attach it subscribes to theme changes and paints the current theme
 * through the view. It then proceeds at once if the remote config's help flag is already set, or
 * waits for a config fetch callback. The two nested listener classes only forward their callbacks
 * back into the presenter. onDetach removes both listeners, so onAttach and onDetach are meant to
 * be called in pairs. Proceeding advances the onboarding manager and then asks the view to
 * navigate.
 */
package com.evmevel.allvideodownloader;

import android.os.Build;

public final class AppLaunchLoadingActivityPresenter implements LoadingPresenter {

    private final AppLaunchLoadingActivityContract view;
    private final OnBoardingManager onBoardingManager;
    private final RemoteConfig remoteConfig;
    private final ThemeManager themeManager;
    /**
     * Built during field initialization, before the constructor body runs; the listener only
     * stores this reference, so no presenter field is read at that point.
     */
    private final ConfigLoadListener configListener = createConfigListener();
    private final ThemeUpdateListener themeListener = createThemeListener();

    public AppLaunchLoadingActivityPresenter(AppLaunchLoadingActivityContract view, OnBoardingManager onBoardingManager, RemoteConfig remoteConfig, ThemeManager themeManager) {
        this.view = view;
        this.onBoardingManager = onBoardingManager;
        this.remoteConfig = remoteConfig;
        this.themeManager = themeManager;
    }

    private ConfigLoadListener createConfigListener() {
        return new ConfigLoadListener(this);
    }

    private ThemeUpdateListener createThemeListener() {
        return new ThemeUpdateListener(this);
    }

    private void applyTheme() {
        applyThemeColors();
    }

    @Override
    public void onDetach() {
        this.remoteConfig.removeFetchListener(this.configListener);
        this.themeManager.removeListener(this.themeListener);
    }

    @Override
    public void onAttach() {
        this.themeManager.addListener(this.themeListener);
        applyTheme();
        // When the flag is already true, no fetch listener is registered at all; otherwise
        // onConfigLoaded is reached only through ConfigLoadListener.
        if (this.remoteConfig.isHelpEnabled()) {
            onConfigLoaded();
        } else {
            this.remoteConfig.addFetchListener(this.configListener);
        }
    }

    public final void onConfigLoaded() {
        // Rechecked because the fetch callback can arrive while the flag is still false; in that
        // case nothing happens and the listener stays registered until onDetach.
        if (!this.remoteConfig.isHelpEnabled()) {
            return;
        }
        this.onBoardingManager.proceed();
        this.view.navigateToNext();
    }

    public final void applyThemeColors() {
        Theme theme = this.themeManager.getTheme();
        this.view.setTextPrimaryColorRes(theme.getTextPrimaryColorRes());
        this.view.setLightStatusBar(theme.isLightStatusBar());
        // The status bar color is applied only on API 21 and above, while text color,
        // light-status-bar mode and window background are applied on every version.
        if (Build.VERSION.SDK_INT >= 21) {
            this.view.setStatusBarColor(theme.getStatusBarColor());
        }
        this.view.setWindowBackground(theme.getWindowBackground());
    }

    /**
     * Bridges RemoteConfig change notifications to onConfigLoaded; the same instance is added in
     * onAttach and removed in onDetach.
     */
    public static final class ConfigLoadListener implements RemoteConfig.ConfigListener {

        final AppLaunchLoadingActivityPresenter presenter;

        ConfigLoadListener(AppLaunchLoadingActivityPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onConfigChanged() {
            this.presenter.onConfigLoaded();
        }
    }

    /**
     * Re-applies all theme colors whenever the theme manager reports a change while the presenter
     * is attached.
     */
    public static final class ThemeUpdateListener implements ThemeManager.ThemeChangeListener {

        final AppLaunchLoadingActivityPresenter presenter;

        ThemeUpdateListener(AppLaunchLoadingActivityPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onThemeChanged() {
            this.presenter.applyThemeColors();
        }
    }

}
