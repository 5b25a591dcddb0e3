/*
 * Builds a pager manager and ties it to channel favorites. When the favorites go from some to none
 * while the channel favorites page is current, the pager switches to HOME with the
 * CHANNEL_FAVORITES_EMPTIED origin. A Ref box holds the last seen has-favorites state, which the
 * setup writes and the listener updates.
 */
package com.evmevel.allvideodownloader;

import java.io.Serializable;

public final class HomeViewPagerModule {
    private final void bindFavorites(HomeViewPagerManagerImpl homeViewPagerManagerImpl) {
        ChannelFavoriteManager favoriteManager = ApplicationGraph.provider.provideChannelFavoriteManager();
        Ref ref = new Ref();
        // The state at setup is recorded, so the first callback compares against it and not
        // against a default.
        ref.flag = !favoriteManager.getIds().isEmpty();
        favoriteManager.addListener(new FavoriteChangeListener(favoriteManager, ref, homeViewPagerManagerImpl));
    }

    private final void setupExtras(HomeViewPagerManagerImpl homeViewPagerManagerImpl) {
    }

    public final HomeViewPagerManagerImpl createManager() {
        HomeViewPagerManagerImpl homeViewPagerManagerImpl = new HomeViewPagerManagerImpl();
        bindFavorites(homeViewPagerManagerImpl);
        setupExtras(homeViewPagerManagerImpl);
        return homeViewPagerManagerImpl;
    }

    public static final class FavoriteChangeListener implements ChannelFavoriteManager.FavoriteChangeListener {
        final ChannelFavoriteManager manager;
        final Ref ref;
        final HomeViewPagerManagerImpl pagerManager;

        FavoriteChangeListener(ChannelFavoriteManager manager, Ref ref, HomeViewPagerManagerImpl pagerManager) {
            this.manager = manager;
            this.ref = ref;
            this.pagerManager = pagerManager;
        }

        // Leaves the channel favorites page once the last favorite is gone.
        @Override
        public void onFavoritesChanged() {
            boolean hasFavorites = !manager.getIds().isEmpty();
            Ref ref = this.ref;
            // Only a switch between empty and non-empty counts; repeated callbacks with the same
            // state do nothing. For example, with flag true and the ids now empty, flag becomes
            // false and, if CHANNEL_FAVORITES is current, HOME is selected.
            if (ref.flag != hasFavorites) {
                ref.flag = hasFavorites;
                if (HomeViewPagerManagerImpl.getCurrentPage() == HomeViewPagerPage.CHANNEL_FAVORITES && !hasFavorites) {
                    HomeViewPagerManagerImpl.setCurrentPage(HomeViewPagerPage.HOME, HomeViewPagerFrom.CHANNEL_FAVORITES_EMPTIED);
                }
            }
        }
    }

    /**
     * A mutable box the listener updates in place. As an inner class, each instance also keeps a
     * reference to its module.
     */
    public final class Ref implements Serializable {
        public boolean flag;

        @Override
        public String toString() {
            return String.valueOf(this.flag);
        }
    }
}
