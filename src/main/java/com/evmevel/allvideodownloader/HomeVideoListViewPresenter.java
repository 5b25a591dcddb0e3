/*
 * Builds the home list's mixed item list and pushes it to the view contract. onAttach registers
 * five listeners (playlist, product, asset parser, remote config and ads) and may start two
 * playlist loads. Their callbacks call rebuildList; the playlist one does so only for two keys
 * with a matching status. onDetach removes all five. rebuildList reads remote config and device
 * state to decide whether to show the tile row, where ad rows go and where two playlist rows sit
 * among the asset cards. It then appends every cached video and turns about one in twenty-five
 * into a full-row model at random.
 */
package com.evmevel.allvideodownloader;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class HomeVideoListViewPresenter implements HomeVideoListPresenter {
    /**
     * The listener objects are made in field initializers and hold only this presenter, so they
     * exist before the constructor assigns the managers. The same instances are passed to add and
     * remove, which is what lets removal match.
     */
    private final AdsListener adsListener = createAdsListener();
    private final AssetsParserListener assetsListener = createAssetsParserListener();
    private final AdsNativeManager adsManager;
    private final DeviceManager deviceManager;
    private final FavoriteManager favoriteManager;
    private final HistoryManager historyManager;
    private final NetworkConnectionManager networkManager;
    private final PlaylistChangeListener playlistListener = createPlaylistListener();
    public final YoutubePlaylistManager playlistManager;
    private final ProductChangeHandler productListener = createProductListener();
    private final ProductManager productManager;
    private final Random random;
    public final RemoteConfig remoteConfig;
    private final RemoteConfigHandler remoteListener = createRemoteListener();
    private final ScreenManager screenManager;
    private final StoreSplashManager storeSplashManager;
    private final HomeVideoListViewContract view;
    private final VideoRepository videoRepository;
    private final YoutubePlaylistAssetsManager assetsManager;
    private final YoutubePlaylistAssetsParser assetsParser;

    public HomeVideoListViewPresenter(HomeVideoListViewContract view, AdsNativeManager adsManager, DeviceManager deviceManager, FavoriteManager favoriteManager, HistoryManager historyManager, NetworkConnectionManager networkManager, ProductManager productManager, Random random, RemoteConfig remoteConfig, ScreenManager screenManager, StoreSplashManager storeSplashManager, VideoRepository videoRepository, YoutubePlaylistManager playlistManager, YoutubePlaylistAssetsManager assetsManager, YoutubePlaylistAssetsParser assetsParser) {
        this.view = view;
        this.adsManager = adsManager;
        this.deviceManager = deviceManager;
        this.favoriteManager = favoriteManager;
        this.historyManager = historyManager;
        this.networkManager = networkManager;
        this.productManager = productManager;
        this.random = random;
        this.remoteConfig = remoteConfig;
        this.screenManager = screenManager;
        this.storeSplashManager = storeSplashManager;
        this.videoRepository = videoRepository;
        this.playlistManager = playlistManager;
        this.assetsManager = assetsManager;
        this.assetsParser = assetsParser;
    }

    /**
     * The card title is the label text; buildVideoCard is the same but takes a string resource id.
     * Both map the parser's result for the given title to Video1 items and store them in the
     * repository.
     */
    private final VideoHorizontalCardViewModel buildAssetsCard(String label, String title) {
        return new VideoHorizontalCardViewModel(label, cacheVideos(Video1.MAPPER.fromItems(this.assetsParser.getResult(title).getVideos())));
    }

    private final VideoHorizontalCardViewModel buildVideoCard(int titleResId, String title) {
        return new VideoHorizontalCardViewModel(titleResId, cacheVideos(Video1.MAPPER.fromItems(this.assetsParser.getResult(title).getVideos())));
    }

    /**
     * Because this runs while asset cards are built, their videos are already in the repository
     * when rebuildList walks getAll in its final loop. This happens even when hidden cards are
     * built and then dropped.
     */
    private final List<Video1> cacheVideos(List<Video1> list) {
        this.videoRepository.putAll(list);
        return list;
    }

    private AdsListener createAdsListener() {
        return new AdsListener(this);
    }

    private AssetsParserListener createAssetsParserListener() {
        return new AssetsParserListener(this);
    }

    private PlaylistChangeListener createPlaylistListener() {
        return new PlaylistChangeListener(this);
    }

    private ProductChangeHandler createProductListener() {
        return new ProductChangeHandler(this);
    }

    private RemoteConfigHandler createRemoteListener() {
        return new RemoteConfigHandler(this);
    }

    // Returns -1 while the history holds fewer entries than the configured threshold.
    private final long nextAdDelay() {
        this.remoteConfig.getEndpointUrl();
        long sessionTimeout = this.remoteConfig.getSessionTimeout();
        // A threshold of zero or less skips the history check. For example, with a threshold of 5
        // and 3 history entries the result is -1, while 5 entries give getLastSyncTime.
        // rebuildList uses the result as the position of a delayed ad row.
        return (sessionTimeout <= 0 || ((long) this.historyManager.get().size()) >= sessionTimeout) ? this.remoteConfig.getLastSyncTime() : -1;
    }

    @Override
    public void onDetach() {
        // Removes the same five listener instances that onAttach added.
        this.playlistManager.removeListener(this.playlistListener);
        this.productManager.removeListener(this.productListener);
        this.adsManager.removeListener(this.adsListener);
        this.assetsParser.removeListener(this.assetsListener);
        this.remoteConfig.removeFetchListener(this.remoteListener);
    }

    @Override
    public void openFavorites(String title) {
        // The favorites list is wrapped with the given title and opened; the store splash manager
        // is then consulted for the FAVORITES entry.
        Videos videos = Videos.fromVideos(this.favoriteManager.get(), title);
        this.screenManager.openVideos(videos);
        this.storeSplashManager.shouldShow(StoreSplashManager.SplashEntry.FAVORITES);
    }

    @Override
    public void onAttach() {
        // The playlist and product listeners are registered before the loads below start, so load
        // updates are heard.
        this.playlistManager.addListener(this.playlistListener);
        this.productManager.addListener(this.productListener);
        // Each load starts only if its remote config value is non-negative and the playlist result
        // for its key has one particular status. RemoteConfigHandler repeats both checks when the
        // config changes.
        if (this.remoteConfig.getBatchSize() >= 0 && StringEquality.areEqual(this.playlistManager.getResult(Deobfuscator$sources$Release.a(-556087566630004L)).getStatus(), Deobfuscator$sources$Release.a(-556220710616180L))) {
            this.playlistManager.load(java.util.Collections.singletonList(Deobfuscator$sources$Release.a(-555353127222388L)));
        }
        if (this.remoteConfig.getMaxFileSize() >= 0 && StringEquality.areEqual(this.playlistManager.getResult(Deobfuscator$sources$Release.a(-555503451077748L)).getStatus(), Deobfuscator$sources$Release.a(-555554990685300L))) {
            this.playlistManager.load(java.util.Collections.singletonList(Deobfuscator$sources$Release.a(-555752559180916L)));
        }
        this.assetsParser.addListener(this.assetsListener);
        this.remoteConfig.addFetchListener(this.remoteListener);
        this.adsManager.addListener(this.adsListener);
        // The list is built once at attach; after that, only the listener callbacks rebuild it.
        rebuildList();
    }

    public final void rebuildList() {
        ArrayList items = new ArrayList<>();
        boolean isSuspended = this.deviceManager.isSuspended();
        boolean tilesForced;
        // Tiles are forced when the device is suspended, or when a product is available on the
        // beta channel.
        if (isSuspended || (this.productManager.isAvailable() && this.remoteConfig.isBetaChannel())) {
            tilesForced = true;
        } else {
            tilesForced = false;
        }
        if (this.remoteConfig.isProxyEnabled() || tilesForced) {
            // The tile row does not advance position, so every later position counts items after
            // the tiles.
            items.add(this.view.buildTiles(isSuspended));
        }
        Map configuredRows = this.adsManager.getConfiguredRows();
        ArrayList adPositions = new ArrayList(configuredRows.keySet());
        // Sorted ascending, so first() always gives the smallest remaining row key.
        Collections.sortList(adPositions);
        boolean isConnected = this.networkManager.isConnected();
        long batchSize = this.remoteConfig.getBatchSize();
        // A negative batch size or max file size turns off its playlist row by marking it done
        // from the start.
        boolean batchDone = batchSize < 0;
        long maxFileSize = this.remoteConfig.getMaxFileSize();
        boolean maxDone = maxFileSize < 0;
        long adPosition = nextAdDelay();
        // When nextAdDelay returns -1 the delayed ad counts as already inserted, so it never
        // appears.
        boolean adInserted = adPosition < 0;
        boolean hideAssets;
        // When hideAssets is true, asset cards are still built and their videos cached, but they
        // are not added and do not advance position.
        if (this.remoteConfig.isTrackingEnabled() && !tilesForced) {
            hideAssets = true;
        } else {
            hideAssets = false;
        }
        List<YoutubePlaylistAssets> assets = this.assetsManager.getAssets(hideAssets);
        int position = 0;
        int index = 0;
        // Only the asset branch advances index. Each other branch fires at most once or consumes
        // an ad key, so the loop ends. For example, with batchSize 2, the max row and ads off, and
        // 3 assets, the items are asset 0, asset 1, the batch playlist row, then asset 2.
        while (index < assets.size()) {
            // The delayed ad takes the row of the smallest configured key once position reaches
            // adPosition, whatever that key's own value is.
            if (!adInserted && adPosition <= position && !adPositions.isEmpty()) {
                items.add((AdsNativeRow) Maps.mapGet(configuredRows, Collections.first(adPositions)));
                position++;
                adPositions.remove(0);
                adInserted = true;
            } else if (!batchDone && isConnected && batchSize <= position && !hideAssets) {
                items.add(new VideoHorizontalCardViewModel(R.string.ns, this.playlistManager.getResult(Deobfuscator$sources$Release.a(-555885703167092L)).getVideos()));
                position++;
                batchDone = true;
            } else if (maxDone || !isConnected || maxFileSize > position || hideAssets) {
                // A configured ad row is placed before the next asset once its key is at or below
                // the current position.
                if (!adPositions.isEmpty() && ((Number) Collections.first(adPositions)).intValue() <= position) {
                    items.add((AdsNativeRow) Maps.mapGet(configuredRows, Collections.first(adPositions)));
                    position++;
                    adPositions.remove(0);
                } else {
                    YoutubePlaylistAssets youtubePlaylistAssets = assets.get(index);
                    // A titleResId of 0 means the asset has no resource title, so its label text
                    // is used instead.
                    VideoHorizontalCardViewModel card = youtubePlaylistAssets.getTitleResId() == 0 ? buildAssetsCard(youtubePlaylistAssets.label, youtubePlaylistAssets.getTitle()) : buildVideoCard(youtubePlaylistAssets.getTitleResId(), youtubePlaylistAssets.getTitle());
                    if (!hideAssets) {
                        items.add(card);
                        position++;
                    }
                    index++;
                }
            } else {
                // Reached only when the max-size row is still pending, the device is connected,
                // position has reached maxFileSize and assets are shown.
                items.add(new VideoHorizontalCardViewModel(R.string.np, this.playlistManager.getResult(Deobfuscator$sources$Release.a(-556036027022452L)).getVideos()));
                position++;
                maxDone = true;
            }
        }
        for (Video1 video : Collections.toMutableList(this.videoRepository.getAll())) {
            // At most one due ad row is inserted before each cached video, so ad keys beyond the
            // final position are never placed.
            if (!adPositions.isEmpty() && ((Number) Collections.first(adPositions)).intValue() <= position) {
                items.add((AdsNativeRow) Maps.mapGet(configuredRows, Collections.first(adPositions)));
                position++;
                adPositions.remove(0);
            }
            Object item = video;
            // nextFloat is in [0, 1), so each video has a 4% chance of being shown as a full row.
            if (this.random.nextFloat() < 0.04d) {
                item = new VideosAdapter.VideoFullRowModel(video);
            }
            items.add(item);
            position++;
        }
        this.view.showItems(items);
    }

    public static final class ProductChangeHandler implements ProductManager.ProductListener {
        final HomeVideoListViewPresenter presenter;

        ProductChangeHandler(HomeVideoListViewPresenter homeVideoListViewPresenter) {
            this.presenter = homeVideoListViewPresenter;
        }

        @Override
        public void onProductChanged() {
            this.presenter.rebuildList();
        }
    }

    public static final class RemoteConfigHandler implements RemoteConfig.ConfigListener {
        final HomeVideoListViewPresenter presenter;

        RemoteConfigHandler(HomeVideoListViewPresenter homeVideoListViewPresenter) {
            this.presenter = homeVideoListViewPresenter;
        }

        @Override
        public void onConfigChanged() {
            // The config may have made a playlist row's value non-negative, so the load checks
            // from onAttach run again before the rebuild.
            if (this.presenter.remoteConfig.getBatchSize() >= 0 && StringEquality.areEqual(this.presenter.playlistManager.getResult(Deobfuscator$sources$Release.a(-557934402567284L)).getStatus(), Deobfuscator$sources$Release.a(-557002394664052L))) {
                this.presenter.playlistManager.load(java.util.Collections.singletonList(Deobfuscator$sources$Release.a(-556925085252724L)));
            }
            if (this.presenter.remoteConfig.getMaxFileSize() >= 0 && StringEquality.areEqual(this.presenter.playlistManager.getResult(Deobfuscator$sources$Release.a(-557075409108084L)).getStatus(), Deobfuscator$sources$Release.a(-557401826622580L))) {
                this.presenter.playlistManager.load(java.util.Collections.singletonList(Deobfuscator$sources$Release.a(-557358876949620L)));
            }
            this.presenter.rebuildList();
        }
    }

    public static final class AssetsParserListener implements YoutubePlaylistAssetsParser.Listener {
        final HomeVideoListViewPresenter presenter;

        AssetsParserListener(HomeVideoListViewPresenter homeVideoListViewPresenter) {
            this.presenter = homeVideoListViewPresenter;
        }

        @Override
        public void onUpdate(String str) {
            this.presenter.rebuildList();
        }
    }

    public static final class PlaylistChangeListener implements YoutubePlaylistManager.Listener {
        final HomeVideoListViewPresenter presenter;

        PlaylistChangeListener(HomeVideoListViewPresenter homeVideoListViewPresenter) {
            this.presenter = homeVideoListViewPresenter;
        }

        @Override
        public void onUpdate(String str) {
            // The list is rebuilt only for two specific keys, and only when that key's result has
            // one specific status; other updates are ignored.
            if ((StringEquality.areEqual(str, Deobfuscator$sources$Release.a(-556585782836340L)) || StringEquality.areEqual(str, Deobfuscator$sources$Release.a(-556718926822516L))) && StringEquality.areEqual(this.presenter.playlistManager.getResult(str).getStatus(), Deobfuscator$sources$Release.a(-556770466430068L))) {
                this.presenter.rebuildList();
            }
        }
    }

    public static final class AdsListener implements AdsNativeManager.AdsLoadListener {
        final HomeVideoListViewPresenter presenter;

        AdsListener(HomeVideoListViewPresenter homeVideoListViewPresenter) {
            this.presenter = homeVideoListViewPresenter;
        }

        @Override
        public void onRowsChanged() {
            this.presenter.rebuildList();
        }
    }
}
