/*
 * Drives the search screen. The presenter listens to SearchManager for suggestions and paged
 * results, to VideoPlayer for the current playback, and to ThemeManager for colours, and forwards
 * each to the view contract. Searches go through search(), which records the query and page,
 * clears the cache for page 1 and asks the manager for results. Results return through
 * SearchResultListener, are cached under a page-plus-query key, and are merged in page order for
 * display. onCreate registers the three listeners and onDestroy removes them, so the two calls
 * must be made as a pair.
 */
package com.evmevel.allvideodownloader;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class SearchActivityPresenter implements SearchPresenterContract {

    /**
     * Null when no search is active, for example after onClearClick. SearchResultListener uses it
     * to ignore suggestions for the query already searched.
     */
    public String currentQuery;
    private final SearchThemeListener themeListener;
    /**
     * The page last requested or received, starting at 1.
     */
    private int page = 1;
    private final SearchActivityContract view;
    private final AdsNativeManager adsManager;
    private final SearchManager searchManager;
    private final StoreSplashManager storeSplashManager;
    private final ThemeManager themeManager;
    private final VideoPlayer videoPlayer;

    private final VideoPlayerListener videoPlayerListener;
    @NonNull
    private final HashMap<String, SearchResult> resultCache;
    private final SearchResultListener searchListener;

    @Override
    public void clearText() {
        this.view.clearSearchField();
    }

    @Override
    public void onSearchClick(@Nullable String query) {
        // Page 0 is passed with mask 2, so searchDefaults replaces it with 1 and a click always
        // starts from the first page.
        searchDefaults(this, query, 0, 2, null);
    }

    @Override
    public void onListEndReached(boolean reached) {
        // Does nothing without an active query. For page 3 of "cats" it looks up "3cats" and
        // requests page 4 only if that cached result has type 2.
        if (reached && this.currentQuery != null) {
            String query = this.currentQuery;
            Objects.requireNonNull(query);
            String key = String.valueOf(this.page) + query;
            if (this.resultCache.containsKey(key)) {
                SearchResult result = this.resultCache.get(key);
                Objects.requireNonNull(result);
                if (result.getType() == 2) {
                    String nextQuery = this.currentQuery;
                    Objects.requireNonNull(nextQuery);
                    this.search(nextQuery, this.page + 1);
                }
            }
        }
    }



    @Override
    public void fillQuery(@Nullable String query) {
        this.view.setQueryText(query);
    }


    @Override
    public void showEmptyState() {
        this.view.showEmptyState();
    }

    @Override
    public void submitQuery(@NotNull String query) {
        // Calls the manager directly with page 1 and flag true, bypassing search(), so
        // currentQuery, page and the cache stay unchanged.
        this.searchManager.search(query, 1, true);
        this.view.hideDropdown();
    }

    @Override
    public void onSuggestionClick(@Nullable String query) {
        searchDefaults(this, query, 0, 2, null);
    }

    @Override
    public void hideSearchResults() {
        this.view.hideSearchResults();
    }

    @Override
    public void onQueryTextChanged(@Nullable CharSequence s) {
        // Null text only hides the clear button and requests no suggestions.
        if (s == null) {
            this.view.setClearButtonVisible(false);
        } else {
            String text = s.toString();
            int startIndex = 0;
            // For empty text endIndex is -1, so the loop is skipped and the trimmed value is
            // empty.
            int endIndex = text.length() - 1;
            boolean startFound = false;

            // 去掉首尾的空白字符
            while (startIndex <= endIndex) {
                // Any character up to U+0020 counts as blank, which is the same rule String.trim
                // uses.
                boolean isBlank = text.charAt(!startFound ? startIndex : endIndex) <= ' ';
                if (!startFound) {
                    if (!isBlank) {
                        startFound = true;
                    } else {
                        ++startIndex;
                    }
                    continue;
                }
                if (!isBlank) {
                    break;
                }
                --endIndex;
            }
            // All-blank input leaves startIndex past endIndex. For "   ", startIndex is 3 and
            // endIndex is 2, so subSequence(3, 3) is empty.
            CharSequence trimmed = text.subSequence(startIndex, endIndex + 1);

            // If the trimmed text matches the fixed string, the clear button and error are hidden
            // and suggestions are requested for a fixed query. Otherwise suggestions are requested
            // with the untrimmed text.
            if (StringUtils2.areEqual(Deobfuscator$sources$Release.a(-452922452180084L), trimmed.toString())) {
                this.view.setClearButtonVisible(false);
                this.view.hideError();
                this.view.showSuggestionList();
                this.searchManager.requestSuggestions(Deobfuscator$sources$Release.a(-452926747147380L));
            } else {
                this.view.setClearButtonVisible(true);


                this.searchManager.requestSuggestions(text);
            }
        }
    }

    private final void search(String query, int page) {
        // State is recorded first, so results that come back for this request can be matched with
        // currentQuery and page.
        this.currentQuery = query;
        this.page = page;
        if (page == 1) {
            this.resultCache.clear();
        }

        // The visible results, result panel and dropdown are cleared before every request,
        // including requests for later pages. onSearchResult rebuilds the merged list from the
        // cache.
        this.view.clearResults();
        this.view.hideSearchResults();
        this.view.hideDropdown();




        int startIndex = 0;
        int endIndex = query.length() - 1;
        boolean startFound = false;

        // 去掉首尾的空白字符
        while (startIndex <= endIndex) {
            boolean isBlank = query.charAt(!startFound ? startIndex : endIndex) <= ' ';
            if (!startFound) {
                if (!isBlank) {
                    startFound = true;
                } else {
                    ++startIndex;
                }
                continue;
            }
            if (!isBlank) {
                break;
            }
            --endIndex;
        }
        CharSequence trimmed = query.subSequence(startIndex, endIndex + 1);

        // If the trimmed query matches the fixed string, the presenter shows empty content instead
        // of calling the manager. Otherwise the untrimmed query is sent with flag false.
        if (StringUtils2.areEqual(Deobfuscator$sources$Release.a(-452909567278196L), trimmed.toString())) {
            SearchActivityContract.Defaults.showContentDefaults(this.view, new ArrayList<>(), new HashMap<>(), 0, 4, null);
        } else {
            this.searchManager.search(query, page, false);
        }
    }

    static void searchDefaults(SearchActivityPresenter presenter, String query, int page, int mask, Object marker) {
        // Mask bit 2 forces page 1. Every caller in this class passes 2.
        if ((mask & 2) != 0) {
            page = 1;
        }

        presenter.search(query, page);
    }



    private final void loadResults(String url, List<String> qualities) {
        // A null url hides the player panel. Otherwise a hidden panel is collapsed first and then
        // filled.
        if (url == null) {
            this.view.hidePlayerPanel();
        } else {
            if (this.view.isPanelHidden()) {
                this.view.collapsePanel();
            }

            this.view.showResultsFor(url, qualities);
        }
    }


    static void loadResultsDefaults(SearchActivityPresenter presenter, String url, List<String> qualities, int mask, Object marker) {
        // Bit 1 takes the url from the player and bit 2 takes the qualities. Mask 3 reads both,
        // and onPlayerChanged passes 2 so that its given url is kept.
        if ((mask & 1) != 0) {
            url = presenter.videoPlayer.getCurrentUrl();
        }

        if ((mask & 2) != 0) {
            qualities = presenter.videoPlayer.getQualities();
        }

        presenter.loadResults(url, qualities);
    }

    private final void applyTheme(Theme theme) {



        // The suggestions-visible flag is set from the theme manager's dark-mode flag, not from
        // the theme object.
        this.view.setSuggestionsVisible(this.themeManager.isDarkMode());
        this.view.setBackgroundColorRes(theme.getBackgroundColorRes());
        this.view.setIconColorRes(theme.getIconColorRes());
        this.view.setTextPrimaryColorRes(theme.getTextPrimaryColorRes());
        this.view.setTextSecondaryColorRes(theme.getTextSecondaryColorRes());
        int sdkInt = Build.VERSION.SDK_INT;
        // Elevation needs API 21, ripple needs 23, and status and navigation bar colours need 26.
        // Older devices skip these steps.
        if (sdkInt >= 21) {
            this.view.setElevation(theme.getElevation());
        }

        if (sdkInt >= 23) {
            this.view.setRippleEnabled(theme.isRippleEnabled());
        }

        if (sdkInt >= 26) {
            this.view.setStatusBarColor(theme.getStatusBarColor());
            this.view.setNavigationBarLight(theme.isNavigationBarLight());
        }

    }

    static void applyThemeDefaults(SearchActivityPresenter presenter, Theme theme, int mask, Object marker) {
        // Mask bit 1 replaces the theme argument with the manager's current theme. The callers
        // pass mask 1 and null.
        if ((mask & 1) != 0) {
            theme = presenter.themeManager.getTheme();
        }

        presenter.applyTheme(theme);
    }









    public final void onResult(@NotNull SearchResult result) {
        // Type 1 goes to onFirstPage. Every other type is cached and shown by onSearchResult.
        if (result.getType() == 1) {
            this.onFirstPage(result);
        } else {
            this.onSearchResult(result);
        }

    }




    public final void onFirstPage(SearchResult result) {
        // Acts only for page 1 or below. It adopts the result's query and page, so the field shows
        // the query the manager reports.
        if (result.getPage() <= 1) {
            this.currentQuery = result.getQuery();
            this.page = result.getPage();
            this.view.hideError();
            this.view.hideLoading();
            this.view.setLoadingVisible(true);
            this.view.setClearButtonVisible(true);
            this.view.setQueryText(result.getQuery());
            if (result.isHasMore()) {
                this.view.hideSearchResults();
            }

        }
    }

    @Override
    public void onHideKeyboard() {
        this.view.hideKeyboard();
    }
    @Override
    public void onClearClick() {
        // Clearing currentQuery lets suggestions for any query through SearchResultListener. The
        // cache is kept until the next page-1 search.
        this.currentQuery = null;
        this.page = 1;
        this.view.setClearButtonVisible(false);
        this.view.resetFilters();
        this.view.resetSearch();
        this.view.hideError();
        this.searchManager.requestSuggestions(Deobfuscator$sources$Release.a(-452900977343604L));
    }

    @Override
    public void onDestroy() {
        // Removes the three listeners registered in onCreate, so none of the managers calls this
        // presenter afterwards.
        this.searchManager.removeListener(this.searchListener);
        this.videoPlayer.removeListener(this.videoPlayerListener);
        this.themeManager.removeListener(this.themeListener);
    }


    @Override
    public void onRefreshChanged(boolean refresh) {
        // Content is hidden while refreshing and shown again when refreshing ends.
        if (refresh) {
            this.view.setContentVisible(false);
            this.view.setRefreshing(true);
        } else {
            this.view.setContentVisible(true);
            this.view.setRefreshing(false);
        }

    }

    @Override
    public void onFiltersClick() {
        this.view.setFilters(this.searchManager.getDuration(), this.searchManager.getDate());
    }

    @Override
    public void removeSuggestion(@NotNull String query) {
        this.searchManager.removeSuggestion(query);
    }

    @Override
    public void onCreate(boolean firstFragment) {
        // The search listener is added before suggestions are requested, so the reply to that
        // request can reach the presenter.
        this.searchManager.addListener(this.searchListener);
        this.searchManager.requestSuggestions(Deobfuscator$sources$Release.a(-452896682376308L));
        this.videoPlayer.addListener(this.videoPlayerListener);
        // Mask 3 fills the player panel from the player's current url and qualities, and mask 1
        // applies the theme manager's current theme.
        loadResultsDefaults(this, null, null, 3, null);
        this.themeManager.addListener(this.themeListener);
        applyThemeDefaults(this, null, 1, null);
        // The store splash is checked only when this is the first fragment.
        if (firstFragment) {
            this.storeSplashManager.shouldShow(StoreSplashManager.SplashEntry.SEARCH);
        }

    }

    @Override
    public void onSearchAction(@Nullable String query) {
        searchDefaults(this, query, 0, 2, null);
    }



    public final void onSuggestions(List<SearchSuggestion> suggestions) {


        // Results are cleared before suggestions are shown, so the two lists do not appear
        // together.
        this.view.clearResults();
        this.view.setLoadingVisible(false);
        this.view.showSuggestions(suggestions);
        this.view.showSuggestionList();
    }

    @Override
    public void onVoiceInputClick() {
        this.view.showVoiceInput();
    }




    public final void onSearchResult(SearchResult result) {
        this.view.setLoadingVisible(false);
        this.view.hideLoading();
        int page = result.getPage();
        // Every non-type-1 result is cached, including an empty first page.
        this.resultCache.put(String.valueOf(page) + result.getQuery(), result);
        // An empty first page shows a label for the query instead of a list.
        if (page <= 1 && result.getItems().isEmpty()) {
            this.view.showQueryLabel(result.getQuery());
            this.view.hideError();


        } else {

            this.view.clearResults();

            // 按页码顺序合并已缓存的所有结果
            ArrayList<Content> resList = new ArrayList<>();
            int i = 1;
            // Pages 1 to page are concatenated, skipping any that are missing. With pages 1 and 3
            // cached and page 3 received, items of page 1 are followed by page 3. A page below 1
            // that has items skips the loop and shows an empty list.
            if (1 <= page) {
                while(true) {
                    String key = String.valueOf(i) + result.getQuery();
                    if (this.resultCache.containsKey(key)) {
                        SearchResult r = this.resultCache.get(key);
                        Objects.requireNonNull(r);
                        resList.addAll(r.getItems());
                    }

                    if (i == page) {
                        break;
                    }

                    ++i;
                }
            }

            // The count passed is the size of the page just received, not the merged total.
            this.view.showContent(resList, this.adsManager.getFixedRows(), result.getItems().size());
            this.view.showSearchContent();

        }
    }










    /**
     * Start and completion reload both url and qualities from the player. A player change keeps
     * the url it was given and reads only the qualities.
     */
    public static final class VideoPlayerListener implements VideoPlayer.PlayerListener {

        @Override
        public void onStarted() {
            loadResultsDefaults(this.presenter, null, null, 3, null);
        }

        @Override
        public void onCompleted() {
            loadResultsDefaults(this.presenter, null, null, 3, null);
        }

        @Override
        public void onPlayerChanged(@NotNull String url) {
            loadResultsDefaults(this.presenter, url, null, 2, null);

        }

        final SearchActivityPresenter presenter;

        VideoPlayerListener(SearchActivityPresenter presenter) {
            this.presenter = presenter;
        }
    }

    public static final class SearchResultListener implements SearchManager.SearchManagerListener {
        @Override
        public void onSuggestions(@NotNull String query, @NotNull List<SearchSuggestion> suggestions) {
            String currentQuery = this.presenter.currentQuery;
            // Suggestions are dropped when they belong to the active query. With currentQuery
            // "cats", suggestions for "cats" are ignored and suggestions for "cat" are shown.
            if (currentQuery == null || !StringUtils2.areEqual(currentQuery, query)) {
                this.presenter.onSuggestions(suggestions);
            }

        }

        @Override
        public void onResult(@NotNull SearchResult result) {
            this.presenter.onResult(result);
        }

        final SearchActivityPresenter presenter;

        SearchResultListener(SearchActivityPresenter presenter) {
            this.presenter = presenter;
        }
    }

    /**
     * Each change re-reads the current theme from the manager and applies it to the whole screen.
     */
    public static final class SearchThemeListener implements ThemeManager.ThemeChangeListener {


        @Override
        public void onThemeChanged() {
            applyThemeDefaults(this.presenter, null, 1, null);
        }

        final SearchActivityPresenter presenter;

        SearchThemeListener(SearchActivityPresenter presenter) {
            this.presenter = presenter;
        }
    }

    private final SearchThemeListener createThemeListener(){
        return new SearchThemeListener(this);
    }

    private final VideoPlayerListener createVideoPlayerListener(){
        return new VideoPlayerListener(this);
    }

    private final SearchResultListener createSearchListener(){
        return new SearchResultListener(this);
    }

    public SearchActivityPresenter(@NotNull SearchActivityContract view,
                                   @NotNull AdsNativeManager adsManager,
                                   @NotNull SearchManager searchManager,
                                   @NotNull StoreSplashManager storeSplashManager,
                                   @NotNull ThemeManager themeManager,
                                   @NotNull VideoPlayer videoPlayer) {
        // Each listener is created once, so the same instance is registered in onCreate and
        // removed in onDestroy.
        this.videoPlayerListener = this.createVideoPlayerListener();
        this.resultCache = new HashMap<>();
        this.searchListener = this.createSearchListener();
        this.themeListener = this.createThemeListener();
        this.view = view;
        this.adsManager = adsManager;
        this.searchManager = searchManager;
        this.storeSplashManager = storeSplashManager;
        this.themeManager = themeManager;
        this.videoPlayer = videoPlayer;
    }
}
