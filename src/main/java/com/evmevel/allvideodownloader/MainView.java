/*
 * Hosts a ViewPager2 and a bottom bar from an inflated layout, and fills the pager with the home
 * video list, then a channel-favourites page when any favourite ids exist, then a settings page
 * when settings are available. The page list is rebuilt at construction, on every page selection,
 * and whenever the favourite or settings manager reports a change. A presenter drives the pager
 * through a HomeViewNavigator that moves to, resets and decorates pages. In edit mode an empty
 * presenter stands in instead. Manager listeners and the presenter follow the window attach and
 * detach lifecycle. Page indices follow the same order as updatePages: home at 0, favourites at 1
 * when present, and settings after them.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.milevik.allvideodownloader.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class MainView extends FrameLayout {
    /**
     * Pixel size read once from resources in the constructor; applyBottomPadding puts it on the
     * pager's bottom edge.
     */
    private final int bottomPadding;
    public final View bottomBar;
    /**
     * Root returned by inflating into this view; findView searches it.
     */
    private View rootView;
    private final FavoriteChangeListener favoriteListener;
    private final FavoriteManagerHolder favoriteManagerHolder;
    private final ChannelFavoriteViewFactory favoriteViewFactory;
    public final HomeVideoListView homeListView;
    public final HomePresenter presenter;
    public final HomeViewPagerAdapter pagerAdapter;
    private final SettingsChangeListener settingsListener;
    private final SettingsManagerHolder settingsManagerHolder;
    public final SettingsView settingsView;
    public final ViewPager2 viewPager;

    /**
     * Presenter used when isInEditMode() is true, so the view can render before ApplicationGraph
     * is consulted; every callback does nothing.
     */
    public static final class EmptyHomePresenter implements HomePresenter {
        @Override
        public void onAttached() {
        }

        @Override
        public void onDetached() {
        }

        @Override
        public void onPageChanged(int i, int i2) {
        }

        EmptyHomePresenter() {
        }
    }

    /**
     * Builds the ChannelFavoriteView on the first create() call and returns that one afterwards,
     * so the page list keeps one favourites page.
     */
    static final class ChannelFavoriteViewFactory {
        final Context context;
        private ChannelFavoriteView view;

        ChannelFavoriteViewFactory(Context context) {
            this.context = context;
        }

        public final ChannelFavoriteView create() {
            if (this.view == null) {
                this.view = new ChannelFavoriteView(this.context, null, 0, 6, null);
            }
            return this.view;
        }
    }

    /**
     * Looks the settings manager up in ApplicationGraph on each call rather than keeping a
     * reference.
     */
    static final class SettingsManagerHolder {
        public static final SettingsManagerHolder INSTANCE = new SettingsManagerHolder();

        SettingsManagerHolder() {
        }

        public final SettingsAvailableManager getSettingsManager() {
            return ApplicationGraph.Companion.provideSettingsAvailableManager();
        }
    }

    /**
     * Looks the favourite manager up in ApplicationGraph on each call rather than keeping a
     * reference.
     */
    static final class FavoriteManagerHolder {
        public static final FavoriteManagerHolder INSTANCE = new FavoriteManagerHolder();

        FavoriteManagerHolder() {
        }

        public final ChannelFavoriteManager getFavoriteManager() {
            return ApplicationGraph.Companion.provideChannelFavoriteManager();
        }
    }

    public MainView(Context context, AttributeSet attrs) {
        // Mask 4 keeps attrs and replaces defStyleAttr with 0.
        this(context, attrs, 0, 4, null);
    }

    public MainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated first, because findView below searches rootView.
        this.rootView = View.inflate(context, R.layout.dx, this);
        this.viewPager = (ViewPager2) findView(R.id.a9n);
        this.bottomBar = findView(R.id.qo);
        this.favoriteManagerHolder = FavoriteManagerHolder.INSTANCE;
        this.favoriteListener = createFavoriteListener();
        this.settingsListener = createSettingsListener();
        this.homeListView = new HomeVideoListView(context, null, 0, 6, null);
        this.favoriteViewFactory = new ChannelFavoriteViewFactory(context);
        this.settingsManagerHolder = SettingsManagerHolder.INSTANCE;
        this.settingsView = new SettingsView(context, null, 0, 6, null);
        // Resolved from a dimension resource into whole pixels.
        this.bottomPadding = context.getResources().getDimensionPixelSize(R.dimen.m5);
        this.pagerAdapter = new HomeViewPagerAdapter(this);
        PageChangeListener pageChangeListener = createPageChangeListener();
        // Created only after both manager holders are assigned, since createPresenter reads the
        // two managers through them.
        this.presenter = createPresenter();
        this.viewPager.setAdapter(this.pagerAdapter);
        this.viewPager.registerOnPageChangeCallback(pageChangeListener);
        // Swiping is turned off, so pages change only through setCurrentItem calls such as those
        // in the navigator and showSettings.
        this.viewPager.setUserInputEnabled(false);
        // Mask 7 recomputes the favourites and settings flags from current state, which fills the
        // adapter with its first page list.
        updatePagesWithDefaults$default(this, false, false, false, 7, null);
    }

    public MainView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, Object marker) {
        // Bit 2 of mask replaces attributeSet with null and bit 4 replaces defStyleAttr with 0;
        // marker is ignored. For example, mask 4 from the two-argument constructor keeps attrs and
        // passes 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * The result is cast to whatever T the caller expects, so the id must refer to a view of that
     * type.
     */
    private final <T extends View> T findView(int id) {
        return this.rootView.findViewById(id);
    }

    private final FavoriteChangeListener createFavoriteListener() {
        return new FavoriteChangeListener(this);
    }

    /**
     * Registered with the favourite manager while attached; any change rebuilds the page list,
     * adding or dropping the favourites page.
     */
    public static final class FavoriteChangeListener implements ChannelFavoriteManager.FavoriteChangeListener {
        final MainView mainView;

        FavoriteChangeListener(MainView mainView2) {
            this.mainView = mainView2;
        }

        @Override
        public void onFavoritesChanged() {
            MainView.updatePagesWithDefaults$default(this.mainView, false, false, false, 7, null);
        }
    }

    private final SettingsChangeListener createSettingsListener() {
        return new SettingsChangeListener(this);
    }

    /**
     * Registered with the settings manager while attached; a change in availability rebuilds the
     * page list, adding or dropping the settings page.
     */
    public static final class SettingsChangeListener implements SettingsAvailableManager.AvailabilityListener {
        final MainView mainView;

        SettingsChangeListener(MainView mainView2) {
            this.mainView = mainView2;
        }

        @Override
        public void onChanged() {
            MainView.updatePagesWithDefaults$default(this.mainView, false, false, false, 7, null);
        }
    }

    private final HomeViewNavigator createNavigator() {
        return new HomeViewNavigator(this);
    }

    /**
     * Home is always the first entry, since updatePages adds it before anything else.
     */
    public final int getHomeListViewIndex() {
        return 0;
    }

    private final HomePresenter createPresenter() {
        if (isInEditMode()) {
            return new EmptyHomePresenter();
        }
        HomeViewNavigator createNavigator = createNavigator();
        ApplicationGraph.GraphAccessor graph = ApplicationGraph.Companion;
        Context context = getContext();
        return new HomeViewPresenter(context, createNavigator, getChannelFavoriteManager(), null, graph.provideHomeViewPagerManager(), getSettingsAvailableManager(), graph.provideThemeManager());
    }

    /**
     * Lets the presenter switch, reset and decorate pages without holding the pager itself.
     */
    public static final class HomeViewNavigator implements HomeViewContract {
        final MainView mainView;

        HomeViewNavigator(MainView mainView2) {
            this.mainView = mainView2;
        }

        @Override
        public void showPage(HomeViewPagerPage page) {
            int i;
            ViewPager2 viewPager = this.mainView.viewPager;
            // The page's ordinal is mapped through the showOrdinals table to a case from 1 to 4;
            // any other entry throws NoWhenBranchMatchedException.
            switch (HomeViewPagerPageMap.showOrdinals[page.ordinal()]) {
                case 1:
                    i = this.mainView.getHomeListViewIndex();
                    break;
                case 2:
                    i = 0;
                    break;
                case 3:
                    Integer subscriptionViewIndex = this.mainView.getSubscriptionViewIndex();
                    // When favourites are absent the index is null and the pager falls back to
                    // home at 0.
                    i = subscriptionViewIndex != null ? subscriptionViewIndex.intValue() : 0;
                    break;
                case 4:
                    Integer settingsViewIndex = this.mainView.getSettingsViewIndex();
                    // When settings are unavailable the index is null and the pager falls back to
                    // home at 0.
                    i = settingsViewIndex != null ? settingsViewIndex.intValue() : 0;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            viewPager.setCurrentItem(i);
        }

        @Override
        public void hidePage(HomeViewPagerPage page) {
            // Unlike showPage, an unmatched table entry here returns quietly instead of throwing.
            switch (HomeViewPagerPageMap.hideOrdinals[page.ordinal()]) {
                case 1:
                    this.mainView.homeListView.applyRecyclerDefaults();
                    return;
                case 2:
                    return;
                case 3:
                    // getChannelFavoriteView creates the view on first use, so this works even
                    // when the favourites page is not in the list.
                    this.mainView.getChannelFavoriteView().refreshVideos();
                    return;
                case 4:
                    this.mainView.settingsView.scrollToTop();
                    return;
                default:
                    return;
            }
        }

        @Override
        public void setProgressVisible(boolean visible) {
            // Swaps the bar's background between two drawables according to the flag.
            this.mainView.bottomBar.setBackgroundResource(visible ? R.drawable.e3 : R.drawable.oj);
        }
    }

    private final PageChangeListener createPageChangeListener() {
        return new PageChangeListener(this);
    }

    public static final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
        final MainView mainView;

        PageChangeListener(MainView mainView2) {
            this.mainView = mainView2;
        }

        @Override
        public void onPageSelected(int position) {
            // The presenter gets the item count before the list is rebuilt on the next line, so
            // the count is that of the list the user selected from.
            this.mainView.presenter.onPageChanged(position, this.mainView.pagerAdapter.getItemCount());
            MainView.updatePagesWithDefaults$default(this.mainView, false, false, false, 7, null);
        }
    }

    private final ChannelFavoriteManager getChannelFavoriteManager() {
        return this.favoriteManagerHolder.getFavoriteManager();
    }

    private final SettingsAvailableManager getSettingsAvailableManager() {
        return this.settingsManagerHolder.getSettingsManager();
    }

    /**
     * Asked of the manager on every call, so the answer tracks the current state.
     */
    private final boolean isSettingsAvailable() {
        Context context = getContext();
        return getSettingsAvailableManager().isAvailable(context);
    }

    /**
     * True when the favourite manager holds at least one id.
     */
    private final boolean hasFavorites() {
        return !getChannelFavoriteManager().getIds().isEmpty();
    }

    /**
     * Bit 2 of i replaces z2 with hasFavorites() and bit 4 replaces z3 with isSettingsAvailable();
     * bit 1 is not checked, so z passes through as given. Every caller here passes 7.
     */
    static void updatePagesWithDefaults$default(MainView mainView, boolean z, boolean z2, boolean z3, int i, Object obj) {
        if ((i & 2) != 0) {
            z2 = mainView.hasFavorites();
        }
        if ((i & 4) != 0) {
            z3 = mainView.isSettingsAvailable();
        }
        mainView.updatePages(z, z2, z3);
    }

    /**
     * Builds the page list in a fixed order: home always, favourites if includeSubscriptions,
     * settings if includeSettings. With both true, the list is home, favourites, settings, which
     * the index getters assume.
     */
    private final void updatePages(boolean includeHome, boolean includeSubscriptions, boolean includeSettings) {
        List arrayList = new ArrayList();
        arrayList.add(this.homeListView);
        if (includeSubscriptions) {
            arrayList.add(getChannelFavoriteView());
        }
        if (includeSettings) {
            arrayList.add(this.settingsView);
        }
        List pages = this.pagerAdapter.getPages();
        if (pages.size() == arrayList.size()) {
            Iterator it = arrayList.iterator();
            for (int i = 0; it.hasNext() && StringUtils2.areEqual(pages.get(i), (View) it.next()); i++) {
            }
        }
        // The adapter receives the new list on every call.
        this.pagerAdapter.setPages(arrayList);
    }

    public final ChannelFavoriteView getChannelFavoriteView() {
        return this.favoriteViewFactory.create();
    }

    /**
     * Null when settings are unavailable, otherwise 2 after the favourites page or 1 without it.
     */
    public final Integer getSettingsViewIndex() {
        if (!isSettingsAvailable()) {
            return null;
        }
        return Integer.valueOf(hasFavorites() ? 2 : 1);
    }

    /**
     * Returns 1, the slot right after home in updatePages, when favourites exist; otherwise null.
     */
    public final Integer getSubscriptionViewIndex() {
        hasFavorites();
        if (hasFavorites()) {
            return Integer.valueOf(1);
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Listeners are added after super and removed in onDetachedFromWindow before super, so
        // each manager holds them only while attached.
        getChannelFavoriteManager().addListener(this.favoriteListener);
        getSettingsAvailableManager().addListener(this.settingsListener);
        this.presenter.onAttached();
    }

    @Override
    protected void onDetachedFromWindow() {
        getChannelFavoriteManager().removeListener(this.favoriteListener);
        getSettingsAvailableManager().removeListener(this.settingsListener);
        this.presenter.onDetached();
        super.onDetachedFromWindow();
    }

    /**
     * Clears all pager padding, undoing applyBottomPadding.
     */
    public final void resetPadding() {
        this.viewPager.setPadding(0, 0, 0, 0);
    }

    public final void applyBottomPadding() {
        this.viewPager.setPadding(0, 0, 0, this.bottomPadding);
    }

    /**
     * Does nothing when settings are unavailable; otherwise jumps to the settings page and scrolls
     * it to the top.
     */
    public final void showSettings() {
        Integer settingsViewIndex = getSettingsViewIndex();
        if (settingsViewIndex != null) {
            this.viewPager.setCurrentItem(settingsViewIndex.intValue());
            this.settingsView.scrollToTop();
        }
    }
}
