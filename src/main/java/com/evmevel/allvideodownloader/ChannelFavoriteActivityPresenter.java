/*
 * Drives the favorites screen. It shows favorite channels from the repository, the player's
 * current URL, theme colors, and one of two footer states chosen from remote config and device
 * state. Four nested listeners each hold this presenter and re-run one part when the player,
 * theme, favorites or remote config change. onStop registers all four and calls refresh, which
 * runs every part once, and onPause removes them. The listeners are built during field
 * initialisation, so the same instances are added and removed.
 */
package com.evmevel.allvideodownloader;

import android.os.Build;

import java.util.List;

public final class ChannelFavoriteActivityPresenter implements ChannelFavoriteActivityCallback {
    private final PlayerChangeListener playerListener = createPlayerListener();
    private final FavoriteThemeListener themeListener = createThemeListener();
    private final RemoteConfigWatcher remoteConfigListener = createRemoteConfigListener();
    private final FavoriteChangeWatcher favoriteListener = createFavoriteListener();
    private final ChannelFavoriteActivityContract view;
    private final VideoPlayer player;
    private final ThemeManager themeManager;
    private final ChannelFavoriteManager favoriteManager;
    private final ChannelRepository repository;
    private final RemoteConfig remoteConfig;
    private final DeviceManager deviceManager;

    public static final class PlayerChangeListener implements VideoPlayer.PlayerListener {
        final ChannelFavoriteActivityPresenter presenter;

        PlayerChangeListener(ChannelFavoriteActivityPresenter channelFavoriteActivityPresenter) {
            this.presenter = channelFavoriteActivityPresenter;
        }

        @Override
        public void onStarted() {
            // Mask 3 reads both the URL and the qualities from the player.
            ChannelFavoriteActivityPresenter.loadFavorites$default(this.presenter, null, null, 3, null);
        }

        @Override
        public void onCompleted() {
            ChannelFavoriteActivityPresenter.loadFavorites$default(this.presenter, null, null, 3, null);
        }

        @Override
        public void onPlayerChanged(String url) {
            // Mask 2 keeps the URL passed in and takes only the qualities from the player.
            ChannelFavoriteActivityPresenter.loadFavorites$default(this.presenter, url, null, 2, null);
        }
    }

    public static final class FavoriteThemeListener implements ThemeManager.ThemeChangeListener {
        final ChannelFavoriteActivityPresenter presenter;

        FavoriteThemeListener(ChannelFavoriteActivityPresenter channelFavoriteActivityPresenter) {
            this.presenter = channelFavoriteActivityPresenter;
        }

        @Override
        public void onThemeChanged() {
            this.presenter.applyTheme();
        }
    }

    public ChannelFavoriteActivityPresenter(ChannelFavoriteActivityContract view, VideoPlayer player, ThemeManager themeManager, ChannelFavoriteManager favoriteManager, ChannelRepository repository, RemoteConfig remoteConfig, DeviceManager deviceManager) {
        this.view = view;
        this.player = player;
        this.themeManager = themeManager;
        this.favoriteManager = favoriteManager;
        this.repository = repository;
        this.remoteConfig = remoteConfig;
        this.deviceManager = deviceManager;
    }

    private final FavoriteChangeWatcher createFavoriteListener() {
        return new FavoriteChangeWatcher(this);
    }

    private final RemoteConfigWatcher createRemoteConfigListener() {
        return new RemoteConfigWatcher(this);
    }

    private final FavoriteThemeListener createThemeListener() {
        return new FavoriteThemeListener(this);
    }

    private final PlayerChangeListener createPlayerListener() {
        return new PlayerChangeListener(this);
    }

    /**
     * A null URL shows the empty state and removes bottom padding. Any other URL shows the info
     * and adds padding, and the placeholder is shown first only while the view reports playing.
     * For example, mask 3 with getCurrentUrl returning null ends in showEmpty and
     * removeBottomPadding.
     */
    private final void loadFavorites(String query, List<String> qualities) {
        if (query == null) {
            this.view.showEmpty();
            this.view.removeBottomPadding();
            return;
        }
        if (this.view.isPlaying()) {
            this.view.showPlaceholder();
        }
        this.view.showChannelInfo(query, qualities);
        this.view.addBottomPadding();
    }

