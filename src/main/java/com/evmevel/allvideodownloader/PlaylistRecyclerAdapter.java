/*
 * Shows a mixed list in a RecyclerView. String items become bold header text views, and Playlist
 * items become PlaylistRowView rows wired to a click listener. The adapter picks a delegate for
 * each item by asking the registered delegates' isForViewType. replaceItems copies the new list
 * and redraws every row.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.milevik.allvideodownloader.R;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistRecyclerAdapter extends ListDelegationAdapter<List<Object>> {

    private static final class PlaylistItemDelegate extends AbsListItemAdapterDelegate<Object, Object, PlaylistViewHolder> {
        /**
         * Shared by every row this delegate creates. It is attached once per view in
         * onCreateViewHolder, not on each bind.
         */
        private final PlaylistRowView.PlaylistClickListener clickListener;

        public PlaylistItemDelegate(PlaylistRowView.PlaylistClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override // com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
        public PlaylistViewHolder onCreateViewHolder(ViewGroup parent) {
            Context context = parent.getContext();
            PlaylistRowView rowView = new PlaylistRowView(context, null, 0, 6, null);
            // Full width, with the height wrapping the content (MATCH_PARENT, WRAP_CONTENT).
            rowView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            // Recycled rows keep this listener, so binding only has to swap in the playlist.
            rowView.setOnPlaylistClickListener(this.clickListener);
            return new PlaylistViewHolder(rowView);
        }

        @Override // com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
        protected boolean isForViewType(Object item, List<Object> list, int position) {
            // Only Playlist items pass this check, and the cast in onBindViewHolder relies on it.
            return item instanceof Playlist;
        }

        @Override // com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
        public void onBindViewHolder(Object item, PlaylistViewHolder viewHolder, List<Object> list) {
            viewHolder.bindPlaylist((Playlist) item);
        }
    }

    private static final class PlaylistViewHolder extends RecyclerView.ViewHolder {
        private final PlaylistRowView playlistRowView;

        public PlaylistViewHolder(PlaylistRowView playlistRowView) {
            super(playlistRowView);
            this.playlistRowView = playlistRowView;
        }

        public final void bindPlaylist(Playlist playlist) {
            this.playlistRowView.setPlaylist(playlist);
        }
    }

    private static final class TextItemDelegate extends AbsListItemAdapterDelegate<Object, Object, TextItemViewHolder> {
        @Override // com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
        protected boolean isForViewType(Object item, List<Object> list, int position) {
            // Only String items pass this check, and the cast in onBindViewHolder relies on it.
            return item instanceof String;
        }

        @Override // com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
        public void onBindViewHolder(Object item, TextItemViewHolder viewHolder, List<Object> list) {
            viewHolder.bindText((String) item);
        }

        @Override // com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
        public TextItemViewHolder onCreateViewHolder(ViewGroup parent) {
            Context context = parent.getContext();
            TextView tv = new TextView(context);
            ViewGroup.MarginLayoutParams params = new RecyclerView.LayoutParams(-1, -2);
            int sideMargin = context.getResources().getDimensionPixelSize(R.dimen.cq);
            // Equal left and right margins come from R.dimen.cq, the top margin from R.dimen.cl,
            // and there is no bottom margin.
            params.setMargins(sideMargin, context.getResources().getDimensionPixelSize(R.dimen.cl), sideMargin, 0);
            tv.setLayoutParams(params);
            tv.setTextColor(ContextCompat.getColor(context, R.color.c8));
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the value from getDimension is applied as
            // pixels without being scaled again.
            tv.setTextSize(0, context.getResources().getDimension(R.dimen.ot));
            // Style 1 is Typeface.BOLD, applied on top of the view's current typeface.
            tv.setTypeface(tv.getTypeface(), 1);
            return new TextItemViewHolder(tv);
        }
    }

    private static final class TextItemViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;

        public TextItemViewHolder(TextView textView) {
            super(textView);
            this.textView = textView;
        }

        public final void bindText(String text) {
            this.textView.setText(text);
        }
    }

    public PlaylistRecyclerAdapter(PlaylistRowView.PlaylistClickListener clickListener) {
        // Both delegates are added without explicit view types, so the manager numbers them in
        // this order.
        this.delegatesManager.addDelegate(new TextItemDelegate());
        this.delegatesManager.addDelegate(new PlaylistItemDelegate(clickListener));
    }

    public final void replaceItems(List<? extends Object> newItems) {
        // Copying means later edits to the caller's list do not reach the adapter until
        // replaceItems is called again. Every row is rebound, since no diff is computed.
        this.setItems(new ArrayList<>(newItems));
        notifyDataSetChanged();
    }
}
