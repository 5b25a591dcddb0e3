/*
 * Keeps the videos screen's player panel and bar colors in step with the shared video player and
 * the theme manager, reaching the screen only through VideosActivityContract. onResume registers
 * the player and theme listeners and applies the current state at once, and onStart removes them.
 * Player start, completion and player change events all pass through updateWithDefaults into
 * updatePlayer. updatePlayer hides the panel when there is no current URL and otherwise shows the
 * panel and plays the video. Panel state callbacks from the screen become player panel and padding
 * commands.
 */
package com.evmevel.allvideodownloader;

import android.os.Build;

import java.util.List;

public final class VideosActivityPresenter implements VideosPresenter {
    private final VideosActivityContract contract;
    private final VideoPlayer player;
    private final ThemeManager themeManager;
    private final VideoPlayerListener playerListener;
    private final ThemeChangeListener themeListener;

    public static final class ThemeChangeListener implements ThemeManager.ThemeChangeListener {
        final VideosActivityPresenter presenter;

        @Override
        public void onThemeChanged() {
            // Any theme change reapplies the whole theme.
            this.presenter.applyTheme();
        }

        ThemeChangeListener(VideosActivityPresenter presenter) {
            this.presenter = presenter;
        }
    }

    public static final class VideoPlayerListener implements VideoPlayer.PlayerListener {
        final VideosActivityPresenter presenter;

        @Override
        public void onStarted() {
            // Mask 3 reads both the URL and the qualities from the player.
            VideosActivityPresenter.updateWithDefaults(this.presenter, null, null, 3, null);
        }

        @Override
        public void onCompleted() {
            VideosActivityPresenter.updateWithDefaults(this.presenter, null, null, 3, null);
        }

        @Override
        public void onPlayerChanged(String url) {
            // With mask 2 the URL is passed as firstUrl, and only the qualities are read from the
            // player.
            VideosActivityPresenter.updateWithDefaults(this.presenter, url, null, 2, null);
        }

        VideoPlayerListener(VideosActivityPresenter presenter) {
            this.presenter = presenter;
        }
    }

    @Override
    public void onResume() {
        // Balanced by onStart, which removes these same listener instances.
        this.player.addListener(this.playerListener);
        this.themeManager.addListener(this.themeListener);
        updateWithDefaults(this, null, null, 3, null);
        this.applyTheme();
    }

    @Override
    public void onStart() {
        this.player.removeListener(this.playerListener);
        this.themeManager.removeListener(this.themeListener);
    }

    @Override
    public void onPlayerExpanded() {
        this.contract.resetPlayerPanel();
        this.contract.clearBottomPadding();
    }

    /**
     * onPlayerShown and onPlayerCollapsed both apply the bottom padding, while onPlayerExpanded
     * clears it.
     */
    @Override
    public void onPlayerShown() {
        this.contract.showPlayerPanel();
        this.contract.applyBottomPadding();
    }

    @Override
    public void onPlayerCollapsed() {
        this.contract.minimizePlayer();
        this.contract.applyBottomPadding();
    }

    @Override
    public void onCloseRequested() {
        this.contract.finishActivity();
    }

    /**
     * A null URL means nothing is loaded, so the panel is hidden and the padding cleared.
     * Otherwise a hidden panel is first collapsed so it becomes visible, then the video goes to
     * the panel and the padding is applied.
     */
    private final void updatePlayer(String firstUrl, List<String> qualities) {
        if (firstUrl == null) {
            this.contract.hidePlayerPanel();
            this.contract.clearBottomPadding();
        } else {
            if (this.contract.isPanelHidden()) {
                this.contract.collapsePanel();
            }

            this.contract.playVideo(firstUrl, qualities);
            this.contract.applyBottomPadding();
        }
    }

    // Bit 1 of mask takes the player's current url, bit 2 its qualities.
    static void updateWithDefaults(VideosActivityPresenter presenter, String firstUrl, List<String> qualities, int mask, Object ignored) {
        // For example, mask 2 keeps the passed URL and replaces only the qualities, while mask 3
        // replaces both, so any passed values are ignored.
        if ((mask & 1) != 0) {
            firstUrl = presenter.player.getCurrentUrl();
        }

        if ((mask & 2) != 0) {
            qualities = presenter.player.getQualities();
        }

        presenter.updatePlayer(firstUrl, qualities);
    }

    /**
     * Window and content backgrounds are set on every API level. The status bar color needs API
     * 21, the light status bar flag API 23, and the navigation bar color and its light flag API
     * 26.
     */
    public final void applyTheme() {
        Theme theme = this.themeManager.getTheme();
        int backgroundColor = theme.getBackgroundColor();
        int contentBackground = theme.getContentBackgroundColor();
        this.contract.setWindowBackground(backgroundColor);
        this.contract.setContentBackground(contentBackground);
        int sdkInt = Build.VERSION.SDK_INT;
        int barColor;
        if (sdkInt >= 21) {
            barColor = theme.getStatusBarColor();
            this.contract.setStatusBarColor(barColor);
        }

        if (sdkInt >= 23) {
            boolean lightStatusBar = theme.isLightStatusBar();
            this.contract.setLightStatusBar(lightStatusBar);
        }

        if (sdkInt >= 26) {
            barColor = theme.getNavigationBarColor();
            this.contract.setNavigationBarColor(barColor);
            boolean lightNavigationBar = theme.isLightNavigationBar();
            this.contract.setLightNavigationBar(lightNavigationBar);
        }

    }

    private final VideoPlayerListener createPlayerListener() {
        return new VideoPlayerListener(this);
    }

    private final ThemeChangeListener createThemeListener() {
        return new ThemeChangeListener(this);
    }

    public VideosActivityPresenter(VideosActivityContract contract, VideoPlayer player, ThemeManager themeManager) {
        this.contract = contract;
        this.player = player;
        this.themeManager = themeManager;
        // The listeners are created once here, so onStart removes the same objects that onResume
        // added.
        this.playerListener = this.createPlayerListener();
        this.themeListener = this.createThemeListener();
    }
}
