/*
 * Keeps a theme settings view in step with a ThemeManager. On attach it registers a listener and
 * pushes the current theme, and each later theme change pushes it again. The dark-mode switch is
 * the only input, and it goes straight to the manager. onAttach and onDetach must be called in
 * pairs so that the listener added is the one removed.
 */
package com.evmevel.allvideodownloader;

public final class SettingsThemeViewPresenter implements SettingsThemePresenterContract {
    private final SettingsThemeViewContract view;
    private final ThemeManager themeManager;
    /**
     * Built in a field initializer and kept for the presenter's lifetime, so the object added in
     * onAttach is the same one removed in onDetach.
     */
    private final ThemeSettingsListener themeListener = createThemeListener();

    public SettingsThemeViewPresenter(SettingsThemeViewContract view, ThemeManager themeManager) {
        this.view = view;
        this.themeManager = themeManager;
    }

    /**
     * Dark-mode state comes from the manager, not from the theme argument, and the three color
     * resources come from the theme.
     */
    private final void applyTheme(Theme activeTheme) {
        view.setDarkModeChecked(themeManager.isDarkMode());
        view.setTextPrimaryColorRes(activeTheme.getTextPrimaryColorRes());
        view.setTextSecondaryColorRes(activeTheme.getTextSecondaryColorRes());
        view.setBackgroundColorRes(activeTheme.getBackgroundColorRes());
    }

    private final ThemeSettingsListener createThemeListener() {
        return new ThemeSettingsListener(this);
    }

    // Uses the manager's current theme when bit 0 of the mask is set.
    static void applyTheme$default(SettingsThemeViewPresenter presenter, Theme activeTheme, int mask, Object unused) {
        presenter.applyTheme((mask & 1) != 0 ? presenter.themeManager.getTheme() : activeTheme);
    }

    @Override
    public void onAttach() {
        themeManager.addListener(themeListener);
        // Passing null with mask 1 makes the helper read themeManager.getTheme(), so the view
        // shows the current theme right after registration.
        applyTheme$default(this, null, 1, null);
    }

    @Override
    public void onDetach() {
        themeManager.removeListener(themeListener);
    }

    @Override
    public void setDarkMode(boolean enabled) {
        // Nothing is pushed to the view here; any refresh reaches it through onThemeChanged.
        themeManager.setDarkMode(enabled);
    }

    public static final class ThemeSettingsListener implements ThemeManager.ThemeChangeListener {
        final SettingsThemeViewPresenter presenter;

        ThemeSettingsListener(SettingsThemeViewPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onThemeChanged() {
            SettingsThemeViewPresenter.applyTheme$default(presenter, null, 1, null);
        }
    }
}
