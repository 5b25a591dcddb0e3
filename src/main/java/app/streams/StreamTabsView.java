/*
 * Shows lists of streams as pages of a ViewPager2, one VideoFeedView per page, with an optional
 * scrollable TabLayout above it. The public entry points first clear the shared `items` and
 * `pages` lists and adjust the activity's title bar. Saved lists (history, bookmarks, favorites,
 * playlists, stream rows) are built into page 0 at once. Feeds, sources and searches start an
 * AsyncTask instead: its background half calls `fetchStreams` or the download manager, stores
 * unseen streams in the app database and may append tab descriptors through `parseItems`. Its
 * main-thread half adds tabs, puts a page into a slot of `pages` and hands the list to the
 * adapter. `queueIndex`, `selectedTab` and `source` are fields the tasks read, so callers set them
 * before starting a task.
 */
package app.streams;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.milevik.app.App;
import com.milevik.app.AppSettings;
import com.milevik.app.MainActivity2;
import com.milevik.app.Playlist;
import com.milevik.app.PlaylistStore;
import com.milevik.app.R;
import com.milevik.app.Refresher;
import com.milevik.app.StreamEntity;
import com.milevik.app.TrackData;

import app.strings.StringDecoder;
import app.core.AppConfig;
import app.core.AbstractThemeBase;
import app.core.TabIndexMap;
import app.core.Scroller;
import app.core.TabEventListener;
import app.core.SourceType;
import app.core.SourceTracker;
import app.core.StreamDao;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import org.schabi.newpipe.extractor.InfoItem;

public final class StreamTabsView extends RelativeLayout {
    /**
     * User swiping is turned off in initViews, so the visible page changes only through tab
     * selection or setCurrentItem.
     */
    public ViewPager2 pager;

    /**
     * Written by the tab selection listener and read by ReloadTask and by every page's load-more
     * callback as the index into `items` and `pages`.
     */
    public int selectedTab;

    /**
     * One slot per tab holding a VideoFeedView, or null while that tab's page has not been loaded;
     * the tab listener treats a null slot as a request to load. This same list object is what
     * notifyAdapter hands to the adapter.
     */
    public ArrayList pages = new ArrayList();

    public ProgressBar progressBar;

    /**
     * Forwards Refresher refresh callbacks to refresh().
     */
    public final ActionListener actionListener = createActionListener();

    /**
     * PageItem descriptors appended by parseItems, kept the same length as `pages` so a tab
     * position indexes both.
     */
    public ArrayList items = new ArrayList();

    public HashMap cache = new HashMap();

    public Context viewContext;

    /**
     * These three pagination fields are only written here, by SearchTask from each search or
     * playlist response.
     */
    public String nextPageKey;

    public String currentQuery;

    public i9.d_2 nextPage;

    public TabLayout tabLayout;

    /**
     * Non-null only after loadSource; loadVideo sets it back to null. fetchStreams reads it when
     * queueIndex is -1.
     */
    public TrackData source;


