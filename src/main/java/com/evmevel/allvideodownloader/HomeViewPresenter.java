package com.evmevel.allvideodownloader;

import android.content.Context;

public final class HomeViewPresenter implements HomePresenter {

    private final ChannelFavoriteManager favoriteManager;
    public final HomeViewPagerManagerImpl pagerManager;
    private final SettingsAvailableManager settingsManager;
    private final ThemeManager themeManager;
    private final PagerListener pagerListener = this.createPagerListener();
    private final ThemeListener themeListener = this.createThemeListener();
    public final HomeViewContract view;

    public HomeViewPresenter(Context context, HomeViewContract view, ChannelFavoriteManager favoriteManager, Object unused, HomeViewPagerManagerImpl pagerManager, SettingsAvailableManager settingsManager, ThemeManager themeManager) {
        this.context = context;
        this.favoriteManager = favoriteManager;
        this.pagerManager = pagerManager;
        this.settingsManager = settingsManager;
        this.themeManager = themeManager;
        this.view = view;
    }

    Context context;

    private final Integer getDefaultPageIndex() {
        return null;
    }

    private final Integer getHomePageIndex() {
        return !this.isSettingsAvailable() ? null : this.hasFavorites() && this.isFeatureEnabled() ? 3 : !this.isFeatureEnabled() && !this.hasFavorites() ? 1 : 2;
    }

    private final Integer getOtherPageIndex() {
        return !this.hasFavorites() || !this.isFeatureEnabled() ? (this.hasFavorites() ? 1 : null) : Integer.valueOf(2);
    }

    private final boolean isFeatureEnabled() {
        return false;
    }

    private final boolean isSettingsAvailable() {
        return settingsManager.isAvailable(context);
    }

    private final boolean hasFavorites() {
        return this.favoriteManager.getIds().isEmpty() ^ true;
    }

    public final void updateTheme() {
        this.view.setProgressVisible(this.themeManager.isDarkMode());
    }

    public final void updatePages() {
        HomeViewPagerPage currentPage = HomeViewPagerManagerImpl.getCurrentPage();
        this.view.showPage(currentPage);
    }

    private final void refreshAll() {
        this.updateTheme();
        this.updatePages();
    }

    @Override
    public void onDetached() {
        this.pagerManager.removeListener(this.pagerListener);
        this.themeManager.removeListener(this.themeListener);
    }

    @Override
    public void onAttached() {
        HomeViewPagerManagerImpl.addListener(this.pagerListener);
        this.themeManager.addListener(this.themeListener);
        this.refreshAll();
    }

    @Override
    public void onPageChanged(int position, int offset) {
        HomeViewPagerPage homeViewPagerPage;
        if (position == this.getFirstPageIndex()) {
            homeViewPagerPage = HomeViewPagerPage.HOME;
        } else {
            Integer defaultPageIndex = this.getDefaultPageIndex();
            if (defaultPageIndex != null && position == defaultPageIndex.intValue()) {
                homeViewPagerPage = HomeViewPagerPage.DEFAULT;
            } else {
                Integer otherPageIndex = this.getOtherPageIndex();
                if (otherPageIndex != null && position == otherPageIndex.intValue()) {
                    homeViewPagerPage = HomeViewPagerPage.CHANNEL_FAVORITES;
                } else {
                    Integer homePageIndex = this.getHomePageIndex();
                    homeViewPagerPage = homePageIndex != null && position == homePageIndex.intValue() ? HomeViewPagerPage.SETTINGS : HomeViewPagerPage.HOME;
                }
            }
        }
        HomeViewPagerManagerImpl.setCurrentPage(homeViewPagerPage, HomeViewPagerFrom.VIEW_PAGER);
    }

    private final int getFirstPageIndex() {
        return 0;
    }

    private final PagerListener createPagerListener() {
        return new PagerListener(this);
    }

    private final ThemeListener createThemeListener() {
        return new ThemeListener(this);
    }

    public static final class PagerListener implements HomeViewPagerManager$Listener {
        final HomeViewPresenter presenter;

        @Override
        public void onPageChanged(HomeViewPagerFrom from, boolean hideCurrent) {
            // Page changes made by the pager itself need no refresh.
            if (from != HomeViewPagerFrom.VIEW_PAGER) {
                this.presenter.updatePages();
                if (hideCurrent) {
                    HomeViewPagerManagerImpl pagerManager = this.presenter.pagerManager;
                    this.presenter.view.hidePage(HomeViewPagerManagerImpl.getCurrentPage());
                }
            }
        }

        PagerListener(HomeViewPresenter presenter) {
            this.presenter = presenter;
        }
    }

    public static final class ThemeListener implements ThemeManager.ThemeChangeListener {
        final HomeViewPresenter presenter;

        @Override
        public void onThemeChanged() {
            this.presenter.updateTheme();
        }

        ThemeListener(HomeViewPresenter presenter) {
            this.presenter = presenter;
        }
    }
}
