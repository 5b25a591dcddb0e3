/*
 * Lists every operation the search presenter performs on its screen: theme colours and bars,
 * loading and refresh states, the query field and filters, suggestion and result lists, the player
 * panel, voice input and the keyboard. Colours are passed as resource ids except the status bar
 * colour, which is a resolved colour int.
 */
package com.evmevel.allvideodownloader;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface SearchActivityContract{

    void setTextSecondaryColorRes(@ColorRes int colorRes);

    void setTextPrimaryColorRes(@ColorRes int colorRes);

    void setIconColorRes(@ColorRes int colorRes);

    void setBackgroundColorRes(@ColorRes int colorRes);

    void setNavigationBarLight(boolean light);

    /**
     * Takes an already resolved colour, not a resource id like the setters above.
     */
    void setStatusBarColor(@ColorInt int color);

    /**
     * The presenter checks this before showing player results, and collapses the panel if it is
     * hidden.
     */
    boolean isPanelHidden();

    void setRippleEnabled(boolean enabled);

    void setElevation(int elevation);

    void setContentVisible(boolean visible);

    void setSuggestionsVisible(boolean visible);

    void setRefreshing(boolean refreshing);

    void setLoadingVisible(boolean visible);

    void setClearButtonVisible(boolean visible);

    void setQueryText(@NotNull String query);

    void setFilters(@NotNull SearchDuration duration, @NotNull SearchDate date);

    void resetFilters();

    void hidePlayerPanel();

    void showQueryLabel(@NotNull String query);

    void showEmptyState();

    void showSearchContent();

    /**
     * In the presenter's calls, content is every cached page merged in order, and newCount is the
     * number of items on the page just received.
     */
    void showContent(@NotNull List<Content> content, @NotNull Map<Integer, AdsNativeRow> adRows, int newCount);

    void showSuggestions(@NotNull List<SearchSuggestion> suggestions);

    void collapsePanel();

    void hideSearchResults();

    void hideError();

    void clearResults();

    void hideLoading();

    void showResultsFor(@Nullable String url, @Nullable List<String> qualities);

    void hideDropdown();

    void clearSearchField();

    void showVoiceInput();

    void showSuggestionList();

    void resetSearch();

    void hideKeyboard();

    final class Defaults {
        /**
         * Fills in defaults: a non-null marker throws UnsupportedOperationException, and mask bit
         * 4 forces newCount to 0. The presenter's empty-query path passes mask 4 with empty
         * collections, so the view gets no content and a count of 0.
         */
        public static void showContentDefaults(SearchActivityContract contract, List content, Map adRows, int newCount, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException(Deobfuscator$sources$Release.a(-452656164207732L));
            } else {
                if ((mask & 4) != 0) {
                    newCount = 0;
                }

                contract.showContent(content, adRows, newCount);
            }
        }


    }




}
