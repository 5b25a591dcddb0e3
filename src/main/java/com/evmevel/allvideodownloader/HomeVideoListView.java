/*
 * A FrameLayout that inflates a layout holding a RecyclerView, attaches a VideosAdapter to it and
 * lets a presenter decide what the list shows. Dependencies are fetched through small provider
 * objects that go to the application component or the application graph on every call; only
 * PresenterProvider keeps what it returns. The presenter is built on the first getUserAction call,
 * receives onAttach and onDetach as the view enters and leaves the window, and calls back through
 * ViewContractImpl to fill the adapter or build the tile row. In the layout editor a no-op
 * presenter takes its place. Construction also asks the playlist parser to load the titles of the
 * asset list.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.milevik.allvideodownloader.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class HomeVideoListView extends FrameLayout {
    private final RecyclerView recyclerView;
    /**
     * Public so ViewContractImpl can submit item lists to it; it is created in the constructor
     * right after the RecyclerView is found, and before any provider field is set.
     */
    public final VideosAdapter videosAdapter;
    /**
     * View.inflate with this view as root attaches the layout and returns this view, so findView
     * searches this view's own children.
     */
    private View rootView;
    private final AppComponentProvider appComponentProvider;
    private final RepositoryProvider repositoryProvider;
    private final HistoryProvider historyProvider;
    private final ParserProvider parserProvider;
    private final ManagerProvider managerProvider;
    private final PresenterProvider presenterProvider;

    /**
     * Bit 2 of i2 replaces attributeSet with null and bit 4 replaces i with 0; for example, i2 = 6
     * ignores both and calls the three-argument constructor with (context, null, 0). marker is not
     * used.
     */
    public HomeVideoListView(Context context, AttributeSet attributeSet, int i, int i2, Object marker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    /**
     * The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
     * where the result is assigned. It only works once rootView is set.
     */
    private final <T extends View> T findView(int i) {
        return (T) this.rootView.findViewById(i);
    }

    private HomeVideoListViewContract createViewContract() {
        return new ViewContractImpl(this);
    }

    /**
     * Card clicks in the adapter go to VideoCardClickHandler, which hands the clicked video's id
     * to the player manager.
     */
    private final VideosAdapter createAdapter(RecyclerView target) {
        return new VideosAdapter(new VideoCardClickHandler(this), target);
    }

    private final YoutubePlaylistAssetsParser getYoutubePlaylistAssetsParser() {
        return this.parserProvider.getPlaylistParser();
    }

    private final YoutubePlaylistAssetsManager getYoutubePlaylistAssetsManager() {
        return this.managerProvider.getPlaylistManager();
    }

    /**
     * Each call builds a new presenter, so callers should go through getUserAction to get the one
     * that stays cached. In edit mode the EmptyPresenter skips every application graph lookup.
     * Otherwise the new Random is what rebuildList uses to pick full-row items.
     */
    public final HomeVideoListPresenter createPresenter() {
        if (isInEditMode()) {
            return new EmptyPresenter();
        }
        return new HomeVideoListViewPresenter(createViewContract(), ApplicationGraph.provider.provideAdsNativeManager(), getAppComponent().getDeviceManager(), getAppComponent().getFavoriteManager(), getHistoryManager(), ApplicationGraph.provider.getConnectionManager(), ApplicationGraph.provider.provideProductManager(), new Random(), ApplicationGraph.provider.provideRemoteConfig(), ApplicationGraph.provider.provideScreenManager(), ApplicationGraph.provider.provideStoreSplashManager(), getVideoRepository(), getAppComponent().getYoutubePlaylistManager(), getYoutubePlaylistAssetsManager(), getYoutubePlaylistAssetsParser());
    }

    public final void applyRecyclerDefaults() {
        RecyclerViewUtils.SCROLL_HELPER.scrollToPositionWithFade(this.recyclerView, 50);
    }

    /**
     * Read again from YApp.companion on every call; nothing here caches the component.
     */
    public final MainComponent getAppComponent() {
        return this.appComponentProvider.getMainComponent();
    }

    public final HistoryManager getHistoryManager() {
        return this.historyProvider.getHistoryManager();
    }

    /**
     * The same presenter on every call, so the one that gets onAttach is the one that gets
     * onDetach.
     */
    public final HomeVideoListPresenter getUserAction() {
        return this.presenterProvider.getUserAction();
    }

    public final VideoRepository getVideoRepository() {
        return this.repositoryProvider.getVideoRepository();
    }

    /**
     * Stateless, so one shared instance serves every view.
     */
    static final class AppComponentProvider {
        public static final AppComponentProvider INSTANCE = new AppComponentProvider();

        public final MainComponent getMainComponent() {
            return YApp.companion.getComponent();
        }
    }

    /**
     * Holds the view only to reach its app component, so the repository is resolved again on every
     * call.
     */
    static final class RepositoryProvider {
        final HomeVideoListView itemView;

        RepositoryProvider(HomeVideoListView homeVideoListView) {
            this.itemView = homeVideoListView;
        }

        public final VideoRepository getVideoRepository() {
            return itemView.getAppComponent().getVideoRepository();
        }
    }

    static final class HistoryProvider {
        public static final HistoryProvider INSTANCE = new HistoryProvider();

        public final HistoryManager getHistoryManager() {
            return ApplicationGraph.provider.provideHistoryManager();
        }
    }

    static final class PresenterProvider {
        final HomeVideoListView itemView;
        /**
         * Null until the first getUserAction call; after that it is kept for as long as this
         * provider lives.
         */
        private HomeVideoListPresenter presenter;

        PresenterProvider(HomeVideoListView homeVideoListView) {
            this.itemView = homeVideoListView;
        }

        /**
         * Built by createPresenter on the first call and kept for the view's lifetime.
         */
        public final HomeVideoListPresenter getUserAction() {
            if (presenter == null) {
                presenter = itemView.createPresenter();
            }
            return presenter;
        }
    }

    /**
     * Like RepositoryProvider and ParserProvider, this resolves through the view's app component
     * on every call.
     */
    static final class ManagerProvider {
        final HomeVideoListView itemView;

        ManagerProvider(HomeVideoListView homeVideoListView) {
            this.itemView = homeVideoListView;
        }

        public final YoutubePlaylistAssetsManager getPlaylistManager() {
            return itemView.getAppComponent().getYoutubePlaylistAssetsManager();
        }
    }

    static final class ParserProvider {
        final HomeVideoListView itemView;

        ParserProvider(HomeVideoListView homeVideoListView) {
            this.itemView = homeVideoListView;
        }

        public final YoutubePlaylistAssetsParser getPlaylistParser() {
            return itemView.getAppComponent().getYoutubePlaylistAssetsParser();
        }
    }

    /**
     * super runs first, then the presenter registers its listeners and rebuilds the list.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getUserAction().onAttach();
    }

    /**
     * The presenter drops its listeners before super detaches the view. It stays cached, so a
     * later attach reuses the same instance.
     */
    @Override
    protected void onDetachedFromWindow() {
        getUserAction().onDetach();
        super.onDetachedFromWindow();
    }

    /**
     * The presenter's only handle on this view: it can push an item list and ask for a tile row.
     */
    public static final class ViewContractImpl implements HomeVideoListViewContract {
        final HomeVideoListView vrw;

        ViewContractImpl(HomeVideoListView homeVideoListView) {
            this.vrw = homeVideoListView;
        }

        @Override
        public void showItems(List<? extends Object> list) {
            // The list mixes a tile model, ad rows, card models, Video1 items and full-row models,
            // in the order rebuildList built it.
            VideosAdapter.submitListDefaults(this.vrw.videosAdapter, list, 0, 2, null);
        }

        @Override
        public VideosAdapter.TilesModel buildTiles(boolean suspended) {
            // A linked map keeps insertion order, so the tiles appear in the order written here.
            // Each key is a string resource id used as the tile text, and each value is the
            // listener for that tile.
            Map tiles = Maps.linkedMapOf(new Tuples(R.string.nk, new UserActionTileListener(this)), new Tuples(R.string.nl, new VideosTileListener(this)), new Tuples(R.string.nm, new PlaylistsTileListener(this)), new Tuples(R.string.nn, new FavoritesTileListener(this)), new Tuples(R.string.ni, new ScheduleTileListener(this)));
            if (suspended) {
                // A key not yet in a linked map goes to the end, so the extra tile shown when the
                // device is suspended comes last.
                tiles.put(R.string.nj, new ClearTileListener());
            }
            ArrayList arrayList = new ArrayList();
            for (Object o : tiles.entrySet()) {
                TileTextView.Factory factory = TileTextView.factory;
                Context context = this.vrw.getContext();
                Map.Entry entry = (Map.Entry) o;
                // Keys are boxed ints, so the Number cast followed by intValue returns the
                // resource id.
                arrayList.add(factory.createFromResource(context, ((Number) entry.getKey()).intValue(), (TileTextView.OnTextClickListener) entry.getValue()));
            }
            return new VideosAdapter.TilesModel(arrayList);
        }

        public static final class ScheduleTileListener implements TileTextView.OnTextClickListener {
            final ViewContractImpl contract;

            ScheduleTileListener(ViewContractImpl viewContractImpl) {
                this.contract = viewContractImpl;
            }

            @Override
            public void onTextClick(String str) {
                ScheduleVideoActivity.launcher.launch(this.contract.vrw.getContext());
            }
        }

        public static final class FavoritesTileListener implements TileTextView.OnTextClickListener {
            final ViewContractImpl contract;

            FavoritesTileListener(ViewContractImpl viewContractImpl) {
                this.contract = viewContractImpl;
            }

            @Override
            public void onTextClick(String str) {
                ChFavsActi.launcher.launch(this.contract.vrw.getContext());
            }
        }

        public static final class PlaylistsTileListener implements TileTextView.OnTextClickListener {
            final ViewContractImpl contract;

            PlaylistsTileListener(ViewContractImpl viewContractImpl) {
                this.contract = viewContractImpl;
            }

            @Override
            public void onTextClick(String str) {
                PlaylistsActivity.launcher.launch(this.contract.vrw.getContext());
            }
        }

        public static final class VideosTileListener implements TileTextView.OnTextClickListener {
            final ViewContractImpl contract;

            VideosTileListener(ViewContractImpl viewContractImpl) {
                this.contract = viewContractImpl;
            }

            @Override
            public void onTextClick(String str) {
                // The tile text becomes the title of a Videos object built from the current
                // history list and the repository.
                VideosActivity.launcher.launchWithVideos(this.contract.vrw.getContext(), Videos.fromRepository(this.contract.vrw.getHistoryManager().get(), this.contract.vrw.getVideoRepository(), str));
            }
        }

        public static final class UserActionTileListener implements TileTextView.OnTextClickListener {
            final ViewContractImpl contract;

            UserActionTileListener(ViewContractImpl viewContractImpl) {
                this.contract = viewContractImpl;
            }

            @Override
            public void onTextClick(String str) {
                HomeVideoListPresenter userAction = this.contract.vrw.getUserAction();
                // A null text is rejected with a NullPointerException before it reaches the
                // presenter; throw null only satisfies the compiler's flow analysis.
                if (str == null) {
                    StringEquality.throwNullPointer();
                    throw null;
                }
                // The tile text is passed on as the title of the favorites screen.
                userAction.openFavorites(str);
            }
        }

        /**
         * Only added by buildTiles when the device is suspended. It ignores the tile text and
         * starts a sync on the manager the application graph provides.
         */
        public static final class ClearTileListener implements TileTextView.OnTextClickListener {
            ClearTileListener() {
            }

            @Override
            public void onTextClick(String str) {
                ApplicationGraph.provider.provideDeezerManager().startSync();
            }
        }
    }

    /**
     * Every method does nothing, so layout previews attach and detach without touching app
     * services.
     */
    public static final class EmptyPresenter implements HomeVideoListPresenter {
        @Override
        public void onAttach() {
        }

        @Override
        public void onDetach() {
        }

        @Override
        public void openFavorites(String str) {
        }

        EmptyPresenter() {
        }
    }

    public static final class VideoCardClickHandler implements VideoHorizontalCardView.VideoClickListener {
        final HomeVideoListView vrw;

        VideoCardClickHandler(HomeVideoListView homeVideoListView) {
            this.vrw = homeVideoListView;
        }

        @Override
        public void onVideoClick(Video1 video) {
            this.vrw.getAppComponent().getPlayerManager().setVideoUrl(video.getVideoId());
        }
    }

    /**
     * The order of steps matters: rootView must be set before findView, the adapter needs the
     * RecyclerView, and parserProvider and managerProvider must exist before the last line calls
     * them.
     */
    public HomeVideoListView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        View inflated = View.inflate(context, R.layout.dw, this);
        this.rootView = inflated;
        RecyclerView list = (RecyclerView) findView(R.id.qn);
        this.recyclerView = list;
        View extraView = findView(R.id.qm);
        TextView textView = (TextView) findView(R.id.ql);
        this.videosAdapter = createAdapter(list);
        this.appComponentProvider = AppComponentProvider.INSTANCE;
        this.repositoryProvider = new RepositoryProvider(this);
        this.historyProvider = HistoryProvider.INSTANCE;
        this.parserProvider = new ParserProvider(this);
        this.managerProvider = new ManagerProvider(this);
        this.presenterProvider = new PresenterProvider(this);
        this.recyclerView.setLayoutManager(new LinearLayoutManagerIMPL(context));
        this.recyclerView.setAdapter(this.videosAdapter);
        // 8 is View.GONE, so the text view and the extra view take up no layout space.
        textView.setVisibility(8);
        extraView.setVisibility(8);
        // The assets are fetched with false, the same argument rebuildList passes when it shows
        // asset cards. Parser updates reach the presenter's AssetsParserListener, which rebuilds
        // the list while the presenter is attached.
        getYoutubePlaylistAssetsParser().load(YoutubePlaylistAssets.MAPPER.getTitles(getYoutubePlaylistAssetsManager().getAssets(false)), context);
    }
}