    public final void refresh() {
        // The controller is a NoOpListener in the layout editor, so this cast can throw; the
        // exception is caught and printed.
        try {
            ((StreamController) controller).reload();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setLoading(boolean isLoading) {
    }

    public Fe.a_2 getExtractorContentCountry() {
        return ze.y_2.a.g();
    }

    public Fe.e_2 getExtractorLocalization() {
        return ze.y_2.a.i();
    }

    /**
     * Builds the parser from the localization returned by getExtractorLocalization.
     */
    public Fe.i_2 getTimeAgoParser() {
        return ze.y_2.a.t(getExtractorLocalization());
    }

    /**
     * Fills page 0 at once from the ids stored in history, with no background task. Each id is
     * resolved through findStreamInfo and added unfiltered.
     */
    public void showHistory() {


        reset();
        App.backStack.push(App.Flags.FEED);
        try {
            setLoading(true);
            tabLayout.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        pager.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        VideoFeedView page = new VideoFeedView(viewContext, null, 0, 6, null);
        // The list is complete, so load-more requests from the page do nothing.
        page.loadListener =
                new VideoFeedView.PageLoadListener() {

                    @Override
                    public void onLoadMore(int magicNumberOne, int originIndex) {

                    }
                };
        page.useRemoteSource = true;
        List<String> savedIds = App.componentHolder.getStorage().getHistory().getIds();
        List<Oe.j_2> items = new ArrayList();
        for (String id : savedIds) {
            Oe.j_2 info = MainActivity2.findStreamInfo(id);
            items.add(info);
        }
        page.setItemsFromStreams(items);
        // reset() left `pages` empty, and set(0, ...) on an empty list would throw
        // IndexOutOfBoundsException, so one null slot is added first.
        if (pages == null || pages.size() == 0) {
            pages = new ArrayList();
            pages.add(null);
        }
        pages.set(0, page);
        MainActivity2.activity.setTitle(MainActivity2.activity.getString(R.string.history));
        SourceTracker.current = SourceType.EXTRA;
        MainActivity2.activity.getTitleBar().setVisibility(View.VISIBLE);
        MainActivity2.activity.getBinding().topBar.categoryView.setVisibility(View.GONE);
        // The adapter only sees the new page 0 after this call.
        notifyAdapterWithFlags(this, false, false, false, 7, null);
    }

    public void showBookmarks() {


        reset();
        App.backStack.push(App.Flags.FEED);
        try {
            setLoading(true);
            tabLayout.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        pager.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        VideoFeedView page = new VideoFeedView(viewContext, null, 0, 6, null);
        page.loadListener =
                new VideoFeedView.PageLoadListener() {

                    @Override
                    public void onLoadMore(int magicNumberOne, int originIndex) {

                    }
                };
        StreamsResult res = new StreamsResult();
        HashMap streams = new HashMap();
        // All bookmarks go into one FULLVIDEO group. The page receives this result through its
        // user action, not through setItemsFromStreams.
        StreamsResult.Key key = new StreamsResult.Key(StreamsResult.Kind.FULLVIDEO, StringDecoder.decode(-2403103340009000L));
        List<String> savedIds = AppSettings.Companion.getBookmarks().get();
        // The count is the number of stored ids, taken before they are resolved.
        key.count = savedIds.size();
        List<Oe.j_2> items = new ArrayList();
        for (String id : savedIds) {
            Oe.j_2 info = MainActivity2.findStreamInfo(id);
            items.add(info);
        }
        streams.put(key, items);
        res.groups = streams;
        res.position = 0;
        page.getUserAction().setResult(res);
        if (pages == null || pages.size() == 0) {
            pages = new ArrayList();
            pages.add(null);
        }
        pages.set(0, page);
        notifyAdapterWithFlags(this, false, false, false, 7, null);
        MainActivity2.activity.setTitle(MainActivity2.activity.getString(R.string.bookmarks));
        SourceTracker.current = SourceType.EXTRA;
        MainActivity2.activity.getTitleBar().setVisibility(View.VISIBLE);
        MainActivity2.activity.getBinding().topBar.categoryView.setVisibility(View.GONE);

    }

    public void showPlaylists() {


        reset();
        App.backStack.push(App.Flags.PLAYLISTS);
        try {
            setLoading(true);
            tabLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Builds one group per stored playlist and shows all of them on a single page.
        PlaylistStore playlistStore = App.componentHolder.getStorage().getPlaylistStore();
        HashMap streams = new HashMap();

        List<Playlist> playlists = playlistStore.get();
        // With no playlists the method returns here: the progress bar is hidden and the title bar
        // shown, but no page or title is set, so the pager keeps the empty list reset() produced.
        if (playlists.size() == 0) {
            MainActivity2.activity.getTitleBar().setVisibility(View.VISIBLE);
            MainActivity2.activity.getBinding().topBar.categoryView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            return;
        }
        for (Playlist playlist : playlists) {
            // The key carries the playlist name, id and stored-id count. Ids that findStreamInfo
            // cannot resolve are dropped from the list but still counted. Example: a playlist with
            // 3 ids, one of which is unknown, gives count 3 and 2 items.
            StreamsResult.Key key = new StreamsResult.Key(StreamsResult.Kind.PLAYLIST, playlist.getName());
            key.playlistId = playlist.getId();
            List<Oe.j_2> items = new ArrayList();
            List<String> savedIds = playlist.getStreamIds();
            key.count = savedIds.size();
            for (String id : savedIds) {
                Oe.j_2 info = MainActivity2.findStreamInfo(id);
                if (info != null) {


                    items.add(info);
                }
            }
            // Groups are held in a HashMap, so the order in which playlists are iterated is not
            // fixed.
            streams.put(key, items);
        }
        pager.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        VideoFeedView page = new VideoFeedView(viewContext, null, 0, 6, null);
        page.loadListener =
                new VideoFeedView.PageLoadListener() {

                    @Override
                    public void onLoadMore(int magicNumberOne, int originIndex) {

                    }
                };
        StreamsResult res = new StreamsResult();
        res.groups = streams;
        page.getUserAction().setResult(res);
        if (pages == null || pages.size() == 0) {
            pages = new ArrayList();
            pages.add(null);
        }
        pages.set(0, page);
        notifyAdapterWithFlags(this, false, false, false, 7, null);
        MainActivity2.activity.setTitle(MainActivity2.activity.getString(R.string.playlists));
        SourceTracker.current = SourceType.EXTRA;
        MainActivity2.activity.getTitleBar().setVisibility(View.VISIBLE);
        MainActivity2.activity.getBinding().topBar.categoryView.setVisibility(View.GONE);

    }

    public void showFavorites() {


        reset();
        App.backStack.push(App.Flags.FEED);
        try {
            setLoading(true);
            tabLayout.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        pager.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        VideoFeedView page = new VideoFeedView(viewContext, null, 0, 6, null);
        page.loadListener =
                new VideoFeedView.PageLoadListener() {

                    @Override
                    public void onLoadMore(int magicNumberOne, int originIndex) {

                    }
                };
        // Unlike history, this page is marked useLocalSource; ids come from the component's
        // favorites.
        page.useLocalSource = true;
        List<String> savedIds = App.getComponent().getFavorites().getIds();
        List<Oe.j_2> items = new ArrayList();
        for (String id : savedIds) {
            Oe.j_2 info = MainActivity2.findStreamInfo(id);
            items.add(info);
        }
        page.setItemsFromStreams(items);
        if (pages == null || pages.size() == 0) {
            pages = new ArrayList();
            pages.add(null);
        }
        pages.set(0, page);
        MainActivity2.activity.getTitleBar().setVisibility(View.VISIBLE);
        MainActivity2.activity.setTitle(MainActivity2.activity.getString(R.string.favorites));
        SourceTracker.current = SourceType.EXTRA;
        MainActivity2.activity.getBinding().topBar.categoryView.setVisibility(View.GONE);
        notifyAdapterWithFlags(this, false, false, false, 7, null);

    }

    /**
     * Turns database rows back into stream objects and shows them through SearchTask.showResults
     * on the calling thread, with no network request.
     */
    public void showStreams(List list) {
        reset();
        // -1 sends any later fetchStreams call down the source branch.
        this.queueIndex = -1;
        items = new ArrayList();
        pages = new ArrayList();
        ensureTabLayout();
        tabLayout.removeAllTabs();
        try {
            setLoading(true);
            tabLayout.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        notifyAdapterWithFlags(this, false, false, false, 7, null);
        progressBar.setVisibility(View.VISIBLE);
        MainActivity2.activity.getTitleBar().setVisibility(View.VISIBLE);
        MainActivity2.activity.getBinding().topBar.categoryView.setVisibility(View.GONE);
        List streams = new ArrayList();
        // Unchecked cast: every element of `list` must be a StreamEntity or a ClassCastException
        // is thrown here.
        for (StreamEntity entity : (List<StreamEntity>) list) {
            streams.add(MainActivity2.streamFromEntity(entity));
        }
        MainActivity2.activity.setTitle(StringDecoder.decode(-2403099045041704L));
        SourceTracker.current = SourceType.EXTRA;
        SearchTask.showResults(this, streams);
    }

    /**
     * Clears tab state: queueIndex goes to -1, and `items` and `pages` become new empty lists. The
     * adapter is notified, so the pager shows nothing until a caller installs a page. It also
     * creates the tab layout if needed so removeAllTabs has a target.
     */
    public void reset() {
        queueIndex = -1;
        items = new ArrayList();
        pages = new ArrayList();
        ensureTabLayout();
        tabLayout.removeAllTabs();
        notifyAdapterWithFlags(this, false, false, false, 7, null);
    }

    @Override
    public void onAttachedToWindow() {
        // The controller's resume and pause follow the view's attachment to the window.
        super.onAttachedToWindow();
        controller.onResume();
    }

    public View root;

    @Override
    public void onDetachedFromWindow() {
        controller.onPause();
        super.onDetachedFromWindow();
    }

    /**
     * Called only from the tasks' doInBackground, so it runs off the main thread. queueIndex picks
     * the request: -1 uses `source`, 0 builds a URL from a tab's params, 3 and 5 share one branch,
     * and 1, 2, 4, 6 and 7 share another. For any other value no request is made and the fresh
     * StreamsResult goes straight to the storing loop. Every branch ends by storing unseen streams
     * in the database.
     */
    public StreamsResult fetchStreams(int queueIndex, int selectedTab, boolean extraEvents) throws De.i_2 {


        StreamsResult result = new StreamsResult();
        // Source mode: with no source, or an empty source title, nothing is requested.
        if (queueIndex == -1) {


            if (source != null) {

                String title = source.getTitle();
                String urlToLoad = null;
                if (!TextUtils.isEmpty(title)) {
                    boolean isShortItem = false;


                    // A tab other than the first, once tabs are known, loads its own path behind a
                    // fixed prefix. It counts as a short item when the path ends with any of five
                    // suffixes.
                    if (selectedTab > 0 && items.size() > 0) {
                        PageItem item = (PageItem) items.get(selectedTab);
                        if (!TextUtils.isEmpty(item.path)) {
                            urlToLoad = StringDecoder.decode(-2399916474275368L) + item.path;

                        }
                        isShortItem = item.path.endsWith(StringDecoder.decode(-2400019553490472L))
                                || item.path.endsWith(StringDecoder.decode(-2400062503163432L))
                                || item.path.endsWith(StringDecoder.decode(-2400105452836392L))
                                || item.path.endsWith(StringDecoder.decode(-2400131222640168L))
                                || item.path.endsWith(StringDecoder.decode(-2400169877345832L));
                    } else if (!title.startsWith(StringDecoder.decode(-2400195647149608L))) {

                        urlToLoad = StringDecoder.decode(-2400311611266600L) + title;
                        isShortItem = true;
                    } else {
                        urlToLoad = StringDecoder.decode(-2400204237084200L) + title;
                    }
                    // Both flags depend only on the end of the final URL.
                    boolean isLiveItem =
                            urlToLoad.endsWith(StringDecoder.decode(-2400453345187368L));
                    boolean isLiveOverview = urlToLoad.endsWith(StringDecoder.decode(-2400483409958440L))
                            || urlToLoad.endsWith(StringDecoder.decode(-2400513474729512L));

                    Me.j_2 tab = new Me.j_2(ze.y_2.a, new Ne.a_2().b(urlToLoad));
                    tab.h = Re.e_2.h(e5.a_2.g.Q(null, urlToLoad).g().toString());
                    // Three-way choice of call on the tab object. A live URL takes the first call.
                    // A non-zero tab whose path matched none of the suffixes takes the second.
                    // Everything else, including tab 0 and titles marked short, takes the third,
                    // which also receives the tab index. Example: selectedTab 2 with an unmatched
                    // path takes the second call.
                    if (isLiveItem) {
                        result = tab.E(false);
                    } else if (selectedTab != 0 && !isShortItem) {
                        result = tab.C(false);
                    } else {
                        result = tab.B(false, selectedTab);
                    }

                    // sourceUrl is filled only for the two overview suffixes; other results leave
                    // it as the new StreamsResult had it.
                    if (isLiveOverview) {
                        result.sourceUrl = urlToLoad;
                    }


                    // For two URL suffixes the groups are flattened: only the first item of each
                    // group is kept, the list is sorted newest first, and it becomes the single
                    // FULLVIDEO group. Example: groups [a1, a2] and [b1] become one group holding
                    // a1 and b1 in date order; a2 is dropped. An empty group throws on get(0) and
                    // is skipped by the catch.
                    if (urlToLoad.endsWith(StringDecoder.decode(-2400547834467880L))
                            || urlToLoad.endsWith(StringDecoder.decode(-2400577899238952L))) {
                        result.sortedByDate = true;


                        List<Map.Entry<StreamsResult.Key, List<Oe.j_2>>> list = new ArrayList(result.groups.entrySet());
                        Map<StreamsResult.Key, List<Oe.j_2>> unsortedGroupedByKey = new HashMap<>(list.size());
                        ArrayList<Oe.j_2> finalSortedItems = new ArrayList<>();
                        for (Map.Entry<StreamsResult.Key, List<Oe.j_2>> entry : list) {
                            try {
                                Oe.j_2 item0 = entry.getValue().get(0);
                                finalSortedItems.add(item0);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        // newest first
                        Collections.sort(finalSortedItems, new Comparator() {

                            public int compareByDate(Oe.j_2 item0, Oe.j_2 item1) {
                                // The operands are swapped (item1 before item0), which makes the
                                // order descending.
                                return item1.n().a().compareTo(item0.n().a());
                            }

                            @Override
                            public int compare(Object obj, Object obj1) {
                                return compareByDate((Oe.j_2) obj, (Oe.j_2) obj1);
                            }


                        });
                        HashMap map = new HashMap();
                        map.put(new StreamsResult.Key(StreamsResult.Kind.FULLVIDEO, StringDecoder.decode(-2400612258977320L)), finalSortedItems);
                        result.groups = map;
                    }
                    // Tab descriptors are parsed only on the first load (ReloadTask passes false).
                    // PageLoadTask passes true, so loading a later tab does not append the tab
                    // list a second time.
                    if (!extraEvents) {
                        parseItems(extraEvents, tab.I());
                    }
                    rememberUrl(tab.h);
                }

            }

        } else if (queueIndex == 0) {
            String urlToLoad;
            String uploaderId;
            // Tab 0 uses a fixed URL; other tabs append their PageItem params to a fixed prefix.
            if (selectedTab == 0) {

                uploaderId = StringDecoder.decode(-2400616553944616L);
            } else {
                PageItem item = (PageItem) items.get(selectedTab);
                uploaderId = StringDecoder.decode(-2400779762701864L) + item.params;
            }
            urlToLoad = uploaderId;
            Me.j_2 tab = new Me.j_2(ze.y_2.a, new Ne.f_2().b(urlToLoad));
            tab.h = Re.e_2.h(e5.a_2.g.Q(null, urlToLoad).g().toString());
            result = tab.A(false);

            if (!extraEvents) {
                parseItems(extraEvents, tab.I());
            }
            rememberUrl(tab.h);
        } else if (queueIndex == 3 || queueIndex == 5) {
            String urlToLoad = StringDecoder.decode(-2400960151328296L);
            // 3 and 5 differ only in URL and in which call on the tab object fills the result.
            if (queueIndex == 5) {
                urlToLoad = StringDecoder.decode(-2401093295314472L);
            }

            Me.j_2 tab = new Me.j_2(ze.y_2.a, new Ne.a_2().b(urlToLoad));
            tab.h = Re.e_2.h(e5.a_2.g.Q(null, urlToLoad).g().toString());
            result = queueIndex == 3 ? tab.A(false) : tab.C(false);

            if (!extraEvents) {
                parseItems(extraEvents, tab.I());
            }
            rememberUrl(tab.h);

        } else if (queueIndex == 1 || queueIndex == 2 || queueIndex == 3 || queueIndex == 4 || queueIndex == 5 || queueIndex == 6 || queueIndex == 7) {


            // 1 keeps this default URL; 2, 4, 6 and 7 each replace it.
            String urlToLoad = StringDecoder.decode(-2401338108450344L);

            if (queueIndex == 2) {
                urlToLoad = StringDecoder.decode(-2401582921586216L);
            } else if (queueIndex == 4) {
                urlToLoad = StringDecoder.decode(-2401827734722088L);
            } else if (queueIndex == 6) {
                urlToLoad = StringDecoder.decode(-2402072547857960L);
            } else if (queueIndex == 7) {
                urlToLoad = StringDecoder.decode(-2402317360993832L);
            }
            Me.j_2 tab = new Me.j_2(ze.y_2.a, new Ne.a_2().b(urlToLoad));
            tab.h = Re.e_2.h(e5.a_2.g.Q(null, urlToLoad).g().toString());
            result = tab.A(false);

            if (!extraEvents) {
                parseItems(extraEvents, tab.I());
            }
            rememberUrl(tab.h);

        }
        // Stores every stream of every group that the database does not yet hold, so repeated
        // loads do not insert duplicate rows.
        Iterator iterator = result.groups.keySet().iterator();
        while (iterator.hasNext()) {
            StreamsResult.Key k = (StreamsResult.Key) iterator.next();
            List<Oe.j_2> streams = (List) result.groups.get(k);
            for (final Oe.j_2 item : streams) {
                // The id is whatever follows the first occurrence of the decoded separator. If the
                // separator is absent, indexOf returns -1, the start becomes 0 and the whole
                // string is used.
                String id = item.g().substring(item.g().indexOf(StringDecoder.decode(-2402562174129704L)) + 1);
                StreamEntity data = App.appComponent.getAppDatabase().findStream(id);

                if (data == null) {
                    StreamDao dao = App.appComponent.getAppDatabase();
                    // The live flag is true only when the item's type equals LIVE_STREAM; the
                    // type's ordinal is stored as the last field.
                    data = new StreamEntity(id, item.b(), item.d(),
                            Y9.f_2.g(item.j()), item.m(),
                            item.r(), item.k(), item.l() == Oe.o_2.LIVE_STREAM,
                            item.p(), item.q(),
                            item.o(), item.l().ordinal());

                    dao.insert(data);
                }
            }
        }


        return result;

    }

    /**
     * The loaded page goes into slot `i` of `pages` through onPageLoaded.
     */
    public final void loadPage(int i) {

        new StreamTabsView.PageLoadTask(this, i).execute();

    }

    /**
     * Runs from the constructor. `pager` must be found before ensureTabLayout, which adds a layout
     * rule to the pager's params. The controller is created before the adapter.
     */
    public void initViews() {


        pager =
                root.findViewById(R.id.viewPager);
        progressBar = root.findViewById(R.id.progressBar);
        controller = createController();
        adapter = new StreamPagerAdapter(this);
        pager.setAdapter(adapter);
        ensureTabLayout();
        pager.setUserInputEnabled(false);

        notifyAdapterWithFlags(this, false, false, false, 7, null);


    }

    /**
     * A TabLayout is created in code only when the field is null and the inflated layout has no
     * view with the tabLayout id. It is 37dp high, scrollable, and the pager is placed below it
     * through a RelativeLayout rule.
     */
    public void ensureTabLayout() {
        if (tabLayout != null) {
        } else {
            View v = root.findViewById(R.id.tabLayout);
            if (v != null) {
            } else {
                tabLayout = new TabLayout(MainActivity2.activity);
                tabLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, App.dpToPx(37)));
                try {
                TypedValue typedValue = new TypedValue();
                // The background comes from the theme's item_background attribute; if lookup fails
                // the tab keeps its default background.
                MainActivity2.activity.getTheme().resolveAttribute(R.attr.item_background, typedValue, true);
                Drawable drawable = AppCompatResources.getDrawable(MainActivity2.activity, typedValue.resourceId);
                tabLayout.setBackground(drawable);
                }catch (Exception e){
                    e.printStackTrace();
                }
                tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                tabLayout.setTabIndicatorFullWidth(true);
                tabLayout.setId(R.id.tabLayout);
                ((LayoutParams) pager.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.tabLayout);
                tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        try {
                        final int id = tab.getPosition();
                            selectedTab = id;
                        // A non-zero tab whose slot is still null shows the progress bar and
                        // starts a PageLoadTask. A position beyond the end of `pages` throws and
                        // is caught and printed.
                        if (pages.get(tab.getPosition()) != null || tab.getPosition() == 0) {


                        } else {
                                pager.setVisibility(View.GONE);
                                progressBar.setVisibility(VISIBLE);
                                StreamTabsView.reloadPage(StreamTabsView.this, id);



                        }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        // Tab 0 loads only if its slot is empty. Every other case, including a
                        // non-zero tab whose load was just started, moves the pager at once
                        // without animation, even to a slot still null until onPageLoaded fills
                        // it.
                        if (tab.getPosition() == 0 && pages.get(0) == null) {

                            pager.setVisibility(View.GONE);
                            progressBar.setVisibility(VISIBLE);

                            StreamTabsView.reloadPage(StreamTabsView.this, 0);

                        } else {
                            pager.setCurrentItem(tab.getPosition(), false);
                        }
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
                addView(tabLayout);


            }
        }
    }

    public PageItem createPage() {
        return new PageItem();
    }

    /**
     * Does nothing when extraEvents is true. Otherwise it appends one PageItem and one null page
     * slot for each shortcut entry. ReloadTask later overwrites slot 0 with the first page, so the
     * first entry's page is the one shown first.
     */
    public void parseItems(boolean extraEvents, i9.a_2 shortcuts) {
        if (extraEvents) {
            return;
        }
        try {
            for (int i = 0; i < shortcuts.size(); i++) {
                i9.d_2 btn = shortcuts.e(i);
                PageItem item = createPage();
                item.title =
                        btn.n(StringDecoder.decode(-2402570764064296L)).p(StringDecoder.decode(-2402622303671848L));
                String id = btn.n(StringDecoder.decode(-2402648073475624L)).n(StringDecoder.decode(-2402699613083176L)).n(StringDecoder.decode(-2402738267788840L)).p(StringDecoder.decode(-2402802692298280L));
                // params falls back to a decoded default when the nested lookup yields null.
                if (id == null) {
                    item.params = StringDecoder.decode(-2402832757069352L);
                } else {
                    item.params = id;
                }

                // The path lookup has its own try, so an entry with a missing key still gets a tab
                // with a null path.
                try {
                    id = btn.n(StringDecoder.decode(-2402837052036648L)).n(StringDecoder.decode(-2402888591644200L)).n(StringDecoder.decode(-2402927246349864L)).n(StringDecoder.decode(-2402995965826600L)).p(StringDecoder.decode(-2403077570205224L));
                    if (id == null) {
                        item.path = StringDecoder.decode(-2403094750074408L);
                    } else {
                        item.path = id;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }


                items.add(item);
                pages.add(null);
            }
        } catch (Exception e) {
            // A failure partway through stops the loop; entries already appended stay in `items`
            // and `pages`.
            e.printStackTrace();
        }
    }

    /**
     * Main-thread half of PageLoadTask. Tabs are shown only when the first PageItem has a
     * non-empty title. Every page built here reloads the selected tab when asked for more items.
     */
    public void onPageLoaded(Object result, int originIndex) {
        ensureTabLayout();
        try {
            if (items != null && items.size() > 0 && !TextUtils.isEmpty(((PageItem) items.get(0)).title)) {


                tabLayout.setVisibility(View.VISIBLE);

                setLoading(false);
            } else {

                setLoading(true);
                tabLayout.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        pager.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        VideoFeedView page = new VideoFeedView(viewContext, null, 0, 6, null);
        page.loadListener =
                new VideoFeedView.PageLoadListener() {

                    @Override
                    public void onLoadMore(int magicNumberOne, int originIndex) {
                        reloadPage(StreamTabsView.this, selectedTab);
                    }
                };
        // A failed fetch still yields an empty StreamsResult, so a page is always installed,
        // possibly empty.
        if (result instanceof StreamsResult) {
            StreamsResult res = (StreamsResult) result;
            page.getUserAction().setResult(res);
        }

        // When `pages` is too short it is replaced, not extended, so pages already loaded are
        // dropped. Example: size 2 and originIndex 3 give [null, null, null, page].
        if (pages == null || pages.size() <= originIndex) {
            pages = new ArrayList();


            for (int i = 0; i <= originIndex; i++) {
                pages.add(null);
            }
        }
        pages.set(originIndex, page);

        notifyAdapterWithFlags(this, false, false, false, 7, null);
    }

    /**
     * -1 for source, search and saved lists; 0 to 7 select the feeds handled in fetchStreams. It
     * is also the slot rememberUrl writes into MainActivity2.savedQueue.
     */
    public int queueIndex;

    /**
     * `source` and `queueIndex` must be set before the task starts, because fetchStreams reads
     * them on the background thread. Feed mode hides the title bar and shows the category view.
     */
    public void loadVideo(int queueIndex) {
        App.backStack.push(App.Flags.FEED);
        source = null;
        this.queueIndex = queueIndex;
        items = new ArrayList();
        pages = new ArrayList();
        ensureTabLayout();
        tabLayout.removeAllTabs();
        notifyAdapterWithFlags(this, false, false, false, 7, null);
        progressBar.setVisibility(View.VISIBLE);
        MainActivity2.activity.getTitleBar().setVisibility(View.GONE);
        MainActivity2.activity.getBinding().topBar.categoryView.setVisibility(View.VISIBLE);
        new StreamTabsView.ReloadTask(this, queueIndex, false).execute();

    }

    /**
     * reset() sets queueIndex to -1 after `source` is assigned, which sends the task down the
     * source branch.
     */
    public void loadSource(TrackData source) {
        App.backStack.push(App.Flags.SOURCE);
        this.source = source;
        reset();
        progressBar.setVisibility(View.VISIBLE);
        MainActivity2.activity.getTitleBar().setVisibility(View.VISIBLE);
        MainActivity2.activity.getBinding().topBar.categoryView.setVisibility(View.GONE);
        new StreamTabsView.ReloadTask(this, -1, false).execute();
    }

    public void loadSearch(String query, String searchCountry) {
        reset();
        this.queueIndex = -1;
        items = new ArrayList();
        pages = new ArrayList();
        ensureTabLayout();
        tabLayout.removeAllTabs();
        try {
            setLoading(true);
            tabLayout.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        notifyAdapterWithFlags(this, false, false, false, 7, null);
        progressBar.setVisibility(View.VISIBLE);
        MainActivity2.activity.getTitleBar().setVisibility(View.VISIBLE);
        MainActivity2.activity.getBinding().topBar.categoryView.setVisibility(View.GONE);
        // true makes SearchTask run a download-manager search for the query.
        new StreamTabsView.SearchTask(this, query, true).execute();

    }

    public void loadStreamList(String query, String country) {
        reset();
        this.queueIndex = -1;
        items = new ArrayList();
        pages = new ArrayList();
        ensureTabLayout();
        tabLayout.removeAllTabs();
        try {
            setLoading(true);
            tabLayout.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        notifyAdapterWithFlags(this, false, false, false, 7, null);
        progressBar.setVisibility(View.VISIBLE);
        MainActivity2.activity.getTitleBar().setVisibility(View.VISIBLE);
        MainActivity2.activity.getBinding().topBar.categoryView.setVisibility(View.GONE);
        // false makes SearchTask fetch a playlist for the query and save its stream ids under the
        // query.
        new StreamTabsView.SearchTask(this, query, false).execute();

    }

    /**
     * Skipped entirely when a string preference equals a fixed decoded value. Otherwise it reads
     * an id from the response through a key path and does nothing if that id is already in
     * savedQueue. A new id is written to preferences, stored in savedQueue at queueIndex when
     * queueIndex is not negative, and the activity's queue is refreshed.
     */
    public void rememberUrl(i9.d_2 root) {
        if (AppConfig.getStringPreference(StringDecoder.decode(-2399675956106792L), StringDecoder.decode(-2399706020877864L)).equals(StringDecoder.decode(-2399710315845160L))) {
            return;
        }

        try {
            String id = root.n(StringDecoder.decode(-2399714610812456L)).n(StringDecoder.decode(-2399744675583528L)).p(StringDecoder.decode(-2399843459831336L));
            if (!TextUtils.isEmpty(id) && id.trim().length() != 0) {


                for (String v : MainActivity2.savedQueue
                ) {
                    if (v.equals(id)) {
                        return;
                    }
                }
                App.getInstance().edit().putString(StringDecoder.decode(-2399869229635112L), id).apply();
                if (queueIndex >= 0) {
                    MainActivity2.savedQueue[queueIndex] = id;
                }
                // fetchStreams calls this from a background thread, so the UI refresh is posted to
                // the active activity.
                App.runOnActiveActivity(new Runnable() {


                    @Override
                    public void run() {
                        MainActivity2.activity.refreshQueue();
                    }
                });
            }
        } catch (Exception ex) {
            // Missing keys or an index outside savedQueue end here, printed and otherwise ignored.
            ex.printStackTrace();
        }
    }

    public Scroller controller;

    public StreamPagerAdapter adapter;

    /**
     * The three flags are not used; the adapter receives the current `pages` list itself.
     */
    public final void notifyAdapter(boolean endOfQueue, boolean hasMoreItems, boolean hasPreviousItem) {
        ArrayList tmpList = pages;
        adapter.refreshMainPages(tmpList);
    }

    public final Scroller createController() {


        // Edit mode means the layout editor preview, where a no-op scroller replaces the real
        // controller.
        if (isInEditMode()) return new NoOpListener();
        else {
            ContentListener contentListener = createPagerListener();


            return new StreamController(
                    getContext(),  // Context
                    contentListener,
                    null,
                    null, new DefaultScroller(), null,
                    AppSettings.Companion.getThemeSettings());
        }
    }

    /**
     * `title` becomes the tab label. `path` feeds source-mode URLs and the short-item check.
     * `params` feeds queue-0 URLs.
     */
    public class PageItem {
        public String path;
        public String title;
        public String params;

    }

    public static final class ActionListener implements Refresher.Listener {
        public final StreamTabsView view;

        public ActionListener(StreamTabsView view) {
            this.view = view;
        }

        @Override
        public void onRefresh() {
            view.refresh();
        }
    }

    /**
     * Loads one tab for the view's queueIndex as read when the task runs. It passes extraEvents
     * true so no tabs are parsed again. Any exception leaves the empty StreamsResult, which is
     * still handed to onPageLoaded.
     */
    public static class PageLoadTask extends AsyncTask {


        public StreamTabsView view;
        public int index;

        public PageLoadTask(StreamTabsView view, int originIndex) {
            this.view = view;
            index = originIndex;
        }

        @Override
        public Object doInBackground(Object[] objects) {


            StreamsResult list = new StreamsResult();
            try {
                if (false) {
                    throw (IOException) null;
                }
                list = view.fetchStreams(view.queueIndex, index, true);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return list;

        }

        @Override
        public void onPostExecute(Object list) {


            try {
                view.onPageLoaded(list, index);
            } catch (Exception e) {
                e.printStackTrace();
                // Failures on the main thread are reported with a fixed decoded tag as well as
                // printed.
                AppConfig.reportError(StringDecoder.decode(-2399585761793576L), e);
            }
        }
    }

    /**
     * First load for a queue or source. The tab index is read from view.selectedTab when the
     * background work starts.
     */
    public static class ReloadTask extends AsyncTask {


        public StreamTabsView view;
        public int queueIndex;
        public boolean extraEvents;

        public ReloadTask(StreamTabsView view, int queueIndex, boolean a2) {
            this.view = view;
            this.queueIndex = queueIndex;
            extraEvents = a2;
        }

        @Override
        public Object doInBackground(Object[] objects) {


            StreamsResult list = new StreamsResult();
            try {
                list = view.fetchStreams(queueIndex, view.selectedTab, extraEvents);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return list;

        }

        @Override
        public void onPostExecute(Object list) {
            try {
                view.ensureTabLayout();
                // One tab per PageItem, labelled with its upper-cased title. A null title throws,
                // caught below, and no further tabs are added.
                for (PageItem item : (ArrayList<PageItem>) view.items
                ) {
                    view.tabLayout.addTab(view.tabLayout.newTab().setText(item.title.toUpperCase()));

                }
            } catch (Exception e) {

                e.printStackTrace();
            }
            try {
                try {
                    // Same visibility rule as onPageLoaded: tabs appear only when the first
                    // PageItem has a title.
                    if (view.items != null && view.items.size() > 0 && !TextUtils.isEmpty(((PageItem) view.items.get(0)).title)) {

                        view.setLoading(false);
                        view.tabLayout.setVisibility(View.VISIBLE);
                    } else {

                        view.setLoading(true);
                        view.tabLayout.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            view.pager.setVisibility(View.VISIBLE);
            view.progressBar.setVisibility(View.GONE);
            VideoFeedView page = new VideoFeedView(view.viewContext, null, 0, 6, null);
            page.loadListener =
                    new VideoFeedView.PageLoadListener() {

                        @Override
                        public void onLoadMore(int magicNumberOne, int originIndex) {
                            reloadPage(view, view.selectedTab);
                        }
                    };

            if (list instanceof StreamsResult) {
                StreamsResult res = (StreamsResult) list;
                page.getUserAction().setResult(res);
            }
            // parseItems usually leaves slots here; the null slot covers a load that produced no
            // tab descriptors, so set(0, ...) does not throw.
            if (view.pages == null || view.pages.size() == 0) {
                view.pages = new ArrayList();
                view.pages.add(null);


            }
            view.pages.set(0, page);

            StreamTabsView.notifyAdapterWithFlags(view, false, false, false, 7, null);
        } catch (Exception e) {
                e.printStackTrace();
            AppConfig.reportError(StringDecoder.decode(-2399564286957096L), e);
        }
        }
    }

    /**
     * `mask` and `obj` are ignored; the call is forwarded to notifyAdapter.
     */
    public static void notifyAdapterWithFlags(StreamTabsView view, boolean endOfQueue, boolean hasMoreItems, boolean hasPreviousItem, int mask, Object obj) {
        view.notifyAdapter(endOfQueue, hasMoreItems, hasPreviousItem);
    }

    public static void reloadPage(StreamTabsView view, int index) {
        view.loadPage(index);
    }

    /**
     * Used only in the layout editor preview, where the controller's callbacks should do nothing.
     */
    public static final class NoOpListener implements Scroller {
        @Override
        public void onScroll(int totalItemCount, int visibleItemCount) {
        }

        @Override
        public void onResume() {
        }

        @Override
        public void onPause() {
        }
    }

    public final ActionListener createActionListener() {
        return new ActionListener(this);
    }

    public static final class ContentListener implements TabEventListener {
        public final StreamTabsView view;

        public ContentListener(StreamTabsView view) {
            this.view = view;
        }

        @Override
        public void onThemeChanged(boolean isDay) {
            // The background follows the current theme setting; the isDay argument is not read.
            AbstractThemeBase e = AppSettings.Companion.getThemeSettings().getTheme();


            int color = ContextCompat.getColor(MainActivity2.activity, e.getBackgroundColor());

            view.root.setBackgroundColor(color);
        }

        @Override
        public void onSourceSelected(SourceType source) {
            // The mapped value is one-based. Example: a mapped value of 1 scrolls the page in slot
            // 0 to the top.
            final int tabIndex = TabIndexMap.b[source.ordinal()];
            VideoFeedView vfv = (VideoFeedView) this.view.pages.get(tabIndex - 1);
            vfv.scrollToTop();
        }

        @Override
        public void onSourceReset(SourceType source) {
            // Mapped values 1 to 5 all jump back to the first page; any other value throws
            // NoWhenBranchMatchedException.
            switch (TabIndexMap.a[source.ordinal()]) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    this.view.pager.setCurrentItem(0);
                    return;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        @Override
        public void onPageSelected(int index) {
            VideoFeedView vfv = (VideoFeedView) this.view.pages.get(index);
            vfv.scrollToTop();
        }
    }

    public final StreamTabsView.ContentListener createPagerListener() {
        return new ContentListener(this);
    }

    /**
     * Fetches a search or a playlist in the background, flattens all groups into one list and
     * stores unseen streams. The list is then shown as page 0.
     */
    public static class SearchTask extends AsyncTask {


        public Playlist playlist;
        public StreamTabsView view;
        public String query;
        /**
         * true runs a search; false fetches a playlist and then saves its ids in the playlist
         * store.
         */
        public boolean isFavorite;

        public SearchTask(StreamTabsView view, String query, boolean isFavorite) {
            this.view = view;
            this.query = query;
            this.isFavorite = isFavorite;
        }

        @Override
        public Object doInBackground(Object[] objects) {
            List result = null;
            try {
                StreamsResult response = null;
                if (isFavorite) {
                    response = App.getDownloadManager().search(query, null);
                } else {

                    response = App.getDownloadManager().fetchPlaylist(g5.h_2.a(query), 0);
                }


                // Pagination state is saved on the view from the background thread for later
                // requests. A null response throws here, so `result` stays null and showResults
                // reports it.
                view.nextPage = response.nextPage;
                view.nextPageKey = response.nextPageKey;
                view.currentQuery = query;

                Iterator iterator = response.groups.keySet().iterator();
                while (iterator.hasNext()) {

                    List<Oe.j_2> list = (List<Oe.j_2>) response.groups.get(iterator.next());
                    // Null and empty groups are skipped. If every group is skipped, result becomes
                    // an empty list after this loop.
                    if (list != null && list.size() > 0) {

                        if (result == null) {
                            result = new ArrayList();
                        }
                        result.addAll(list);
                    }
                }
                // After this, `result` is non-null unless an exception was thrown before the
                // grouping loop finished.
                if (result == null) {
                    result = new ArrayList();
                }

                for (final Oe.j_2 item : (List<Oe.j_2>) result) {

                    // Same id rule as in fetchStreams: text after the first separator, or the
                    // whole string when the separator is missing.
                    String id = item.g().substring(item.g().indexOf(StringDecoder.decode(-2399667366172200L)) + 1);
                    StreamEntity data = App.appComponent.getAppDatabase().findStream(id);
                    if (data == null) {
                        StreamDao dao = App.appComponent.getAppDatabase();
                        data = new StreamEntity(id, item.b(), item.d(),
                                Y9.f_2.g(item.j()), item.m(),
                                item.r(), item.k(), item.l() == Oe.o_2.LIVE_STREAM,
                                item.p(), item.q(),
                                item.o(), item.l().ordinal());
                        dao.insert(data);
                    }
                }


            } catch (Exception e) {
                // On failure the list built so far, or null, is still returned to onPostExecute.
                AppConfig.reportThrowable(e);
                e.printStackTrace();
            }
            return result;
        }


        @Override
        public void onPostExecute(Object result) {

            try {
                List streams = (List) result;
                showResults(view, streams);
                if (!isFavorite) {
                    try {

                        // The ids are saved under the query before the lookup, so find() sees the
                        // fresh list. The title switches to the stored playlist name when one
                        // exists.
                        PlaylistStore playlistStore = App.componentHolder.getStorage().getPlaylistStore();
                        List<String> urls = new ArrayList<>();
                        for (InfoItem item : (List<Oe.j_2>) streams) {

                            String id = item.g().substring(item.g().indexOf(StringDecoder.decode(-2399658776237608L)) + 1);
                            urls.add(id);
                        }
                        playlistStore.setStreamIds(query, urls);
                        playlist = playlistStore.find(query);
                        if (playlist != null) {
                            String name = playlist.getName();
                            if (name != null) {
                                MainActivity2.activity.setTitle(name);
                                SourceTracker.current = SourceType.EXTRA;
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        /**
         * A null list is reported and the method returns without touching the pager or progress
         * bar. Otherwise the first-run flag is cleared once, and the list becomes a single
         * FULLVIDEO group at position 0, shown as page 0.
         */
        public static void showResults(StreamTabsView view, List streams) {
            if (streams == null) {
                AppConfig.throwAndReport(StringDecoder.decode(-2399611531597352L));
                return;
            }
            MainActivity2 activity = MainActivity2.activity;
            if (activity.firstRun) {
                activity.firstRun = false;
                activity.onFirstRunDone();
            }
            view.pager.setVisibility(View.VISIBLE);
            view.progressBar.setVisibility(View.GONE);
            VideoFeedView page = new VideoFeedView(view.viewContext, null, 0, 6, null);
            // The list is shown whole, so load-more requests are ignored.
            page.loadListener = new VideoFeedView.PageLoadListener() {
                @Override
                public void onLoadMore(int magicNumberOne, int originIndex) {
                }
            };
            StreamsResult res = new StreamsResult();
            HashMap streamsMap = new HashMap();
            streamsMap.put(new StreamsResult.Key(StreamsResult.Kind.FULLVIDEO, StringDecoder.decode(-2399654481270312L)), streams);
            res.groups = streamsMap;
            res.position = 0;
            page.getUserAction().setResult(res);
            Object localObject = view.pages;
            if (localObject == null || ((ArrayList) localObject).size() == 0) {
                view.pages = new ArrayList();
                view.pages.add(null);
            }


            view.pages.set(0, page);
            StreamTabsView.notifyAdapterWithFlags(view, false, false, false, 7, null);
        }

    }

    public StreamTabsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    /**
     * Bit 2 of mask drops the attributes and bit 4 forces flags to 0; marker is unused. Example:
     * mask 6 gives (context, null, 0).
     */
    public StreamTabsView(Context context, AttributeSet attrs, int flags, int mask, Object marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : flags);
    }

    public StreamTabsView(Context context, AttributeSet attributeSet, int flags) {
        super(context, attributeSet, flags);


        // viewContext is set before initViews because the pages built later are created with it.
        viewContext = context;
        // With this view as parent, inflate attaches the layout and returns this view, so `root`
        // is the view itself.
        root = inflate(context, R.layout.streamtabs, this);
        try {

            // A failure here is only printed, leaving fields such as `pager` or `adapter` possibly
            // null for later calls.
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
