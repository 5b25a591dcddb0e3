/*
 * Keeps the onboarding screen's background and system bars in step with the ThemeManager's current
 * theme. start() registers a change listener and applies the theme at once. stop() unregisters the
 * listener, so start() and stop() must be paired to avoid leaving a listener attached to the
 * presenter. Every theme change re-reads the theme from the manager rather than receiving it.
 */
package com.evmevel.allvideodownloader;

import android.os.Build;

/** Applies the active {@link Theme} to the OnBoarding screen and re-applies it whenever the theme changes. */
public final class OnBoardingActivityPresenter implements OnBoardingPresenter {
    private final OnBoardingActivityContract view;
    private final ThemeManager themeManager;
    /**
     * This field initializer runs before the constructor body. That is harmless here, because the
     * callback only keeps a reference to the presenter.
     */
    private final PresenterThemeCallback themeCallback = createThemeCallback();

    public OnBoardingActivityPresenter(OnBoardingActivityContract view, ThemeManager themeManager) {
        this.view = view;
        this.themeManager = themeManager;
    }

    private PresenterThemeCallback createThemeCallback() {
        return new PresenterThemeCallback(this);
    }

    private void applyTheme(Theme theme) {
        view.setBackgroundColor(theme.getBackgroundColor());
        // Each bar setting is applied only from the API level that supports it: status bar colour
        // from 21, light or dark status bar icons from 23, navigation bar colour and icons from
        // 26.
        int i = Build.VERSION.SDK_INT;
        if (i >= 21) {
            view.setStatusBarColor(theme.getBackgroundColor());
        }
        if (i >= 23) {
            view.setDarkStatusBar(themeManager.isDarkMode());
        }
        if (i >= 26) {
            view.setNavigationBarColor(theme.getBackgroundColor());
        }
        if (i >= 26) {
            view.setDarkNavigationBar(themeManager.isDarkMode());
        }
    }

    /**
     * Bit 1 of i replaces theme with themeManager.getTheme(), so both callers pass null and 1 to
     * apply the current theme. obj is ignored.
     */
    static /* synthetic */ void applyThemeWithDefault(OnBoardingActivityPresenter onBoardingActivityPresenter, Theme theme, int i, Object obj) {
        if ((i & 1) != 0) {
            theme = onBoardingActivityPresenter.themeManager.getTheme();
        }
        onBoardingActivityPresenter.applyTheme(theme);
    }

    @Override
    public void stop() {
        // The listener is removed so the presenter receives no theme changes while it is stopped.
        themeManager.removeListener(themeCallback);
    }

    @Override
    public void start() {
        // The listener is added before the first apply, so a theme change that arrives right after
        // start() is still applied.
        themeManager.addListener(themeCallback);
        applyThemeWithDefault(this, null, 1, null);
    }

    /** Re-applies the theme whenever the {@link ThemeManager} reports a theme change. */
    public static final class PresenterThemeCallback implements ThemeManager.ThemeChangeListener {
        final OnBoardingActivityPresenter presenter;

        PresenterThemeCallback(OnBoardingActivityPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onThemeChanged() {
            OnBoardingActivityPresenter.applyThemeWithDefault(presenter, null, 1, null);
        }
    }
}
