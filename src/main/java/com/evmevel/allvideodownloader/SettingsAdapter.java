/*
 * A RecyclerView adapter for the settings screen that picks a row view by the class of each list
 * item, using adapter delegates for video, theme, storage and store rows. Items are plain marker
 * objects such as VideoItem, ThemeItem and StorageItem, and each delegate creates its own settings
 * view in onCreateViewHolder. Every onBindViewHolder is empty, so a row shows whatever its view
 * sets up at creation. replaceItems swaps the whole list and redraws every row.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import java.util.List;

public final class SettingsAdapter extends ListDelegationAdapter<List<Object>> {
    /**
     * Shared factory whose method returns new LayoutParams on each call, so one row can change its
     * margins without affecting the others.
     */
    public static final LayoutParamsFactory LAYOUT_PARAMS = new LayoutParamsFactory();

    public static final class LayoutParamsFactory {
        private LayoutParamsFactory() {
        }

        public final RecyclerView.LayoutParams createLayoutParams() {
            // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
            return new RecyclerView.LayoutParams(-1, -2);
        }
    }

    /**
     * These holders add nothing to RecyclerView.ViewHolder; each exists so that a delegate has its
     * own holder type.
     */
    private static final class ThemeViewHolder extends RecyclerView.ViewHolder {
        public ThemeViewHolder(View view) {
            super(view);
        }
    }

    private static final class StorageViewHolder extends RecyclerView.ViewHolder {
        public StorageViewHolder(View view) {
            super(view);
        }
    }

    private static final class VideoViewHolder extends RecyclerView.ViewHolder {
        public VideoViewHolder(View view) {
            super(view);
        }
    }

    private static final class StoreViewHolder extends RecyclerView.ViewHolder {
        public StoreViewHolder(View view) {
            super(view);
        }
    }

    public final void replaceItems(List list) {
        // notifyDataSetChanged asks for every row to be rebound, with no diff between the old and
        // new items.
        setItems(list);
        notifyDataSetChanged();
    }

    public SettingsAdapter() {
        // addDelegate gives each delegate the next free view type, so this order fixes their
        // numbers at 0 to 3.
        delegatesManager.addDelegate(new VideoDelegate());
        delegatesManager.addDelegate(new ThemeDelegate());
        delegatesManager.addDelegate(new StorageDelegate());
        delegatesManager.addDelegate(new StoreDelegate());
    }

    public static final class ThemeItem {
    }

    /**
     * The item type and the list element type are both Object, so isForViewType does the class
     * check at runtime.
     */
    private static final class ThemeDelegate extends AbsListItemAdapterDelegate<Object, Object, ThemeViewHolder> {
        @Override
        protected boolean isForViewType(Object item, List<Object> list, int num) {
            // Matches by class alone, since a ThemeItem carries no data.
            return item instanceof ThemeItem;
        }

        @Override
        public void onBindViewHolder(Object item, ThemeViewHolder viewHolder, List<Object> list) {
        }

        @Override
        public ThemeViewHolder onCreateViewHolder(ViewGroup viewGroup) {
            Context context = viewGroup.getContext();
            LinearLayout themeView = new SettingsThemeView(context, null, 0, 6, null);
            themeView.setLayoutParams(LAYOUT_PARAMS.createLayoutParams());
            return new ThemeViewHolder(themeView);
        }
    }

    public static final class StorageItem {
    }

    private static final class StorageDelegate extends AbsListItemAdapterDelegate<Object, Object, StorageViewHolder> {
        @Override
        protected boolean isForViewType(Object item, List<Object> list, int num) {
            return item instanceof StorageItem;
        }

        @Override
        public void onBindViewHolder(Object item, StorageViewHolder viewHolder, List<Object> list) {
        }

        @Override
        public StorageViewHolder onCreateViewHolder(ViewGroup viewGroup) {
            Context context = viewGroup.getContext();
            // Storage rows use the same full-width, wrap-height params as theme rows, without
            // margins.
            LinearLayout storageView = new SettingsStorageView(context, null, 0, 6, null);
            storageView.setLayoutParams(LAYOUT_PARAMS.createLayoutParams());
            return new StorageViewHolder(storageView);
        }
    }

    public static final class VideoItem {
    }

    private static final class VideoDelegate extends AbsListItemAdapterDelegate<Object, Object, VideoViewHolder> {
        @Override
        protected boolean isForViewType(Object item, List<Object> list, int num) {
            return item instanceof VideoItem;
        }

        @Override
        public void onBindViewHolder(Object item, VideoViewHolder viewHolder, List<Object> list) {
        }

        @Override
        public VideoViewHolder onCreateViewHolder(ViewGroup viewGroup) {
            Context context = viewGroup.getContext();
            LinearLayout videoView = new SettingsVideoView(context, null, 0, 6, null);
            ViewGroup.MarginLayoutParams layoutParams = SettingsAdapter.LAYOUT_PARAMS.createLayoutParams();
            // The top margin is 0 unless InterstitialUtils.blockingAppFound is set. In that case
            // dpToPx gets firstAdLimit when adStatus is 4, otherwise 250 when
            // AppConstants.initialized is set, otherwise 90. For example, with blockingAppFound
            // true, adStatus 2 and initialized false, the margin is dpToPx(context, 90) cast to
            // int, so any fraction is dropped.
            layoutParams.setMargins(0, (int) (InterstitialUtils.blockingAppFound ? VideosAdapter.dpToPx(context, InterstitialUtils.adStatus == 4 ? InterstitialUtils.firstAdLimit : AppConstants.initialized ? 250.0f : 90.0f) : 0.0f), 0, 0);
            videoView.setLayoutParams(layoutParams);
            return new VideoViewHolder(videoView);
        }
    }

    private static final class StoreDelegate extends AbsListItemAdapterDelegate<Object, Object, StoreViewHolder> {
        @Override
        protected boolean isForViewType(Object item, List<Object> items, int position) {
            return false;
        }

        @Override
        public void onBindViewHolder(Object item, StoreViewHolder viewHolder, List<Object> items) {
        }

        @Override
        public StoreViewHolder onCreateViewHolder(ViewGroup parent) {
            Context context = parent.getContext();
            FrameLayout storeView = new SettingsStoreView(context, null, 0, 6, null);
            storeView.setLayoutParams(SettingsAdapter.LAYOUT_PARAMS.createLayoutParams());
            return new StoreViewHolder(storeView);
        }
    }
}
