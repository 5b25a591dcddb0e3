/*
 * Keeps the list screen's empty-text color in step with the current theme and decides between list
 * and empty visibility for channel lists. attach registers a theme listener and applies the
 * current theme at once, and detach removes that same listener, so the two calls should come in
 * pairs. showChannels sets visibility first and then passes the list to the view.
 */
package com.evmevel.allvideodownloader;

import java.util.List;

public final class VideosViewPresenter implements VideosUserAction {
    /**
     * A single listener instance for the presenter's whole life, so removeListener receives the
     * same object that addListener got.
     */
    private final VideosThemeListener themeListener = createThemeListener();
    private final VideosViewContract view;
    private final ThemeManager themeManager;

    public static final class VideosThemeListener implements ThemeManager.ThemeChangeListener {
        final VideosViewPresenter presenter;

        VideosThemeListener(VideosViewPresenter videosViewPresenter) {
            this.presenter = videosViewPresenter;
        }

        @Override
        public void onThemeChanged() {
            VideosViewPresenter.applyThemeDefaults(this.presenter, null, 1, null);
        }
    }

    public VideosViewPresenter(VideosViewContract videosViewContract, ThemeManager themeManager) {
        this.view = videosViewContract;
        this.themeManager = themeManager;
    }

    @Override
    public void detach() {
        this.themeManager.removeListener(this.themeListener);
    }

    @Override
    public void attach() {
        this.themeManager.addListener(this.themeListener);
        applyThemeDefaults(this, null, 1, null);
    }

    private final VideosThemeListener createThemeListener() {
        return new VideosThemeListener(this);
    }

    private final void applyTheme(Theme theme) {
        this.view.setTextPrimaryColorRes(theme.getTextPrimaryColorRes());
    }

    // Bit 1 of the mask selects the theme manager's current theme.
    static void applyThemeDefaults(VideosViewPresenter videosViewPresenter, Theme theme, int i, Object obj) {
        // Mask 1 replaces the given theme with themeManager's current one; every call shown here
        // passes 1 and null.
        if ((i & 1) != 0) {
            theme = videosViewPresenter.themeManager.getTheme();
        }
        videosViewPresenter.applyTheme(theme);
    }

    @Override
    public void showChannels(List<Channel> channels) {
        if (channels.isEmpty()) {
            this.view.setListVisible(false);
            this.view.setEmptyVisible(true);
        } else {
            this.view.setListVisible(true);
            this.view.setEmptyVisible(false);
        }
        this.view.showChannels(channels);
    }
}
