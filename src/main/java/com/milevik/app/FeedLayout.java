/*
 * Hosts the home feed: a main list that asks the main activity for more data at its bottom, and a
 * secondary list filled by a lazily created FeedPresenter through FeedLoader callbacks. Attaching
 * to the window registers both scroll listeners and starts a background refresh, and detaching
 * removes the listeners. Paging of the secondary list runs in LoadMoreTask, throttled by a static
 * timestamp on FeedPresenter that every task shares. The show methods switch the visible area to a
 * StreamTabsView that is added on first use, and they update the activity's header, home view and
 * bottom bar.
 */
package com.milevik.app;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.channel.page.ChannelPage;
import core.AppComponent;
import app.core.AppConfig;
import core.EventLog;
import app.core.ExceptionUtils;
import core.HistoryManager;
import core.Maps;
import app.core.PairFactory;
import app.core.ScreenCallback;
import core.VideoRepository;
import app.strings.StringDecoder;
import streams.StreamListView;
import streams.StreamResult;
import app.streams.StreamTabsView;
import ads.DeviceReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FeedLayout extends RelativeLayout {
    /**
     * Static and overwritten by every constructed FeedLayout, so it holds the context of the most
     * recently built instance.
     */
    public static Context appContext = null;
    /**
     * Static, so the -1111 code that replaceItems sends on the first completed load goes out once
     * for as long as the class stays loaded, not once per layout.
     */
    public static boolean initialLoadDone = false;
    /**
     * Starts true; in the shown code only showAtIndex clears it.
     */
    public boolean canRefresh;
    public StreamTabsView contentView;
    /**
     * Must be set by the owner before menu entries are clicked or replaceItems runs, because those
     * paths call it with no null check.
     */
    public FeedCallback listener;
    /**
     * Blocks secondary-list paging while true; showVideo sets it and the other show methods clear
     * it.
     */
    public boolean loading;
    public final RecyclerView mainList;
    public FeedAdapter mainAdapter;
    public ProgressBar bottomProgress;
    public SwipeRefreshLayout swipeRefresh;
    public final RecyclerView secondaryList;
    /**
     * Registered on the view tree observer in onAttachedToWindow and removed in
     * onDetachedFromWindow, so they fire only while the layout is attached.
     */
    private ViewTreeObserver.OnScrollChangedListener mainScrollListener, secondaryScrollListener;
    public final FeedAdapter secondaryAdapter;
    public ProgressBar topProgress;
    public final TextView emptyText;
    public FrameLayout bottomContainer;
    public View rootView;
    public final ComponentProvider componentProvider;
    public final VideoRepositoryProvider repositoryProvider;
    public final HistoryProvider historyProvider;
    public final LazyUserAction userActionProvider;

    /**
     * Receives integer codes (a menu icon's resource id, or -1111 after the first load) and string
     * messages (the titles of configured menu entries).
     */
    public interface FeedCallback {
        void onCode(int i);

        void onMessage(String str);
    }

    // Default-argument constructor: bit 2 of mask drops attrs, bit 4 drops defStyleAttr
    public FeedLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, Object marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Order matters here: rootView must be assigned before any findView call, because findView
     * searches rootView rather than this view.
     */
    public FeedLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.canRefresh = true;
        FeedLayout.appContext = context;
        this.rootView = View.inflate(context, 2131558642, this);
        // This is the same view later stored in secondaryList; the secondary scroll listener
        // captures this local rather than the field.
        final RecyclerView recyclerView = (RecyclerView) findView(2131362719);
        try {
            // Any exception is printed and construction continues.
            recyclerView.n(MainActivity2.feedListHelper);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.swipeRefresh = (SwipeRefreshLayout) this.rootView.findViewById(2131363222);
        this.mainList = (RecyclerView) findViewById(2131362721);
        // Each list gets its own FeedAdapter, whose item clicks go to an ItemClickHandler bound to
        // this layout.
        FeedAdapter createAdapter = createAdapter(this.mainList);
        this.mainAdapter = createAdapter;
        this.mainList.setLayoutManager(new LinearLayoutManagerIMPL11(context));
        this.mainList.setAdapter(this.mainAdapter);
        this.mainScrollListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Fires only when the main list cannot scroll further down, is VISIBLE (0) and the
                // activity allows more loading; it then shows the bottom spinner and asks the
                // activity for more items, passing whether the presenter's continuation equals its
                // page token.
                if (!FeedLayout.this.mainList.canScrollVertically(1) && FeedLayout.this.mainList.getVisibility() == 0 && MainActivity2.instance.canLoadMore && FeedLayout.this.mainList.getVisibility() == 0) {
                    FeedLayout.this.bottomProgress.setVisibility(0);
                    MainActivity2 mainActivity2 = MainActivity2.instance;
                    mainActivity2.loadMore(ExceptionUtils.equalsSafe(mainActivity2.getHomeScreen().presenter.continuation, MainActivity2.instance.getHomeScreen().presenter.pageToken));
                }
                FeedLayout.this.mainList.canScrollVertically(-1);
            }
        };
        this.secondaryList = recyclerView;
        this.topProgress = (ProgressBar) findView(2131362717);
        this.bottomContainer = (FrameLayout) findViewById(2131363338);
        this.emptyText = (TextView) findView(2131362715);
        this.bottomProgress = (ProgressBar) findViewById(2131362473);
        FeedAdapter createAdapter2 = createAdapter(this.secondaryList);
        // Loads the next page once the list is scrolled to its end
        this.secondaryScrollListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                try {
                    // Checks that the list is at its bottom edge (it cannot scroll down) before
                    // testing the presenter's state.
                    if (!recyclerView.canScrollVertically(1)) {
                        FeedPresenter feedPresenter = (FeedPresenter) FeedLayout.this.getUserAction();
                        // Pages only when the first load has produced items, a continuation
                        // exists, the list is visible and non-empty, and no video load is marked
                        // as in progress.
                        if (feedPresenter.feedItems != null && feedPresenter.continuation != null && recyclerView.getVisibility() == 0 && recyclerView.getAdapter().getItemCount() > 0 && !FeedLayout.this.loading) {
                            FeedLayout.this.bottomProgress.setVisibility(0);
                            new LoadMoreTask(feedPresenter).execute(new Void[0]);
                        }
                    }
                    recyclerView.canScrollVertically(-1);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        };
        this.secondaryAdapter = createAdapter2;
        this.componentProvider = ComponentProvider.instance;
        this.repositoryProvider = new VideoRepositoryProvider(this);
        this.historyProvider = HistoryProvider.instance;
        this.userActionProvider = new LazyUserAction(this);
        // The presenter's onHide runs on a background thread, and the spinner is cleared straight
        // away without waiting for that work to finish.
        this.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new AsyncTask<Object, Object, Object>() {
                    @Override
                    public Object doInBackground(Object... params) {
                        FeedLayout.this.getUserAction().onHide();
                        return null;
                    }
                }.execute(new Object[0]);
                FeedLayout.this.swipeRefresh.setRefreshing(false);
            }
        });
        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefresh;
        // Doubles the pull distance needed to trigger a refresh; for example, an end offset of 64
        // px means the user must pull 128 px.
        swipeRefreshLayout.setDistanceToTriggerSync(swipeRefreshLayout.getProgressViewEndOffset() * 2);
        this.secondaryList.setLayoutManager(new LinearLayoutManagerIMPL1(context));
        this.secondaryList.setAdapter(this.secondaryAdapter);
        // 8 is GONE, so the empty-state text starts hidden.
        this.emptyText.setVisibility(8);
    }

    /**
     * Takes a snapshot of the presenter's page token and continuation when it is constructed, on
     * the calling thread, and writes the new continuation and token back after a successful load.
     */
    public static class LoadMoreTask extends AsyncTask {
        public ArrayList loadedItems;
        public String pageToken;
        public i9.d_2 session;

        public FeedPresenter presenter;

        public LoadMoreTask(FeedPresenter feedPresenter) {
            this.loadedItems = null;
            this.presenter = feedPresenter;
            this.pageToken = feedPresenter.pageToken;
            i9.d_2 continuation = feedPresenter.continuation;
            this.session = continuation;
            // With no continuation there is nothing to page from, so nextPage is left as it is.
            if (continuation != null) {
                try {
                    String key = StringDecoder.decode(-2734017685263912L);
                    String token = continuation.n(key).p(StringDecoder.decode(-2734107879577128L));
                    f5.m_2 nextPage = feedPresenter.nextPage;
                    // The presenter's nextPage is rebuilt from the session and page token when it
                    // is null or when the token read from the continuation differs from
                    // nextPage.d(); otherwise the existing one is reused.
                    if (nextPage == null || !token.equals(nextPage.d())) {
                        feedPresenter.nextPage = PageFactory.create(this.session, this.pageToken);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }

        @Override
        public Object doInBackground(Object... objArr) {
            // The stamp is taken before the request, so a failed request still blocks the next
            // attempt. For example, a load at 10000 ms blocks one at 13000 ms (difference 3000),
            // while one at 15000 ms goes ahead.
            long currentTimeMillis = System.currentTimeMillis();
            FeedPresenter feedPresenter = this.presenter;
            // At most one page load every five seconds
            if (currentTimeMillis - FeedPresenter.lastLoadTime < 5000) {
                return null;
            }
            FeedPresenter.lastLoadTime = currentTimeMillis;
            if (feedPresenter.continuation != null) {
                try {
                    // Builds the request from the nextPage prepared in the constructor.
                    g5.M_2 request = App.getDownloadManager().buildRequest(this.presenter.nextPage);
                    try {
                        ChannelPage channelPage = new ChannelPage(ze.y_2.a, new Ne.a_2().b(StringDecoder.decode(-2734193778923048L)));
                        // The response body is parsed into the page's root before load reads items
                        // and the next continuation from it.
                        channelPage.root = Re.e_2.h(request.g().toString());
                        StreamResult result = channelPage.load(true);
                        this.loadedItems = FeedPresenter.toItemList(result.items);
                        FeedPresenter feedPresenter2 = this.presenter;
                        // Advancing the presenter's continuation and page token lets the next task
                        // fetch the page after this one.
                        feedPresenter2.continuation = result.continuation;
                        feedPresenter2.pageToken = request.i();
                    } catch (De.i_2 e2) {
                        e2.printStackTrace();
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
            // Returns null when throttled, when there is no continuation or when loading failed,
            // so onPostExecute adds nothing.
            return this.loadedItems;
        }

        @Override
        public void onPostExecute(Object obj) {
            if (obj != null) {
                this.presenter.showMoreItems(this.loadedItems);
            }
        }
    }

    /**
     * Stateless singleton that reads App.componentHolder on every call instead of caching the
     * component.
     */
    public static final class ComponentProvider {
        public static final ComponentProvider instance = new ComponentProvider();

        public final AppComponent getAppComponent() {
            return App.componentHolder.get();
        }
    }

    /**
     * Looks up the repository through the owner's app component on every call.
     */
    public static final class VideoRepositoryProvider {
        public final FeedLayout owner;

        public VideoRepositoryProvider(FeedLayout feedLayout) {
            this.owner = feedLayout;
        }

        public final VideoRepository getVideoRepository() {
            return owner.getAppComponent().getVideoRepository();
        }
    }

    /**
     * Stateless singleton that reads the history manager from the shared settings store on every
     * call.
     */
    public static final class HistoryProvider {
        public static final HistoryProvider instance = new HistoryProvider();

        public final HistoryManager getHistoryManager() {
            return AppSettings.store.getHistoryManager();
        }
    }

    /**
     * Creates the presenter on first use. The method is synchronized because it is reached both
     * from the main thread and from AsyncTask background threads, so only one presenter is ever
     * created per layout.
     */
    public static final class LazyUserAction {
        public ScreenCallback userAction;
        public final FeedLayout owner;

        public LazyUserAction(FeedLayout feedLayout) {
            this.owner = feedLayout;
        }

        public final synchronized ScreenCallback getUserAction() {
            if (this.userAction == null) {
                this.userAction = this.owner.createUserAction();
            }
            return this.userAction;
        }
    }

    public final ScreenCallback getUserAction() {
        return this.userActionProvider.getUserAction();
    }

    public final AppComponent getAppComponent() {
        return this.componentProvider.getAppComponent();
    }

    public final HistoryManager getHistoryManager() {
        return this.historyProvider.getHistoryManager();
    }

    public final VideoRepository getVideoRepository() {
        return this.repositoryProvider.getVideoRepository();
    }

    /**
     * Each call returns a new adapter with its own click handler.
     */
    public final FeedAdapter createAdapter(RecyclerView recyclerView) {
        return new FeedAdapter(new ItemClickHandler(this), recyclerView);
    }

    /**
     * Returns a new FeedLoader each time; createUserAction calls it once for each presenter it
     * builds.
     */
    public final FeedLoader createListener() {
        return new FeedLoader(this);
    }

    /**
     * Turns presenter callbacks into changes on the secondary adapter, and posts view visibility
     * changes through App.runOnActiveActivity.
     */
    public static final class FeedLoader implements FeedCallbacks {
        public final FeedLayout owner;

        public FeedLoader(FeedLayout feedLayout) {
            this.owner = feedLayout;
        }

        @Override
        public void appendItems(List list) {
            // The new items are added to the adapter's own list in place, and the size before the
            // append is passed along; for example, 20 existing items plus 10 new ones pass 20
            // while the list now holds 30.
            List list2 = (List) this.owner.secondaryAdapter.getItems();
            int size = list2.size();
            list2.addAll(list);
            FeedAdapter.submitAppended(this.owner.secondaryAdapter, list2, 0, 2, null, true, size, true);
            // Hides the bottom spinner that a scroll listener showed when paging began.
            App.runOnActiveActivity(new Runnable() {
                @Override
                public void run() {
                    FeedLoader.this.owner.bottomProgress.setVisibility(8);
                }
            });
        }

        @Override
        public void hideTopProgress() {
            App.runOnActiveActivity(new Runnable() {
                @Override
                public void run() {
                    FeedLoader.this.owner.topProgress.setVisibility(8);
                }
            });
        }

        /**
         * Builds menu entries in a HashMap keyed by MenuItemKey. Fixed entries go in first (the
         * first only when myVideosEnabled), then entries from a JSON preference when
         * DeviceReporter.allowed, then entries from a delimited app preference. Configured entries
         * are skipped when an equal key already exists.
         */
        @Override
        public FeedAdapter.Section buildMenuItems(boolean z) {
            HashMap hashMap = new HashMap();
            if (AppSettings.myVideosEnabled) {
                hashMap.put(new MenuItemKey(StringDecoder.decode(-2730860884301352L), null, 2131231646), new MenuEntryView.ClickListener() {
                    @Override
                    public void onClick(Drawable drawable) {
                        // Each fixed entry reports its own icon resource id as the code.
                        FeedLoader.this.owner.listener.onCode(2131231646);
                    }
                });
            }
            hashMap.put(new MenuItemKey(StringDecoder.decode(-2730912423908904L), null, 2131231654), new MenuEntryView.ClickListener() {
                @Override
                public void onClick(Drawable drawable) {
                    FeedLoader.this.owner.listener.onCode(2131231654);
                }
            });
            hashMap.put(new MenuItemKey(StringDecoder.decode(-2730972553451048L), null, 2131231304), new MenuEntryView.ClickListener() {
                @Override
                public void onClick(Drawable drawable) {
                    FeedLoader.this.owner.listener.onCode(2131231304);
                }
            });
            hashMap.put(new MenuItemKey(StringDecoder.decode(-2731028388025896L), null, 2131231192), new MenuEntryView.ClickListener() {
                @Override
                public void onClick(Drawable drawable) {
                    FeedLoader.this.owner.listener.onCode(2131231192);
                }
            });
            if (DeviceReporter.allowed) {
                try {
                    // Parse errors are caught around the whole loop, so one malformed object stops
                    // the remaining entries while those already added stay.
                    JSONArray jSONArray = new JSONArray(AppConfig.getStringPreference(StringDecoder.decode(-2731075632666152L), StringDecoder.decode(-2731101402469928L)));
                    for (int i = 0; i < jSONArray.length(); i++) {
                        final JSONObject jSONObject = jSONArray.getJSONObject(i);
                        // Configured entries use icon -1, so they never match a fixed entry with a
                        // real icon; among themselves, titles decide equality.
                        final MenuItemKey menuItemKey = new MenuItemKey(jSONObject.getString(StringDecoder.decode(-2733914606048808L)), jSONObject.getString(StringDecoder.decode(-2733923195983400L)), -1);
                        if (!hashMap.containsKey(menuItemKey)) {
                            hashMap.put(menuItemKey, new MenuEntryView.ClickListener() {
                                @Override
                                public void onClick(Drawable drawable) {
                                    // Sends the entry's title to the listener as a message.
                                    FeedLoader.this.owner.listener.onMessage(menuItemKey.title);
                                }
                            });
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            try {
                App.getInstance();
                String string = App.getAppPreferences().getString(StringDecoder.decode(-2733931785917992L), StringDecoder.decode(-2733974735590952L));
                // The preference is parsed only when it differs from the decoded sentinel value.
                if (!StringDecoder.decode(-2733979030558248L).equals(string)) {
                    for (final String str : string.split(StringDecoder.decode(-2733983325525544L))) {
                        final String[] split = str.split(StringDecoder.decode(-2734004800362024L));
                        // Only entries that split into exactly two parts become menu items (title,
                        // then subtitle); an entry with one or three parts is skipped.
                        if (split.length == 2) {
                            final MenuItemKey menuItemKey2 = new MenuItemKey(split[0], split[1], -1);
                            if (!hashMap.containsKey(menuItemKey2)) {
                                hashMap.put(menuItemKey2, new MenuEntryView.ClickListener() {
                                    @Override
                                    public void onClick(Drawable drawable) {
                                        FeedLoader.this.owner.listener.onMessage(split[0]);
                                    }
                                });
                            }
                        }
                    }
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            ArrayList arrayList = new ArrayList();
            int i2 = 0;
            // The position index follows HashMap iteration order, not the order in which entries
            // were added.
            for (Object obj : hashMap.entrySet()) {
                Map.Entry entry = (Map.Entry) obj;
                arrayList.add(MenuEntryView.factory.create(this.owner.getContext(), (MenuItemKey) entry.getKey(), (MenuEntryView.ClickListener) entry.getValue(), i2));
                i2++;
            }
            return new FeedAdapter.Section(arrayList);
        }

        @Override
        public FeedAdapter.Section buildDefaultItems(boolean z) {
            // Maps four string resource ids to navigation handlers; each becomes one
            // DefaultEntryView, in the map's iteration order.
            Map map = Maps.mapOf(PairFactory.createPair(2132017722, new OfflineMenuHandler(this)), PairFactory.createPair(2132017720, new DefaultMenuHandler(this)), PairFactory.createPair(2132017721, new CategoryMenuHandler(this)), PairFactory.createPair(2132017724, new QueueMenuHandler(this)));
            ArrayList arrayList = new ArrayList();
            for (Object obj : map.entrySet()) {
                Map.Entry entry = (Map.Entry) obj;
                arrayList.add(DefaultEntryView.factory.create(this.owner.getContext(), ((Number) entry.getKey()).intValue(), (DefaultEntryView.SelectListener) entry.getValue()));
            }
            return new FeedAdapter.Section(arrayList);
        }

        @Override
        public void replaceItems(List list, boolean z) {
            // Replaces the adapter's contents outright, unlike appendItems, which extends them.
            FeedAdapter.submit(this.owner.secondaryAdapter, list, 0, 2, null, true);
            App.runOnActiveActivity(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Only a load flagged by z hides the top spinner, and only the first such
                        // load in the class's lifetime sends -1111.
                        if (z) {
                            if (!FeedLayout.initialLoadDone) {
                                FeedLoader.this.owner.listener.onCode(-1111);
                                FeedLayout.initialLoadDone = true;
                            }
                            FeedLoader.this.owner.topProgress.setVisibility(8);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        // Failures are printed and also reported through AppConfig.
                        AppConfig.reportThrowable(e2);
                    }
                }
            });
        }

        @Override
        public void refreshMenuItems() {
            // Rebuilds the whole menu section, so changed preferences take effect on the next
            // call.
            this.owner.secondaryAdapter.setMenuItems(buildMenuItems(true));
        }

        @Override
        public void refreshDefaultItems() {
            this.owner.secondaryAdapter.setDefaultItems(buildDefaultItems(true));
        }

        /**
         * Each of these four handlers ignores its argument and owner and opens one screen through
         * the header's navigator, passing false.
         */
        public static final class OfflineMenuHandler implements DefaultEntryView.SelectListener {
            public final FeedLoader owner;

            public OfflineMenuHandler(FeedLoader feedLoader) {
                this.owner = feedLoader;
            }

            @Override
            public void onSelected(String str) {
                MainActivity2.instance.getHeaderView().navigator.showOffline(false);
            }
        }

        public static final class DefaultMenuHandler implements DefaultEntryView.SelectListener {
            public final FeedLoader owner;

            public DefaultMenuHandler(FeedLoader feedLoader) {
                this.owner = feedLoader;
            }

            @Override
            public void onSelected(String pos) {
                MainActivity2.instance.getHeaderView().navigator.showDefault(false);
            }
        }

        public static final class CategoryMenuHandler implements DefaultEntryView.SelectListener {
            public final FeedLoader owner;

            public CategoryMenuHandler(FeedLoader feedLoader) {
                this.owner = feedLoader;
            }

            @Override
            public void onSelected(String str) {
                MainActivity2.instance.getHeaderView().navigator.showCategories(false);
            }
        }

        public static final class QueueMenuHandler implements DefaultEntryView.SelectListener {
            public final FeedLoader owner;

            public QueueMenuHandler(FeedLoader feedLoader) {
                this.owner = feedLoader;
            }

            @Override
            public void onSelected(String pos) {
                MainActivity2.instance.getHeaderView().navigator.showQueue(false);
            }
        }

        /**
         * Key for menu entries; the hash is iconRes alone when the title is null, or iconRes plus
         * the title's hash otherwise.
         */
        public static class MenuItemKey {
            public String subtitle;

            public int iconRes;
            public String title;

            public MenuItemKey(String str, String str2, int i) {
                this.title = str;
                this.subtitle = str2;
                this.iconRes = i;
            }

            // Keys match on icon; titles are compared only when both are set
            @Override
            public boolean equals(Object obj) {
                try {
                    // An argument of another type makes the cast throw, and the catch turns that
                    // into false; a null argument returns false.
                    MenuItemKey menuItemKey = (MenuItemKey) obj;
                    if (menuItemKey == null) {
                        return false;
                    }
                    if (this.iconRes != menuItemKey.iconRes) {
                        return false;
                    }
                    String str = this.title;
                    if (str == null || menuItemKey.title == null || str.equals(menuItemKey.title)) {
                        return true;
                    }
                    return false;
                } catch (Exception unused) {
                    return false;
                }
            }

            @Override
            public int hashCode() {
                if (this.title == null) {
                    return this.iconRes;
                }
                return this.iconRes + this.title.hashCode();
            }
        }
    }

    /**
     * Reached only through LazyUserAction. In the layout editor it returns a presenter that does
     * nothing; otherwise it wires a FeedPresenter to a new FeedLoader, services from the app
     * component, the current settings values and a fresh Random.
     */
    public final ScreenCallback createUserAction() {
        if (isInEditMode()) {
            return new NoOpUserAction();
        }
        FeedLoader feedLoaderCreateListener = createListener();
        AppSettings.SettingsStore settingsStore = AppSettings.store;
        return new FeedPresenter(feedLoaderCreateListener, null, getAppComponent().getVideoService(), getAppComponent().getSubscriptionManager(), getHistoryManager(), settingsStore.getRegion(), settingsStore.getLanguage(), new Random(), settingsStore.getContentFilter(), settingsStore.getSortOrder(), settingsStore.getQuality(), getVideoRepository(), getAppComponent().getPlaylistManager(), null, null);
    }

    /**
     * Every callback is empty, so the editor preview starts no loading.
     */
    public static final class NoOpUserAction implements ScreenCallback {
        @Override
        public void onShow() {
        }

        @Override
        public void onHide() {
        }

        @Override
        public void onItemSelected(StreamResult result) {
        }

        @Override
        public void onRefresh() {
        }

        @Override
        public void onMessage(String str) {
        }
    }

    /**
     * Opens the clicked video in the main activity, passing the video's own source.
     */
    public static final class ItemClickHandler implements VideoItemView.Callback, StreamListView.Callback {
        public final FeedLayout owner;

        public ItemClickHandler(FeedLayout feedLayout) {
            this.owner = feedLayout;
        }

        @Override
        public void onVideoClick(VideoItem video) {
            MainActivity2.instance.openVideo(video, video.getSource());
        }
    }

    /**
     * The top spinner shown here stays visible until the presenter calls replaceItems with z set
     * or hideTopProgress; the refresh itself runs on a background thread.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(this.mainScrollListener);
        getViewTreeObserver().addOnScrollChangedListener(this.secondaryScrollListener);
        this.topProgress.setVisibility(0);
        new AsyncTask<Object, Object, Object>() {
            @Override
            public Object doInBackground(Object... params) {
                FeedLayout.this.getUserAction().onRefresh();
                return null;
            }
        }.execute(new Object[0]);
    }

    @Override
    public void onDetachedFromWindow() {
        // The listeners are removed before super runs, so no scroll callback fires on a detached
        // layout.
        getViewTreeObserver().removeOnScrollChangedListener(this.mainScrollListener);
        getViewTreeObserver().removeOnScrollChangedListener(this.secondaryScrollListener);
        getUserAction().onShow();
        super.onDetachedFromWindow();
    }

    /**
     * Searches the inflated root, which the constructor sets before its first call.
     */
    public final View findView(int id) {
        View viewFindViewById = this.rootView.findViewById(id);
        return viewFindViewById;
    }

    /**
     * Creates the StreamTabsView at most once; the guard also returns when a view with that id is
     * already in the hierarchy. The id must be set before the layout rule, which places
     * bottomContainer below it (3 is RelativeLayout.BELOW).
     */
    public void ensureContentView() {
        if (this.contentView != null || findViewById(2131362397) != null) {
            return;
        }
        this.contentView = new StreamTabsView(MainActivity2.instance, null);
        this.contentView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        try {
            TypedValue typedValue = new TypedValue();
            MainActivity2.instance.getTheme().resolveAttribute(2130968977, typedValue, true);
            // If resolving the themed background fails, the error is printed and the view is added
            // without a background.
            this.contentView.setBackground(l.a_2.b(MainActivity2.instance, typedValue.resourceId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.contentView.setId(2131362397);
        ((RelativeLayout.LayoutParams) this.bottomContainer.getLayoutParams()).addRule(3, 2131362397);
        addView(this.contentView);
    }

    public final void scrollToTop() {
        // Scrolls the secondary list, not the main one.
        ScrollHelper.instance.scrollToTop(this.secondaryList, 50);
    }

    /**
     * Passes true, so showVideo skips loadSource and only resets the view state for the current
     * source.
     */
    public void refreshContent() {
        ensureContentView();
        showVideo(this.contentView.source, true);
    }

    /**
     * The show methods share one pattern: log, clear loading, reset the header's translation,
     * ensure the content view, optionally load content, then hide the feed views and the home view
     * and show the back button. A true flag skips the content load.
     */
    public void showLatest(boolean z) {
        EventLog.getInstance().log(StringDecoder.decode(-2734563146110504L));
        this.loading = false;
        try {
            MainActivity2.instance.getHeaderView().animate().translationY(0.0f).setInterpolator(new android.view.animation.DecelerateInterpolator(2.0f)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ensureContentView();
        if (!z) {
            this.contentView.showPlaylists();
        }
        this.topProgress.setVisibility(8);
        this.swipeRefresh.setVisibility(8);
        MainBottomBar.showHome(true);
        this.contentView.setVisibility(0);
        this.mainList.setVisibility(8);
        MainActivity2.instance.getHomeView().setVisibility(8);
        MainActivity2.instance.getHeaderView().binding.backButton.setVisibility(0);
    }

    /**
     * z chooses a search load over a stream-list load; this method also pushes CONTENT onto the
     * back stack and hides the search button.
     */
    public void showSearch(String str, boolean z, String str2) {
        EventLog.getInstance().log(StringDecoder.decode(-2734430002124328L));
        this.loading = false;
        try {
            MainActivity2.instance.getHeaderView().animate().translationY(0.0f).setInterpolator(new android.view.animation.DecelerateInterpolator(2.0f)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ensureContentView();
        App.backStack.push(App.Flags.CONTENT);
        if (z) {
            this.contentView.loadSearch(str, str2);
        } else {
            this.contentView.loadStreamList(str, str2);
        }
        this.topProgress.setVisibility(8);
        this.swipeRefresh.setVisibility(8);
        MainBottomBar.showHome(true);
        this.contentView.setVisibility(0);
        this.mainList.setVisibility(8);
        MainActivity2.instance.getHomeView().setVisibility(8);
        MainActivity2.instance.getHeaderView().binding.backButton.setVisibility(0);
        MainActivity2.instance.getHeaderView().binding.searchButton.setVisibility(8);
    }

    /**
     * Returns to the pull-to-refresh feed by hiding the content view; the header and bottom bar
     * are left unchanged.
     */
    public void showRefreshing() {
        this.loading = false;
        ensureContentView();
        this.swipeRefresh.setVisibility(0);
        this.contentView.setVisibility(8);
    }

    public void showRequested(boolean z) {
        EventLog.getInstance().log(StringDecoder.decode(-2734326922909224L));
        this.loading = false;
        try {
            MainActivity2.instance.getHeaderView().animate().translationY(0.0f).setInterpolator(new android.view.animation.DecelerateInterpolator(2.0f)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ensureContentView();
        if (!z) {
            this.contentView.showRequests();
        }
        this.topProgress.setVisibility(8);
        this.swipeRefresh.setVisibility(8);
        MainBottomBar.showHome(true);
        this.contentView.setVisibility(0);
        this.mainList.setVisibility(8);
        MainActivity2.instance.getHomeView().setVisibility(8);
        MainActivity2.instance.getHeaderView().binding.backButton.setVisibility(0);
    }

    /**
     * Always loads the given list and pushes CONTENT onto the back stack.
     */
    public void showStreamResult(List list, String str) {
        EventLog.getInstance().log(StringDecoder.decode(-2734498721601064L));
        this.loading = false;
        try {
            MainActivity2.instance.getHeaderView().animate().translationY(0.0f).setInterpolator(new android.view.animation.DecelerateInterpolator(2.0f)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ensureContentView();
        App.backStack.push(App.Flags.CONTENT);
        this.contentView.loadStreams(list);
        this.topProgress.setVisibility(8);
        this.swipeRefresh.setVisibility(8);
        MainBottomBar.showHome(true);
        this.contentView.setVisibility(0);
        this.mainList.setVisibility(8);
        MainActivity2.instance.getHomeView().setVisibility(8);
        MainActivity2.instance.getHeaderView().binding.backButton.setVisibility(0);
    }

    public void showContent(boolean z) {
        EventLog.getInstance().log(StringDecoder.decode(-2734395642385960L));
        this.loading = false;
        try {
            MainActivity2.instance.getHeaderView().animate().translationY(0.0f).setInterpolator(new android.view.animation.DecelerateInterpolator(2.0f)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ensureContentView();
        if (!z) {
            this.contentView.showHistory();
        }
        this.topProgress.setVisibility(8);
        this.swipeRefresh.setVisibility(8);
        MainBottomBar.showHome(true);
        this.contentView.setVisibility(0);
        this.mainList.setVisibility(8);
        MainActivity2.instance.getHomeView().setVisibility(8);
        MainActivity2.instance.getHeaderView().binding.backButton.setVisibility(0);
    }

    /**
     * The only show method that sets loading, which stops secondary-list paging until another show
     * method clears it. trackData must be non-null, because its artist becomes the activity title.
     */
    public void showVideo(TrackData trackData, boolean z) {
        EventLog.getInstance().log(StringDecoder.decode(-2734533081339432L));
        this.loading = true;
        try {
            MainActivity2.instance.getHeaderView().animate().translationY(0.0f).setInterpolator(new android.view.animation.DecelerateInterpolator(2.0f)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ensureContentView();
        if (!z) {
            this.contentView.loadSource(trackData);
        }
        this.topProgress.setVisibility(8);
        this.swipeRefresh.setVisibility(8);
        MainBottomBar.showHome(true);
        this.contentView.setVisibility(0);
        this.mainList.setVisibility(8);
        MainActivity2.instance.getHomeView().setVisibility(8);
        MainActivity2.instance.getHeaderView().binding.backButton.setVisibility(0);
        MainActivity2.instance.updateTitle(trackData.getArtist());
    }

    /**
     * Leaves the header, back button and home view unchanged and disables refreshing through
     * canRefresh.
     */
    public void showAtIndex(int index) {
        EventLog.getInstance().log(StringDecoder.decode(-2734597505848872L));
        ensureContentView();
        this.contentView.loadVideo(index);
        this.topProgress.setVisibility(8);
        this.canRefresh = false;
        this.mainList.setVisibility(8);
        this.swipeRefresh.setVisibility(8);
        this.contentView.setVisibility(0);
        this.loading = false;
    }

    /**
     * Pushes CONTENT and shows the content view without loading anything new.
     */
    public void showRecent() {
        this.loading = false;
        try {
            MainActivity2.instance.getHeaderView().animate().translationY(0.0f).setInterpolator(new android.view.animation.DecelerateInterpolator(2.0f)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ensureContentView();
        App.backStack.push(App.Flags.CONTENT);
        this.topProgress.setVisibility(8);
        this.swipeRefresh.setVisibility(8);
        MainBottomBar.showHome(true);
        this.contentView.setVisibility(0);
        this.mainList.setVisibility(8);
        MainActivity2.instance.getHomeView().setVisibility(8);
        MainActivity2.instance.getHeaderView().binding.backButton.setVisibility(0);
    }

    /**
     * Unless z is set, the favorites tab is loaded into the content view.
     */
    public void showPopular(boolean z) {
        EventLog.getInstance().log(StringDecoder.decode(-2734361282647592L));
        this.loading = false;
        try {
            MainActivity2.instance.getHeaderView().animate().translationY(0.0f).setInterpolator(new android.view.animation.DecelerateInterpolator(2.0f)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ensureContentView();
        if (!z) {
            this.contentView.showFavorites();
        }
        this.topProgress.setVisibility(8);
        this.swipeRefresh.setVisibility(8);
        MainBottomBar.showHome(true);
        this.contentView.setVisibility(0);
        this.mainList.setVisibility(8);
        MainActivity2.instance.getHomeView().setVisibility(8);
        MainActivity2.instance.getHeaderView().binding.backButton.setVisibility(0);
    }
}