    // Bits of defaultsMask select which arguments are taken from the player instead.
    static void loadFavorites$default(ChannelFavoriteActivityPresenter channelFavoriteActivityPresenter, String str, List<String> list, int defaultsMask, Object obj) {
        if ((defaultsMask & 1) != 0) {
            str = channelFavoriteActivityPresenter.player.getCurrentUrl();
        }
        if ((defaultsMask & 2) != 0) {
            list = channelFavoriteActivityPresenter.player.getQualities();
        }
        // Mask 2 is binary 10: bit 0 is clear, so str is kept, and bit 1 is set, so list becomes
        // player.getQualities().
        channelFavoriteActivityPresenter.loadFavorites(str, list);
    }

    /**
     * Runs every part once, in the order player info, theme, channel list, footer state.
     */
    private final void refresh() {
        loadFavorites$default(this, null, null, 3, null);
        applyTheme();
        loadChannels();
        updatePlaybackState();
    }

    public static final class RemoteConfigWatcher implements RemoteConfig.ConfigListener {
        final ChannelFavoriteActivityPresenter presenter;

        RemoteConfigWatcher(ChannelFavoriteActivityPresenter channelFavoriteActivityPresenter) {
            this.presenter = channelFavoriteActivityPresenter;
        }

        @Override
        public void onConfigChanged() {
            this.presenter.updatePlaybackState();
        }
    }

    public static final class FavoriteChangeWatcher implements ChannelFavoriteManager.FavoriteChangeListener {
        final ChannelFavoriteActivityPresenter presenter;

        FavoriteChangeWatcher(ChannelFavoriteActivityPresenter channelFavoriteActivityPresenter) {
            this.presenter = channelFavoriteActivityPresenter;
        }

        @Override
        public void onFavoritesChanged() {
            this.presenter.loadChannels();
        }
    }

    @Override
    public void onStart() {
        this.view.showContent();
    }

    @Override
    public void onPause() {
        this.player.removeListener(this.playerListener);
        this.themeManager.removeListener(this.themeListener);
        this.favoriteManager.removeListener(this.favoriteListener);
        this.remoteConfig.removeFetchListener(this.remoteConfigListener);
    }

    @Override
    public void onResume() {
        this.view.hideLoading();
    }

    @Override
    public void onStop() {
        this.player.addListener(this.playerListener);
        this.themeManager.addListener(this.themeListener);
        this.favoriteManager.addListener(this.favoriteListener);
        this.remoteConfig.addFetchListener(this.remoteConfigListener);
        // Listeners are registered before refresh, so changes that arrive after this call reach
        // them.
        refresh();
    }

    public final void loadChannels() {
        // In ChannelFavoriteManagerImpl getIds returns a copy, so the repository gets its own
        // list. The view shows whatever the repository returns for those ids.
        List<String> ids = this.favoriteManager.getIds();
        List<Channel> channels = this.repository.getChannels(ids);
        this.view.showChannels(channels);
    }

    public final void updatePlaybackState() {
        // showFavoritesEmpty is called only when compression is off and the device is not
        // suspended; if either is true, showFooterView is called. For example, compression off and
        // suspended on gives showFooterView.
        if (!this.remoteConfig.isCompressionEnabled() && !this.deviceManager.isSuspended()) {
            this.view.showFavoritesEmpty();
        } else {
            this.view.showFooterView();
        }
    }

    /**
     * Same API-level steps as ChannelActivityPresenter.applyTheme, except that the API 26 branch
     * reads isLightStatusBar and no favorite-state update follows.
     */
    public final void applyTheme() {
        Theme theme = this.themeManager.getTheme();
        int secondaryColor = theme.getBackgroundColor();
        int secondaryColor2 = theme.getTextColor();
        this.view.setWindowBackgroundColor(secondaryColor);
        this.view.setVideosBackgroundColor(secondaryColor2);
        if (Build.VERSION.SDK_INT >= 21) {
            int tabColor = theme.getAccentColor();
            this.view.setNavigationBarColor(tabColor);
        }
        if (Build.VERSION.SDK_INT >= 23) {
            boolean refreshToggle = theme.isEnabled();
            this.view.setLightNavigationBar(refreshToggle);
        }
        if (Build.VERSION.SDK_INT >= 26) {
            int statusBarColor = theme.getStatusBarColor();
            this.view.setStatusBarColor(statusBarColor);
            boolean statusBarVisible = theme.isLightStatusBar();
            this.view.setLightStatusBar(statusBarVisible);
        }
    }
}
