/*
 * A RecyclerView adapter for a playback queue whose items are QueueVideo entries and
 * SlidingPanelAutoPlay markers, each type rendered by its own delegate. Through
 * ItemTouchHelperAdapter it supports drag-to-reorder and swipe-to-dismiss, and refuses both for
 * the auto-play panel. updateItems replaces the list. When the new list has the same size and
 * differs at one or two positions, it notifies only those rows; otherwise it refreshes everything.
 * List changes and their notifications run under a shared lock, and dismissing a QueueVideo
 * reports it to the remove listener.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.Collections;
import java.util.List;

import kotlin.TypeCastException;

public final class QueueAdapter extends ListDelegationAdapter<List<Object>> implements ItemTouchHelperAdapter {

    /**
     * Both delegates use this factory, so every row is full width (-1, MATCH_PARENT) and as tall
     * as its content (-2, WRAP_CONTENT).
     */
    public static final QueueLayoutParamsFactory layoutParamsFactory = new QueueLayoutParamsFactory();

    /**
     * Guards changes to the item list together with their notifications. It is public, so code
     * outside the adapter can synchronize on it too.
     */
    public final Object lock = new Object();

    private final QueueVideoRemoveListener removeListener;

    public static final class QueueLayoutParamsFactory {
        private QueueLayoutParamsFactory() {
        }

        public final RecyclerView.LayoutParams createLayoutParams() {
            return new RecyclerView.LayoutParams(-1, -2);
        }
    }

    public QueueAdapter(QueueVideoRemoveListener queueVideoRemoveListener) {
        this.removeListener = queueVideoRemoveListener;
        // Each item goes to whichever delegate's isForViewType accepts it: QueueVideo items to the
        // first delegate, SlidingPanelAutoPlay items to the second.
        delegatesManager.addDelegate(new QueueVideoAdapterDelegate(queueVideoRemoveListener));
        delegatesManager.addDelegate(new SlidingPanelAdapterDelegate());
    }

    @Override
    public boolean canDrag(int i) {
        // The auto-play panel stays fixed in place; every other item can be dragged, and canSwipe
        // below applies the same rule to swiping.
        return !(((List) this.items).get(i) instanceof SlidingPanelAutoPlay);
    }

    @Override
    public boolean canSwipe(int i) {
        return !(((List) this.items).get(i) instanceof SlidingPanelAutoPlay);
    }

    /**
     * Returns the positions of the first two changed items, or a one-element array when
     * none or more than two items changed.
     */
    public final int[] diffPositions(List<Object> list) {
        int[] positions = new int[2];
        // changedCount starts at -1. The first mismatch stores its index in slot 0 and raises the
        // count to 0, the second stores its index in slot 1 and raises it to 1, and a third makes
        // it 2, which returns early.
        int changedCount = -1;
        // The loop runs over the new list and indexes the current items with the same position, so
        // the current list must be at least as long. updateItems only calls this when both sizes
        // are equal.
        for (int index = 0; index < list.size(); index++) {
            // Items are compared by their toString text, so QueueVideo's text (video and selected
            // flag) decides what counts as a change. Positions holding the panel in the new list
            // never count.
            if (!list.get(index).toString().equals(((List) this.items).get(index).toString()) && !(list.get(index) instanceof SlidingPanelAutoPlay)) {
                if (changedCount != -1) {
                    if (changedCount == 0) {
                        positions[1] = index;
                    }
                } else {
                    positions[0] = index;
                }
                changedCount++;
            }
            if (changedCount > 1) {
                return new int[1];
            }
        }
        // Example: old [a, b, c, d] and new [a, x, c, y] give {1, 3}. A single change at index 2
        // gives {2, 0}, so row 0 is redrawn as well. No change, or a single change at index 0,
        // leaves {0, 0} and yields the one-element fallback.
        return (positions[0] == 0 && positions[1] == 0) ? new int[1] : positions;
    }

    @Override
    public void onItemDismiss(int i) {
        // A null item list throws TypeCastException.
        List<Object> list = (List) this.items;
        if (list == null) {
            throw new TypeCastException(Deobfuscator$sources$Release.a(-502396180462708L));
        }
        synchronized (this.lock) {
            Object obj = list.get(i);
            int indexOf = list.indexOf(obj);
            // Removal and notifyItemRemoved happen together under the lock, so the backing list
            // and the RecyclerView's positions stay in step.
            list.remove(i);
            if (indexOf != -1) {
                notifyItemRemoved(i);
                // Only QueueVideo removals reach the listener. The panel never gets here, because
                // canSwipe refuses it.
                if (obj instanceof QueueVideo) {
                    this.removeListener.onVideoRemoved((QueueVideo) obj);
                }
            }
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Refuses any move onto or off the auto-play panel. Returning false tells the touch helper
        // the move did not happen.
        if ((((List) this.items).get(fromPosition) instanceof SlidingPanelAutoPlay) || (((List) this.items).get(toPosition) instanceof SlidingPanelAutoPlay)) {
            return false;
        }
        synchronized (this.lock) {
            // swap exchanges exactly these two positions, and notifyItemMoved tells the
            // RecyclerView to animate that move.
            Collections.swap((List) this.items, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
        }
        return true;
    }

    public final void updateItems(List<Object> list) {
        try {
            synchronized (this.lock) {
                Object obj = this.items;
                // Only an equal-size list can be compared position by position. A null current or
                // new list, or a size change, goes straight to a full refresh.
                if (obj != null && list != null && ((List) obj).size() == list.size()) {
                    int[] diffPositions = diffPositions(list);
                    // A one-element result means no change, a lone change at index 0, or more than
                    // two changes. Each of these takes the full refresh.
                    if (diffPositions.length == 1) {
                        try {
                            setItems(list);
                            notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // The new list is set before the row notifications, so the rebound rows
                        // read the new items.
                        setItems(list);
                        notifyItemChanged(diffPositions[0]);
                        notifyItemChanged(diffPositions[1]);
                    }
                } else {
                    try {
                        setItems(list);
                        notifyDataSetChanged();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    private static final class SlidingPanelAdapterDelegate extends AbsListItemAdapterDelegate<Object, Object, SlidingPanelViewHolder> {
        @Override
        protected boolean isForViewType(Object obj, List<Object> list, int i) {
            // Panel rows need no per-item binding: onBindViewHolder is empty, and the view is
            // built once per holder.
            return obj instanceof SlidingPanelAutoPlay;
        }

        @Override
        public void onBindViewHolder(Object obj, SlidingPanelViewHolder slidingPanelViewHolder, List<Object> list) {
        }

        @Override
        public SlidingPanelViewHolder onCreateViewHolder(ViewGroup viewGroup) {
            Context context = viewGroup.getContext();
            // For QueueVideoView the mask 6 sets bits 2 and 4, meaning a null attribute set and a
            // default style attribute of 0. The same call pattern is used here.
            SlidingPanelAutoPlayView slidingPanelAutoPlayView = new SlidingPanelAutoPlayView(context, null, 0, 6, null);
            slidingPanelAutoPlayView.setLayoutParams(QueueAdapter.layoutParamsFactory.createLayoutParams());
            return new SlidingPanelViewHolder(slidingPanelAutoPlayView);
        }
    }

    private static final class QueueVideoAdapterDelegate extends AbsListItemAdapterDelegate<Object, Object, QueueVideoViewHolder> {

        private final QueueVideoRemoveListener listener;

        public QueueVideoAdapterDelegate(QueueVideoRemoveListener queueVideoRemoveListener) {
            this.listener = queueVideoRemoveListener;
        }

        @Override
        protected boolean isForViewType(Object obj, List<Object> list, int i) {
            // Only QueueVideo items reach this delegate, which is why the cast in onBindViewHolder
            // holds.
            return obj instanceof QueueVideo;
        }

        @Override
        public void onBindViewHolder(Object obj, QueueVideoViewHolder queueVideoViewHolder, List<Object> list) {
            queueVideoViewHolder.bind((QueueVideo) obj);
        }

        @Override
        public QueueVideoViewHolder onCreateViewHolder(ViewGroup viewGroup) {
            Context context = viewGroup.getContext();
            // Mask 6 is 2 | 4, so the QueueVideoView constructor receives a null attribute set and
            // a default style attribute of 0.
            QueueVideoView queueVideoView = new QueueVideoView(context, null, 0, 6, null);
            queueVideoView.setLayoutParams(QueueAdapter.layoutParamsFactory.createLayoutParams());
            return new QueueVideoViewHolder(queueVideoView, this.listener);
        }
    }

    private static final class QueueVideoViewHolder extends RecyclerView.ViewHolder {
        private final QueueVideoView view;

        public QueueVideoViewHolder(QueueVideoView queueVideoView, QueueVideoRemoveListener queueVideoRemoveListener) {
            super(queueVideoView);
            this.view = queueVideoView;
        }

        public final void bind(QueueVideo queueVideo) {
            this.view.setVideo(queueVideo);
        }
    }

    /**
     * Called from onItemDismiss after a QueueVideo row has been removed from the list and the
     * removal notified.
     */
    public interface QueueVideoRemoveListener {
        void onVideoRemoved(QueueVideo video);
    }

    private static final class SlidingPanelViewHolder extends RecyclerView.ViewHolder {
        public SlidingPanelViewHolder(SlidingPanelAutoPlayView slidingPanelAutoPlayView) {
            super(slidingPanelAutoPlayView);
        }
    }
}
