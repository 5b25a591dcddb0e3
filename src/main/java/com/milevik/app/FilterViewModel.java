package com.milevik.app;

import java.util.List;

import app.core.SectionItem;

/**
 * Holds the four search filters shown in SearchFilterView. FilterPresenter writes them on apply
 * and resets them to Default on clear.
 */
public interface FilterViewModel {
    DurationFilter getDuration();

    void setDuration(DurationFilter filter);

    UploadDateFilter getDate();

    void setDate(UploadDateFilter filter);

    ContentTypeFilter getType();

    void setType(ContentTypeFilter filter);

    SortOrder getSortOrder();

    void setSortOrder(SortOrder order);

    void reset();

    List getRecentQueries();

    void saveQuery(String query);

    void setQuery(String query);

    SectionItem search(String query, int page, boolean autoFixEnabled);
    void addListener(FilterViewModel.FilterListener l);

    void removeListener(FilterViewModel.FilterListener l);

    interface FilterListener {
        void onResult(SectionItem item);
        void onSuggestions(String suggestions, List matches);
    }

}
