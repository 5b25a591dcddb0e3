/*
 * Keeps a favourites view showing the channels whose ids the favourite manager holds. start
 * registers one listener on the manager and one on the repository, then loads at once; either
 * listener firing triggers a full reload, and stop removes both. A load looks the manager's ids up
 * in the repository and pushes the resulting list to the view contract. The add action only asks
 * the view to open search.
 */
package com.evmevel.allvideodownloader;

import java.util.List;

public final class ChannelFavoriteViewPresenter implements UserAction {

    /**
     * Created once in the constructor, so stop removes the same instances that start added.
     */
    private final FavoritesManagerListener managerListener;
    private final FavoritesRepositoryListener repositoryListener;

    private FavoritesManagerListener createManagerListener(){
        return new FavoritesManagerListener(this);
    }

    private FavoritesRepositoryListener createRepositoryListener () {
        return new FavoritesRepositoryListener(this);
    }

    @Override
    public void start () {
        favoriteManager.addListener(this.managerListener);
        repository.addListener(this.repositoryListener);
        refreshFavorites();
    }

    @Override
    public void onAddClicked () {
        this.view.openSearch();
    }

    private final void refreshFavorites () {
        this.loadFavorites();
    }

    @Override
    public void stop () {
        this.favoriteManager.removeListener(this.managerListener);
        this.repository.removeListener(this.repositoryListener);
    }

    public final void loadFavorites () {
        // With ChannelRepositoryDatabase, ids missing from its cache are skipped, so the list can
        // be shorter than the id list.
        List<Channel> channels = repository.getChannels(this.favoriteManager.getIds());
        this.view.showChannels(channels);
    }

    public static final class FavoritesRepositoryListener implements ChannelRepository.ChannelsListener {

        @Override
        public void onIdsChanged (List<String> ids) {
            this.presenter.loadFavorites();
        }

        FavoritesRepositoryListener (ChannelFavoriteViewPresenter presenter){
            this.presenter = presenter;
        }

        private final ChannelFavoriteViewPresenter presenter;
    }

    public static final class FavoritesManagerListener implements ChannelFavoriteManager.FavoriteChangeListener {

        @Override
        public void onFavoritesChanged () {
            this.presenter.loadFavorites();
        }

        FavoritesManagerListener (ChannelFavoriteViewPresenter presenter) {
            this.presenter = presenter;
        }

        private final ChannelFavoriteViewPresenter presenter;
    }

    public ChannelFavoriteViewPresenter (ChannelFavoriteViewContract view, ChannelFavoriteManager manager, ChannelRepository repository) {
        // The listeners are created before the other fields are set; this works because they only
        // call back into the presenter later.
        this.managerListener = this.createManagerListener();
        this.repositoryListener = this.createRepositoryListener();
        this.view = view;
        this.favoriteManager = manager;
        this.repository = repository;
    }

    private final ChannelFavoriteManager favoriteManager;
    private final ChannelRepository repository;
    private final ChannelFavoriteViewContract view;
}
