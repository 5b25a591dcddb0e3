/*
 * RecyclerView adapter for the schedule screen, built on AdapterDelegates. A single delegate
 * claims String items and renders each one as a full-width ScheduleVideoRow bound to that string.
 * setVideos swaps in the whole list and redraws all rows.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import java.util.List;

public final class ScheduleVideoAdapter extends ListDelegationAdapter<List<Object>> {

    public static final LayoutParamsFactory layoutParamsFactory = new LayoutParamsFactory();

    public ScheduleVideoAdapter() {
        delegatesManager.addDelegate(new VideoRowDelegate());
    }

    /**
     * The cast is unchecked, and the list is handed to setItems as List<Object> without being
     * copied here. notifyDataSetChanged rebinds every row; on this screen the list holds at most
     * one path.
     */
    @SuppressWarnings("unchecked")
    public final void setVideos(List<? extends Object> videos) {
        setItems((List<Object>) videos);
        notifyDataSetChanged();
    }

    private static final class VideoRowDelegate extends AbsListItemAdapterDelegate<Object, Object, VideoViewHolder> {

        @Override
        protected boolean isForViewType(Object item, List<Object> items, int position) {
            // Only String items get this delegate, and onBindViewHolder relies on that for its
            // cast.
            return item instanceof String;
        }

        @Override
        public void onBindViewHolder(Object item, VideoViewHolder holder, List<Object> payloads) {
            String vid = (String)item;
            holder.bindVideoId(vid);
        }

        @Override
        public VideoViewHolder onCreateViewHolder(ViewGroup parent) {
            Context context = parent.getContext();
            ScheduleVideoRow row = new ScheduleVideoRow(context, null, 0, 6, null);
            // The factory is shared, but each row gets its own params object.
            RecyclerView.LayoutParams layoutParams = layoutParamsFactory.createLayoutParams();
            row.setLayoutParams(layoutParams);
            return new VideoViewHolder(row);
        }
    }

    private static final class VideoViewHolder extends RecyclerView.ViewHolder {

        private final ScheduleVideoRow row;

        public VideoViewHolder(ScheduleVideoRow row) {
            super(row);
            this.row = row;
        }

        public final void bindVideoId(String videoId) {
            row.setVideoId(videoId);
        }
    }

    public static final class LayoutParamsFactory {
        public final RecyclerView.LayoutParams createLayoutParams() {
            // -1 and -2 are ViewGroup.LayoutParams.MATCH_PARENT and WRAP_CONTENT: the row takes
            // the full width and the height of its content.
            return new RecyclerView.LayoutParams(-1, -2);
        }

        private LayoutParamsFactory() {
        }
    }
}
