/*
 * Connects the search filter panel's view callbacks to a FilterViewModel, and to the
 * DownloadManager for theme and state changes. The lifecycle-named methods act as commands from
 * SearchFilterView. onPause binds everything and starts listening when the view attaches, and
 * onStop stops listening. onResume restores every filter to Default, onLayout stores spinner
 * positions, onStart closes without storing, and onAttach hands the Activity to the
 * ActivityRequester. Closing is reported through view.onClose, with true only after onLayout has
 * stored a full selection.
 */
package com.milevik.app;

import android.app.Activity;

import app.core.AbstractThemeBase;
import app.core.LifecycleListener;
import app.core.LightThemeConfig;
import app.core.ViewCallbacks;
import app.strings.StringDecoder;

public final class FilterPresenter implements LifecycleListener {
    public final ViewCallbacks view;
    public final Object host;
    public final ActivityRequester activityLauncher;
    public final FilterViewModel filterModel;
    public final DownloadManager stateObserver;
    /**
     * One instance per presenter, so that onStop removes the same listener that onPause
     * registered.
     */
    public final FilterPresenter.ModelCallback callback = createCallback();

    public FilterPresenter(ViewCallbacks view, Object host, ActivityRequester activityLauncher, FilterViewModel filterModel, DownloadManager stateObserver) {
        this.view = view;
        this.host = host;
        this.activityLauncher = activityLauncher;
        this.filterModel = filterModel;
        this.stateObserver = stateObserver;
    }

    @Override
    public void onStart() {
        // Nothing picked in the spinners reaches the model; it keeps its earlier selection.
        this.view.onClose(false);
    }

    @Override
    public void onResume() {
        // Writes Default into the model for all four filters and shows the same values, so the
        // spinners and the model agree without rereading the model.
        DurationFilter duration = DurationFilter.Default;
        filterModel.setDuration(duration);
        UploadDateFilter date = UploadDateFilter.Default;
        filterModel.setDate(date);
        ContentTypeFilter type = ContentTypeFilter.Default;
        filterModel.setType(type);
        SortOrder sort = SortOrder.Default;
        filterModel.setSortOrder(sort);
        view.onBindDuration(duration);
        view.onBindUploadDate(date);
        view.onBindContentType(type);
        view.onBindSortOrder(sort);
    }

    @Override
    public void onLayout(int durationIndex, int dateIndex, int typeIndex, int sortIndex) {
        DurationFilter duration;
        UploadDateFilter date;
        if(durationIndex == 0) {
            duration = DurationFilter.Default;
        } else if(durationIndex == 1) {
            duration = DurationFilter.Short;
        } else {
            if(durationIndex != 2) {
                throw new IllegalStateException(StringDecoder.decode(-2870829573510696L) + durationIndex);
            }

            duration = DurationFilter.Long;
        }

        filterModel.setDuration(duration);
        if(dateIndex == 0) {
            date = UploadDateFilter.Default;
        } else if(dateIndex == 1) {
            date = UploadDateFilter.LastHour;
        } else if(dateIndex == 2) {
            date = UploadDateFilter.LastDay;
        } else if(dateIndex == 3) {
            date = UploadDateFilter.LastWeek;
        } else if(dateIndex == 4) {
            date = UploadDateFilter.LastMonth;
        } else {
            if(dateIndex != 5) {
                throw new IllegalStateException(StringDecoder.decode(-2870898292987432L) + dateIndex);
            }

            date = UploadDateFilter.LastYear;
        }

        filterModel.setDate(date);
        ContentTypeFilter type;
        if(typeIndex == 0) {
            type = ContentTypeFilter.Default;
        } else if(typeIndex == 1) {
            type = ContentTypeFilter.LiveOnly;
        } else if(typeIndex == 2) {
            type = ContentTypeFilter.ChannelOnly;
        } else {
            if(typeIndex != 3) {
                throw new IllegalStateException(StringDecoder.decode(-2870967012464168L) + typeIndex);
            }

            type = ContentTypeFilter.PlaylistOnly;
        }

        filterModel.setType(type);
        SortOrder sort;
        if(sortIndex == 0) {
            sort = SortOrder.Default;
        } else if(sortIndex == 1) {
            sort = SortOrder.Relevance;
        } else if(sortIndex == 2) {
            sort = SortOrder.UploadDate;
        } else if(sortIndex == 3) {
            sort = SortOrder.ViewCount;
        } else {
            if(sortIndex != 4) {
                throw new IllegalStateException(StringDecoder.decode(-2871035731940904L) + sortIndex);
            }

            sort = SortOrder.Rating;
        }

        filterModel.setSortOrder(sort);
        view.onClose(true);
    }

    @Override
    public void onPause() {
        // Runs when the view attaches. The theme is bound before the filters, following the order
        // of ModelCallback.onStateChanged.
        stateObserver.addListener(callback);
        onBindTheme((AbstractThemeBase)null);
        bindFilters();
        updateVisibilityState();
    }

    @Override
    public void onStop() {
        // Mirrors onPause, so a detached view no longer gets theme and filter rebinds.
        stateObserver.removeListener(callback);
    }

    @Override
    public void onAttach(Activity activity) {
        // Wraps the Activity so that the requester receives it through its own Callback type.
        activityLauncher.request(
            (ActivityRequester.Callback)(new FilterPresenter.ActivityHolder(activity))
        );
    }

    public final FilterPresenter.ModelCallback createCallback() {
        return new FilterPresenter.ModelCallback(this);
    }

    public final void updateVisibilityState() {
        // When the requester is available, the reset view loses its click listener and the sort
        // spinner is shown (0, View.VISIBLE). Otherwise the reset view routes clicks to onAttach
        // and the sort spinner is removed from layout (8, View.GONE).
        if(activityLauncher.isAvailable()) {
            view.onReset();
            view.onSizeChanged(0);
        } else {
            view.onClear();
            view.onSizeChanged(8);
        }
    }

    public final void bindFilters() {
        // Pushes the model's current selections to the view; it is used after anything that may
        // have reset the spinners.
        DurationFilter duration = filterModel.getDuration();
        UploadDateFilter date = filterModel.getDate();
        ContentTypeFilter type = filterModel.getType();
        SortOrder sort = filterModel.getSortOrder();
        view.onBindDuration(duration);
        view.onBindUploadDate(date);
        view.onBindContentType(type);
        view.onBindSortOrder(sort);
    }

    // A null theme falls back to the download manager's current theme.
    public final void onBindTheme(AbstractThemeBase theme) {
        if(theme == null) {
            theme = stateObserver.getTheme();
        }

        // The shadow resource colors the card, the divider resource colors the title and buttons,
        // and the hint resource colors the section titles. A LightThemeConfig selects the
        // alternate spinner row layout.
        view.onIndexChanged(theme.getShadowRes());
        view.setTextPrimaryColorRes(theme.getDividerRes());
        view.onIntChanged(theme.getHintRes());
        view.onThemeChanged(theme instanceof LightThemeConfig);
    }

    // Static inner class for the listener callback
    public static final class ModelCallback implements DownloadManager.Listener {
        public final FilterPresenter owner;

        public ModelCallback(FilterPresenter owner) {
            this.owner = owner;
        }

        /**
         * Every download state change reapplies the theme, which replaces spinner adapters, then
         * rebinds the filters so the spinners show the model's selections again.
         */
        @Override
        public void onStateChanged() {
            owner.onBindTheme(null);
            owner.bindFilters();
        }
    }

    public static final class ActivityHolder implements ActivityRequester.Callback {
        public final Activity activity;

        public ActivityHolder(Activity activity) {
            this.activity = activity;
        }
    }

}
