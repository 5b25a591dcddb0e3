/*
 * Implements the search filter panel: a card with four spinners for duration, upload date, content
 * type and sort order, plus three buttons. The constructor inflates the layout, looks up the
 * children, builds the option strings and creates a presenter. FilterViewUpdater receives the
 * presenter's calls and writes them into the views, while the click listeners turn button presses
 * into presenter calls. Attaching to a window starts the presenter and detaching stops it.
 * QuitListener learns when the panel closes and whether a selection was applied.
 */
package com.milevik.app;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.milevik.app.ThemeColors;
import core.Analytics;
import core.ComponentBundle;
import app.core.EnumOrdinalMaps;
import app.core.LifecycleListener;
import app.core.ViewCallbacks;
import app.strings.StringDecoder;

import kotlin.NoWhenBranchMatchedException;

public final class SearchFilterView extends FrameLayout {

    /**
     * View.inflate with this view as root attaches the layout and returns the root, so findChild
     * searches this view's own children.
     */
    public View contentView;

    public final CardView cardView;
    public final TextView titleView;
    public final TextView durationTitle;
    public final Spinner durationSpinner;
    public final TextView dateTitle;
    public final Spinner dateSpinner;
    public final TextView typeTitle;
    public final Spinner typeSpinner;
    public final TextView sortTitle;
    public final View resetView;
    public final Spinner sortSpinner;

    /**
     * Built once, then attached to or removed from resetView depending on whether the activity
     * requester is available.
     */
    public final View.OnClickListener closeClickListener;

    public final TextView clearButton;
    public final TextView applyButton;
    public final TextView searchButton;

    /**
     * Optional; while it is null, close events are dropped.
     */
    public QuitListener quitListener;
    public final LifecycleListener presenter;

    /**
     * Each array's order is the spinner position order, and it must match both
     * FilterPresenter.onLayout and the bind switches in FilterViewUpdater.
     */
    public final String[] durationOptions;
    public final String[] dateOptions;
    public final String[] typeOptions;
    public final String[] sortOptions;

    /**
     * Valid only after contentView is set, which the constructor does first.
     */
    public final View findChild(int id) {
        return (View)(contentView.findViewById(id));
    }

    public final FilterViewUpdater createViewCallbacks() {
        return new FilterViewUpdater(this);
    }

    public final View.OnClickListener createClickListener() {
        return new CloseClickListener(this);
    }

