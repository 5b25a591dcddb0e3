/*
 * Keeps the home bottom bar in step with favorites, the current pager page, remote config,
 * settings availability, theme and the video player. onAttached registers one observer per source
 * and redraws everything. Each observer then redraws only the part that its source drives, and
 * onDetached removes them all. Tab taps switch the page through HomeViewPagerManagerImpl and feed
 * a tap counter. A quick run of taps on the home tab makes that counter refresh settings
 * availability.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HomeBottomBarPresenter implements BottomBarUserAction {
    @NotNull
    Context context;
    @NotNull
    private final HomeBottomBarContract view;
    @NotNull
    private final ChannelFavoriteManager favoritesManager;
    @NotNull
    private final HomeViewPagerManagerImpl pagerManager;
    @NotNull
    private final RemoteConfig remoteConfig;
    @NotNull
    private final SettingsAvailableManager settingsManager;
    @NotNull
    private final ThemeManager themeManager;
    @NotNull
    private final TimeManager timeManager;
    @NotNull
    private final VideoPlayer videoPlayer;
    /**
     * Tap-streak state for trackPageClick: the number of quick home-tab taps and the time of the
     * last one. The time is null when no streak is running.
     */
    private int clickCount;
    @Nullable
    private Long lastClickTime;
    /**
     * Observers are built once and kept, so onDetached removes the same instances that onAttached
     * added.
     */
    @NotNull
    private final BottomBarFavoritesObserver favoritesListener;
    @NotNull
    private final BottomBarPagerObserver pagerListener;
    @NotNull
    private final BottomBarRemoteObserver remoteListener;
    @NotNull
    private final BottomBarSettingsObserver settingsListener;
    @NotNull
    private final BottomBarThemeObserver themeListener;
    @NotNull
    private final BottomBarPlayerObserver playerListener;

    public HomeBottomBarPresenter(@NotNull Context context, @NotNull HomeBottomBarContract view, @NotNull ChannelFavoriteManager favoritesManager, @NotNull Object temporaryVideoManager, @NotNull HomeViewPagerManagerImpl pagerManager, @NotNull RemoteConfig remoteConfig, @NotNull SettingsAvailableManager settingsManager, @NotNull ThemeManager themeManager, @NotNull TimeManager timeManager, @NotNull VideoPlayer videoPlayer) {
        super();
        this.context = context;
        this.view = view;
        this.favoritesManager = favoritesManager;
        this.pagerManager = pagerManager;
        this.remoteConfig = remoteConfig;
        this.settingsManager = settingsManager;
        this.themeManager = themeManager;
        this.timeManager = timeManager;
        this.videoPlayer = videoPlayer;
        this.favoritesListener = this.createFavoritesListener();
        this.pagerListener = this.createPagerListener();
        this.remoteListener = this.createRemoteListener();
        this.settingsListener = this.createSettingsListener();
        this.themeListener = this.createThemeListener();
        this.playerListener = this.createPlayerListener();
    }

    private final HomeBottomBarPresenter.BottomBarFavoritesObserver createFavoritesListener() {
        return new HomeBottomBarPresenter.BottomBarFavoritesObserver(this);
    }

    private final HomeBottomBarPresenter.BottomBarPagerObserver createPagerListener() {
        return new HomeBottomBarPresenter.BottomBarPagerObserver(this);
    }

    private final HomeBottomBarPresenter.BottomBarRemoteObserver createRemoteListener() {
        return new HomeBottomBarPresenter.BottomBarRemoteObserver(this);
    }

    private final HomeBottomBarPresenter.BottomBarSettingsObserver createSettingsListener() {
        return new HomeBottomBarPresenter.BottomBarSettingsObserver(this);
    }

    private final HomeBottomBarPresenter.BottomBarThemeObserver createThemeListener() {
        return new HomeBottomBarPresenter.BottomBarThemeObserver(this);
    }

    private final HomeBottomBarPresenter.BottomBarPlayerObserver createPlayerListener() {
        return new HomeBottomBarPresenter.BottomBarPlayerObserver(this);
    }

    // More than five taps on the home tab, each within 700 ms of the previous one, refresh the settings availability.
    private final void trackPageClick(HomeViewPagerPage tabPage) {
        long currentTime = this.timeManager.getCurrentTimeMillis();
        if (tabPage == HomeViewPagerPage.HOME) {
            Long lastTime = this.lastClickTime;
            // A gap of 700 ms or more, in either direction, starts a new streak, so this tap
            // counts as the first. For example, taps at 0, 300, 600, 900, 1200 and 1500 ms reach
            // counts 1 to 6, and the sixth triggers the refresh. If the fifth tap at 1200 ms were
            // followed by one at 2000 ms, the count would drop back to 1.
            if (lastTime != null && Math.abs(currentTime - lastTime) >= 700L) {
                this.lastClickTime = null;
                this.clickCount = 0;
            }

            this.lastClickTime = Long.valueOf(currentTime);
            ++this.clickCount;
        } else {
            // A tap on any other tab ends the streak.
            this.lastClickTime = null;
            this.clickCount = 0;
        }

        // The reset after refreshing means the next refresh needs another six quick taps.
        if (this.clickCount > 5) {
            this.settingsManager.refresh();
            this.lastClickTime = null;
            this.clickCount = 0;
        }

    }

    // Bit 1 of mask takes the player's current URL in place of the passed one.
    static void updatePlayerVisibilityWithDefaults(HomeBottomBarPresenter presenter, String currentUrl, int mask, Object marker) {
        if ((mask & 1) != 0) {
            currentUrl = presenter.videoPlayer.getCurrentUrl();
        }

        presenter.updatePlayerVisibility(currentUrl);
    }

    @Override
    public void onDetached() {
        // All six listeners are removed while detached.
        this.favoritesManager.removeListener(this.favoritesListener);
        this.pagerManager.removeListener(this.pagerListener);
        this.remoteConfig.removeFetchListener(this.remoteListener);
        this.settingsManager.removeListener(this.settingsListener);
        this.themeManager.removeListener(this.themeListener);
        this.videoPlayer.removeListener(this.playerListener);
    }

    @Override
    public void onSectionClicked(@NotNull HomeViewPagerPage tabPage) {
        // The counter uses the tapped tab, not the current page, so repeated taps on HOME while
        // HOME is already shown still count. The page is then set with BOTTOM_BAR as its source
        // and shown.
        this.trackPageClick(tabPage);
        HomeViewPagerManagerImpl.setCurrentPage(tabPage, HomeViewPagerFrom.BOTTOM_BAR);
        this.view.showPage(tabPage);
    }

    @Override
    public void onAttached() {
        // Registers all six listeners, then redraws everything so the bar matches the current
        // state.
        this.favoritesManager.addListener(this.favoritesListener);
        HomeViewPagerManagerImpl.addListener(this.pagerListener);
        this.remoteConfig.addFetchListener(this.remoteListener);
        this.settingsManager.addListener(this.settingsListener);
        this.themeManager.addListener(this.themeListener);
        this.videoPlayer.addListener(this.playerListener);
        this.refreshAll();
    }

    /**
     * Gives the tab equal to the pager's current page the selected text color and every other tab
     * the unselected one. Page changes call only this method.
     */
    public final void applyTheme() {
        Theme theme = this.themeManager.getTheme();
        HomeViewPagerPage currentPage = HomeViewPagerManagerImpl.getCurrentPage();

        for (HomeViewPagerPage tabPage : HomeViewPagerPage.values()) {
            int textColor = currentPage == tabPage ? theme.getSelectedTextColor() : theme.getUnselectedTextColor();
            this.view.setTabColor(tabPage, textColor);
        }

    }

    /**
     * Redraws every part of the bar from current values. It runs on attach and on each theme
     * change; the player action uses mask 1, so it takes the player's current URL.
     */
    public final void refreshAll() {
        Theme theme = this.themeManager.getTheme();
        this.view.setNightMode(this.themeManager.isDarkMode());
        this.view.setBackgroundColor(theme.getBackgroundColor());
        this.updateFavoritesVisibility();
        this.updateSettingsVisibility();
        this.applyTheme();
        updatePlayerVisibilityWithDefaults(this, null, 1, null);
    }

    public final void updateSettingsVisibility() {
        boolean settingsAvailable = this.settingsManager.isAvailable(this.context);
        this.view.setSettingsEnabled(settingsAvailable);
    }

    public final void updateFavoritesVisibility() {
        // Favorites show only while at least one favorite id exists.
        this.view.setFavoritesVisible(!this.favoritesManager.getIds().isEmpty());
    }

    /**
     * The action shows only while there is no URL: null shows it, and "u" hides it.
     */
    public final void updatePlayerVisibility(String currentUrl) {
        this.view.setActionVisible(currentUrl == null);
    }

    /**
     * Start and completion re-read the player's URL, while a player change passes its own URL.
     */
    public static final class BottomBarPlayerObserver implements VideoPlayer.PlayerListener {
        @NotNull
        final HomeBottomBarPresenter presenter;

        BottomBarPlayerObserver(@NotNull HomeBottomBarPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onStarted() {
            HomeBottomBarPresenter.updatePlayerVisibilityWithDefaults(this.presenter, null, 1, null);
        }

        @Override
        public void onCompleted() {
            HomeBottomBarPresenter.updatePlayerVisibilityWithDefaults(this.presenter, null, 1, null);
        }

        @Override
        public void onPlayerChanged(@Nullable String url) {
            // Any non-null URL hides the action.
            this.presenter.updatePlayerVisibility(url);
        }
    }

    /**
     * A theme change redraws the whole bar, not only the colors.
     */
    public static final class BottomBarThemeObserver implements ThemeManager.ThemeChangeCallback {
        @NotNull
        final HomeBottomBarPresenter presenter;

        BottomBarThemeObserver(@NotNull HomeBottomBarPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onThemeChanged() {
            this.presenter.refreshAll();
        }
    }

    /**
     * An availability change updates only the settings entry.
     */
    public static final class BottomBarSettingsObserver implements SettingsAvailableManager.AvailabilityListener {
        @NotNull
        final HomeBottomBarPresenter presenter;

        BottomBarSettingsObserver(@NotNull HomeBottomBarPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onChanged() {
            this.presenter.updateSettingsVisibility();
        }
    }

    /**
     * A config fetch re-checks only settings availability.
     */
    public static final class BottomBarRemoteObserver implements RemoteConfig.RemoteConfigListener {
        @NotNull
        final HomeBottomBarPresenter presenter;

        BottomBarRemoteObserver(@NotNull HomeBottomBarPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onConfigChanged() {
            this.presenter.updateSettingsVisibility();
        }
    }

    /**
     * A page change only recolors the tabs.
     */
    public static final class BottomBarPagerObserver implements HomeViewPagerManager$Listener {
        @NotNull
        final HomeBottomBarPresenter presenter;

        BottomBarPagerObserver(@NotNull HomeBottomBarPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onPageChanged(@NotNull HomeViewPagerFrom from, boolean isPageShown) {
            this.presenter.applyTheme();
        }
    }

    /**
     * A favorites change only re-checks whether any favorites exist.
     */
    public static final class BottomBarFavoritesObserver implements ChannelFavoriteManager.FavoriteChangeListener {
        @NotNull
        final HomeBottomBarPresenter presenter;

        BottomBarFavoritesObserver(@NotNull HomeBottomBarPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onFavoritesChanged() {
            this.presenter.updateFavoritesVisibility();
        }
    }
}
