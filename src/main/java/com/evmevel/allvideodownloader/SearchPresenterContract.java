package com.evmevel.allvideodownloader;

/**
 * What the search screen asks of its presenter.
 */
public interface SearchPresenterContract {
    void onCreate(boolean firstFragment);

    void onDestroy();

    void onSearchAction(String query);

    void onSearchClick(String query);

    void submitQuery(String query);

    void onQueryTextChanged(CharSequence s);

    void onListEndReached(boolean reached);

    void onClearClick();

    void onFiltersClick();

    void onSuggestionClick(String query);

    void fillQuery(String query);

    void removeSuggestion(String query);

    void hideSearchResults();

    void showEmptyState();

    void onRefreshChanged(boolean refresh);

    void clearText();

    void onVoiceInputClick();

    void onHideKeyboard();
}