    public final LifecycleListener createPresenter() {
        LifecycleListener presenterObj;
        AppSettings.SettingsStore store;
        // Layout previews get a presenter that does nothing, so edit mode never touches
        // App.componentHolder or AppSettings.store.
        if(!this.isInEditMode()) {
            FilterViewUpdater updater = this.createViewCallbacks();
            ComponentBundle components = App.componentHolder.get();
            Object host = components.getHost();
            store = AppSettings.store;
            // The presenter gets the updater as its view, and the download manager as its source
            // of theme and state change events.
            presenterObj = (LifecycleListener)(new FilterPresenter((ViewCallbacks)updater, host, store.getActivityRequester(), components.getFilterViewModel(), store.getDownloadManager()));
            return presenterObj;
        } else {
            return new NoOpFilterPresenter();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching registers the presenter for download state changes and binds the theme, the
        // selections and the reset behaviour.
        this.presenter.onPause();
    }

    @Override
    public void onDetachedFromWindow() {
        // The presenter stops listening before the view is torn down.
        this.presenter.onStop();
        super.onDetachedFromWindow();
    }

    public final void setQuitListener(QuitListener quitListener) {
        this.quitListener = quitListener;
    }

    public interface QuitListener {
        /**
         * Receives true after an applied selection and false for a plain close.
         */
        void onQuit(boolean applied);
    }

    // Pushes the presenter's state into the child views.
    public static final class FilterViewUpdater implements ViewCallbacks {
        public final SearchFilterView view;

        public FilterViewUpdater(SearchFilterView view) {
            this.view = view;
        }

        @Override
        public void onIntChanged(int colorRes) {
            // The color resource is resolved once and applied to all four section titles.
            int color = ThemeColors.getColor(view.getContext(), colorRes);
            view.durationTitle.setTextColor(color);
            view.dateTitle.setTextColor(color);
            view.typeTitle.setTextColor(color);
            view.sortTitle.setTextColor(color);
        }

        @Override
        public void onIndexChanged(int colorRes) {
            view.cardView.setCardBackgroundColor(ThemeColors.getColor(view.getContext(), colorRes));
        }

        @Override
        public void onReset() {
            view.resetView.setOnClickListener(null);
        }

        @Override
        public void onBindContentType(ContentTypeFilter type) {
            int index;
            // The ordinal map yields a 1-based code, and code n selects spinner position n-1; for
            // example, code 3 selects position 2. Any other code, including 0, throws
            // NoWhenBranchMatchedException.
            switch(EnumOrdinalMaps.contentTypeMap[type.ordinal()]) {
                case 1:
                    index = 0;
                    break;
                case 2:
                    index = 1;
                    break;
                case 3:
                    index = 2;
                    break;
                case 4:
                    index = 3;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            view.typeSpinner.setSelection(index);
        }

        @Override
        public void onBindDuration(DurationFilter duration) {
            int index;
            // Same scheme with three codes, for duration positions 0 to 2.
            switch(EnumOrdinalMaps.durationFilterMap[duration.ordinal()]) {
                case 1:
                    index = 0;
                    break;
                case 2:
                    index = 1;
                    break;
                case 3:
                    index = 2;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            view.durationSpinner.setSelection(index);
        }

        @Override
        public void onSizeChanged(int size) {
            // The int goes straight to setVisibility, so callers pass View constants such as 0
            // (VISIBLE) or 8 (GONE). Only the sort spinner changes.
            view.sortSpinner.setVisibility(size);
        }

        @Override
        public void onBindUploadDate(UploadDateFilter date) {
            int index;
            // Six codes map to positions 0 to 5.
            switch(EnumOrdinalMaps.uploadDateFilterMap[date.ordinal()]) {
                case 1:
                    index = 0;
                    break;
                case 2:
                    index = 1;
                    break;
                case 3:
                    index = 2;
                    break;
                case 4:
                    index = 3;
                    break;
                case 5:
                    index = 4;
                    break;
                case 6:
                    index = 5;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            view.dateSpinner.setSelection(index);
        }

        @Override
        public void onClear() {
            // Counterpart of onReset: clicks on resetView now go through CloseClickListener to the
            // presenter's onAttach.
            view.resetView.setOnClickListener(view.closeClickListener);
        }

        @Override
        public void onBindSortOrder(SortOrder sortOrder) {
            int index;
            // Five codes map to positions 0 to 4.
            switch(EnumOrdinalMaps.sortOrderMap[sortOrder.ordinal()]) {
                case 1:
                    index = 0;
                    break;
                case 2:
                    index = 1;
                    break;
                case 3:
                    index = 2;
                    break;
                case 4:
                    index = 3;
                    break;
                case 5:
                    index = 4;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            view.sortSpinner.setSelection(index);
        }

        @Override
        public void onClose(boolean value) {
            QuitListener listener = view.quitListener;
            if(listener != null) {
                listener.onQuit(value);
            }

        }

        @Override
        public void onThemeChanged(boolean isPuzzle) {
            ArrayAdapter adapter;
            // Picks one of two row layouts and uses it for both the closed and the dropdown rows.
            // New adapters reset each spinner's selection, so callers rebind the filters
            // afterwards.
            int layout = !isPuzzle ? 2131558960 : 2131558959;
            adapter = new ArrayAdapter<>(view.getContext(), layout, view.durationOptions);
            adapter.setDropDownViewResource(layout);
            view.durationSpinner.setAdapter(adapter);
            adapter = new ArrayAdapter<>(view.getContext(), layout, view.dateOptions);
            adapter.setDropDownViewResource(layout);
            view.dateSpinner.setAdapter(adapter);
            adapter = new ArrayAdapter<>(view.getContext(), layout, view.typeOptions);
            adapter.setDropDownViewResource(layout);
            view.typeSpinner.setAdapter(adapter);
            adapter = new ArrayAdapter<>(view.getContext(), layout, view.sortOptions);
            adapter.setDropDownViewResource(layout);
            view.sortSpinner.setAdapter(adapter);
        }

        @Override
        public void setTextPrimaryColorRes(int resources) {
            // One color is used for the title and all three buttons.
            int color = ThemeColors.getColor(view.getContext(), resources);
            view.titleView.setTextColor(color);
            view.clearButton.setTextColor(color);
            view.applyButton.setTextColor(color);
            view.searchButton.setTextColor(color);
        }
    }

    // Click listeners
    public static final class ClearClickListener implements View.OnClickListener {
        public final SearchFilterView view;
        public ClearClickListener(SearchFilterView view) { this.view = view; }
        @Override
        public final void onClick(View v) {
            // Records the click, then has the presenter reset all filters to Default without
            // closing.
            Analytics.get().track(StringDecoder.decode(-2870477386192424L));
            view.presenter.onResume();
        }
    }

    public static final class CancelClickListener implements View.OnClickListener {
        public final SearchFilterView view;
        public CancelClickListener(SearchFilterView view) { this.view = view; }
        @Override
        public final void onClick(View v) {
            // Closes the panel with false; the spinner positions are not read.
            Analytics.get().track(StringDecoder.decode(-2870503155996200L));
            view.presenter.onStart();
        }
    }

    public static final class ApplyClickListener implements View.OnClickListener {
        public final SearchFilterView view;
        public ApplyClickListener(SearchFilterView view) { this.view = view; }
        @Override
        public final void onClick(View v) {
            Analytics.get().track(StringDecoder.decode(-2870528925799976L));
            // Sends the four current positions; the presenter maps them back to filter values and
            // closes with true.
            view.presenter.onLayout(
                view.durationSpinner.getSelectedItemPosition(),
                view.dateSpinner.getSelectedItemPosition(),
                view.typeSpinner.getSelectedItemPosition(),
                view.sortSpinner.getSelectedItemPosition()
            );
        }
    }

    public static final class CloseClickListener implements View.OnClickListener {
        public final SearchFilterView view;
        public CloseClickListener(SearchFilterView view) { this.view = view; }
        @Override
        public final void onClick(View v) {
            Analytics.get().track(StringDecoder.decode(-2870554695603752L));
            // The cast requires the view to have been created with an Activity context; otherwise
            // the click throws ClassCastException.
            view.presenter.onAttach((Activity)view.getContext());
        }
    }

    /**
     * Used only in edit mode, so previews can run the lifecycle and click paths without app
     * services.
     */
    public static final class NoOpFilterPresenter implements LifecycleListener {
        @Override public void onStart() { }
        @Override public void onResume() { }
        @Override public void onLayout(int duration, int date, int type, int sort) { }
        @Override public void onPause() { }
        @Override public void onStop() { }
        @Override public void onAttach(Activity activity) { }
    }

    public SearchFilterView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        // Inflation must come first, because every findChild call goes through contentView.
        contentView = View.inflate(context, 2131558958, this);
        cardView = (CardView) findChild(2131363929);
        titleView = (TextView) findChild(2131363938);
        durationTitle = (TextView) findChild(2131363932);
        durationSpinner = (Spinner) findChild(2131363933);
        dateTitle = (TextView) findChild(2131363930);
        dateSpinner = (Spinner) findChild(2131363931);
        typeTitle = (TextView) findChild(2131363939);
        typeSpinner = (Spinner) findChild(2131363940);
        sortTitle = (TextView) findChild(2131363936);
        resetView = findChild(2131363935);
        sortSpinner = (Spinner) findChild(2131363937);
        closeClickListener = createClickListener();
        clearButton = (TextView) findChild(2131363934);
        applyButton = (TextView) findChild(2131363928);
        searchButton = (TextView) findChild(2131363927);
        // There are three duration options, six date, four type and five sort, which match the
        // index ranges that FilterPresenter.onLayout accepts.
        durationOptions = new String[]{
            context.getString(2132018619),
            context.getString(2132018622),
            context.getString(2132018621)
        };
        dateOptions = new String[]{
            context.getString(2132018612),
            context.getString(2132018614),
            context.getString(2132018613),
            context.getString(2132018617),
            context.getString(2132018616),
            context.getString(2132018618)
        };
        typeOptions = new String[]{
            context.getString(2132018631),
            context.getString(2132018634),
            context.getString(2132018632),
            context.getString(2132018635)
        };
        sortOptions = new String[]{
            context.getString(2132018624),
            context.getString(2132018627),
            context.getString(2132018628),
            context.getString(2132018629),
            context.getString(2132018626)
        };
        presenter = createPresenter();
        // clearButton resets to defaults. applyButton closes without storing, through
        // CancelClickListener, and searchButton stores the spinner positions, through
        // ApplyClickListener.
        clearButton.setOnClickListener(new ClearClickListener(this));
        applyButton.setOnClickListener(new CancelClickListener(this));
        searchButton.setOnClickListener(new ApplyClickListener(this));
    }

    public SearchFilterView(Context context, AttributeSet attrs, int defStyleAttr, int mask, Object marker) {
        // The 2 bit of mask replaces attrs with null, the 4 bit replaces defStyleAttr with 0, and
        // marker is ignored. Example: mask 6 gives (context, null, 0), and mask 0 passes both
        // through.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
