/*
 * Feeds a RecyclerView a mixed list of row items, choosing a row view for each item by its runtime
 * class through adapterdelegates4 delegates. A caller hands a whole new list to submitList. That
 * method stores the list, copies its Video1 items into VideoRowDelegate, and then sends either an
 * insert notice or a full refresh. Video rows are bound with that Video1 subset plus the playlist
 * id set through updatePlaylistId, which posts a full refresh through the recyclerView field. All
 * row views take match-parent-width, wrap-content-height params from one shared factory, and some
 * delegates add margins from dimension resources.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.ArrayList;
import java.util.List;

/**
 * Items reach a delegate only by their runtime class: String, AdsNativeRow, VideoFullRowModel,
 * VideoHorizontalCardViewModel, TilesModel, Video1, Channel and a playlist class are the ones
 * tested for.
 */
public final class VideosAdapter extends ListDelegationAdapter<List<Object>> {
    /**
     * Shared by every delegate, but each createLayoutParams call returns a new object, so margins
     * one delegate sets never reach another delegate's rows.
     */
    public static final LayoutParamsFactory layoutParamsFactory = new LayoutParamsFactory();
    /**
     * The only delegate kept as a field, because submitList and updatePlaylistId both push state
     * into it.
     */
    private final VideoRowDelegate videoRowDelegate;
    /**
     * updatePlaylistId posts its notification through this view, so it must be set before that
     * runs.
     */
    public RecyclerView recyclerView;

    // Bit 2 of the mask selects the default newItemCount of 0.
    public static void submitListDefaults(VideosAdapter videosAdapter, List list, int newItemCount, int i, RecyclerView recyclerView) {
        // For example, a mask of 2 with newItemCount 7 submits 0, which always ends in a full
        // refresh, while a mask of 0 passes the 7 through.
        videosAdapter.submitList(list, (i & 2) != 0 ? 0 : newItemCount);
    }

    /**
     * Value holder for a row of tile views; two models are equal when their view lists are equal,
     * and hashCode hashes the same list to match.
     */
    public static final class TilesModel {
        private final List<View> views;

        public TilesModel(List<? extends View> views) {
            // Keeps the caller's list object itself, so later changes to that list show up at the
            // next bind.
            this.views = (List<View>) views;
        }

        public final List<View> getViews() {
            return this.views;
        }

        @Override
        public boolean equals(Object obj) {
            return this == obj || ((obj instanceof TilesModel) && StringUtils2.areEqual(this.views, ((TilesModel) obj).views));
        }

        @Override
        public int hashCode() {
            List<View> list = this.views;
            // A null list hashes to 0, in line with equals treating two null lists alike.
            return list != null ? list.hashCode() : 0;
        }

        @Override
        public String toString() {
            return Deobfuscator$sources$Release.a(-387063423663220L) + this.views + Deobfuscator$sources$Release.a(-387256697191540L);
        }
    }

    /**
     * Turns each TilesModel item into one TilesView row.
     */
    private final class TilesDelegate extends AbsListItemAdapterDelegate<Object, Object, TilesViewHolder> {
        @Override
        protected boolean isForViewType(Object item, List<Object> items, int position) {
            return item instanceof TilesModel;
        }

        @Override
        public void onBindViewHolder(Object item, TilesViewHolder holder, List<Object> payloads) {
            holder.bind((TilesModel) item);
        }

        @Override
        public TilesViewHolder onCreateViewHolder(ViewGroup container) {
            Context context = container.getContext();
            TilesView tilesView = new TilesView(context, null, 0, 6, null);
            RecyclerView.LayoutParams params = layoutParamsFactory.createLayoutParams();
            // Top margin leaves room for the ad above the tiles while it is shown.
            params.setMargins(0, (int) (context.getResources().getDimensionPixelSize(R.dimen.cl)
                    + (InterstitialUtils.blockingAppFound ? VideosAdapter.dpToPx(context,
                    InterstitialUtils.adStatus == 4 ? InterstitialUtils.firstAdLimit : AppConstants.initialized ? 250.0f : 90.0f) : 0.0f)), 0, 0);
            // The margin is computed only when a holder is created, so recycled tile rows keep the
            // value the ad flags had at that time. Example: with blockingAppFound true, adStatus
            // not 4 and initialized true on a density of 2, the top margin is the cl dimension
            // plus 500 pixels, with the float sum truncated to int; with blockingAppFound false it
            // is the dimension alone.
            tilesView.setLayoutParams(params);
            return new TilesViewHolder(tilesView);
        }
    }

    private static final class TilesViewHolder extends RecyclerView.ViewHolder {
        private final TilesView tilesView;

        public TilesViewHolder(TilesView tilesView) {
            super(tilesView);
            this.tilesView = tilesView;
        }

        /**
         * Each bind hands the model's views to the reused TilesView, replacing whatever a previous
         * item put there.
         */
        public final void bind(TilesModel model) {
            tilesView.setTiles(model.getViews());
        }
    }

    /**
     * Hands the playlist id to the video rows and posts a full refresh, which runs on the UI
     * thread after the current frame's work.
     */
    public final void updatePlaylistId(final String playlistId) {
        // Stored before the post so the refresh, and any bind that happens sooner, reads the new
        // id.
        videoRowDelegate.playlistId = playlistId;
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // Rebinds every row, and VideoRowDelegate.onBindViewHolder then passes the stored
                // id to each video row.
                VideosAdapter.this.notifyDataSetChanged();
            }
        });
    }


    /**
     * Turns Video1 items into VideoRow rows and holds the state those rows need beyond their own
     * item: the playlist id and every Video1 in the current list.
     */
    private static final class VideoRowDelegate extends AbsListItemAdapterDelegate<Object, Object, VideoRowViewHolder> {
        private String playlistId;
        /**
         * Refilled in place by updateVideos, in list order, each time a list is submitted.
         */
        private final ArrayList<Video1> videos = new ArrayList<>();

        @Override
        protected boolean isForViewType(Object item, List<Object> items, int position) {
            return item instanceof Video1;
        }

        @Override
        public void onBindViewHolder(Object item, VideoRowViewHolder holder, List<Object> payloads) {
            // Every row receives this same list instance, not a copy, together with the current
            // playlist id.
            holder.bind((Video1) item, this.videos, this.playlistId);
        }

        /**
         * Keeps only the Video1 entries. For example, ["Header", v1, channel, v2] leaves videos as
         * [v1, v2], and null entries fail instanceof and are dropped.
         */
        public final void updateVideos(List<? extends Object> items) {
            this.videos.clear();
            for (Object item : items) {
                if (item instanceof Video1) {
                    this.videos.add((Video1) item);
                }
            }
        }

        @Override
        public VideoRowViewHolder onCreateViewHolder(ViewGroup container) {
            Context context = container.getContext();
            VideoRow videoRow = new VideoRow(context, null, 0, 6, null);
            videoRow.setLayoutParams(layoutParamsFactory.createLayoutParams());
            return new VideoRowViewHolder(videoRow);
        }
    }

    /**
     * Value holder for one video shown as a full-width row; equality and hash follow the wrapped
     * video, and a null video hashes to 0.
     */
    public static final class VideoFullRowModel {
        private final Video1 video;

        public VideoFullRowModel(Video1 video) {
            this.video = video;
        }

        public final Video1 getVideo() {
            return this.video;
        }

        @Override
        public boolean equals(Object obj) {
            return this == obj || ((obj instanceof VideoFullRowModel) && StringUtils2.areEqual(this.video, ((VideoFullRowModel) obj).video));
        }

        @Override
        public int hashCode() {
            Video1 video = this.video;
            return video != null ? video.hashCode() : 0;
        }

        @Override
        public String toString() {
            return Deobfuscator$sources$Release.a(-387282466995316L) + this.video + Deobfuscator$sources$Release.a(-387200862616692L);
        }
    }

    private static final class VideoFullRowViewHolder extends RecyclerView.ViewHolder {
        private final VideoFullRowView rowView;

        public VideoFullRowViewHolder(VideoFullRowView rowView) {
            super(rowView);
            this.rowView = rowView;
        }

        /**
         * Replaces the row's video on every bind, including binds of recycled holders.
         */
        public final void bind(VideoFullRowModel model) {
            this.rowView.setVideo(model.getVideo());
        }
    }

    /**
     * Turns VideoFullRowModel items into VideoFullRowView rows.
     */
    private static final class VideoFullRowDelegate extends AbsListItemAdapterDelegate<Object, Object, VideoFullRowViewHolder> {
        @Override
        protected boolean isForViewType(Object item, List<Object> items, int position) {
            return item instanceof VideoFullRowModel;
        }

        @Override
        public void onBindViewHolder(Object item, VideoFullRowViewHolder holder, List<Object> payloads) {
            holder.bind((VideoFullRowModel) item);
        }

        @Override
        public VideoFullRowViewHolder onCreateViewHolder(ViewGroup container) {
            Context context = container.getContext();
            VideoFullRowView videoFullRowView = new VideoFullRowView(context, null, 0, 6, null);
            videoFullRowView.setLayoutParams(layoutParamsFactory.createLayoutParams());
            return new VideoFullRowViewHolder(videoFullRowView);
        }
    }

    private static final class VideoHorizontalCardsViewHolder extends RecyclerView.ViewHolder {
        private final VideoHorizontalCardsView cardsView;

        public VideoHorizontalCardsViewHolder(VideoHorizontalCardsView cardsView) {
            super(cardsView);
            this.cardsView = cardsView;
        }

        public final void bind(VideoHorizontalCardViewModel model) {
            cardsView.setViewModel(model);
        }
    }

    /**
     * Turns VideoHorizontalCardViewModel items into a horizontal card strip and wires the listener
     * given at construction into each strip.
     */
    private static final class VideoHorizontalCardsDelegate extends AbsListItemAdapterDelegate<Object, Object, VideoHorizontalCardsViewHolder> {
        private final VideoHorizontalCardView.VideoClickListener clickListener;

        public VideoHorizontalCardsDelegate(VideoHorizontalCardView.VideoClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        protected boolean isForViewType(Object item, List<Object> items, int position) {
            return item instanceof VideoHorizontalCardViewModel;
        }

        @Override
        public void onBindViewHolder(Object item, VideoHorizontalCardsViewHolder holder, List<Object> payloads) {
            holder.bind((VideoHorizontalCardViewModel) item);
        }

        @Override
        public VideoHorizontalCardsViewHolder onCreateViewHolder(ViewGroup container) {
            Context context = container.getContext();
            VideoHorizontalCardsView cardsView = new VideoHorizontalCardsView(context, null, 0, 6, null);
            RecyclerView.LayoutParams params = layoutParamsFactory.createLayoutParams();
            // Adds a top margin only, taken from the cj dimension; the strip still spans the full
            // width.
            params.setMargins(0, context.getResources().getDimensionPixelSize(R.dimen.cj), 0, 0);
            cardsView.setLayoutParams(params);
            // Set once per created view, so a recycled strip keeps its listener without it being
            // set again; VideosView makes the adapter with a null listener here.
            cardsView.setOnLiveRadioClickListener(this.clickListener);
            return new VideoHorizontalCardsViewHolder(cardsView);
        }
    }

    /**
     * Turns AdsNativeRow items into AdsNativeRowView rows inset on both sides.
     */
    private static final class AdsNativeRowDelegate extends AbsListItemAdapterDelegate<Object, Object, AdsNativeRowViewHolder> {
        @Override
        protected boolean isForViewType(Object item, List<Object> items, int position) {
            return item instanceof AdsNativeRow;
        }

        @Override
        public void onBindViewHolder(Object item, AdsNativeRowViewHolder holder, List<Object> payloads) {
            holder.bind((AdsNativeRow) item);
        }

        @Override
        public AdsNativeRowViewHolder onCreateViewHolder(ViewGroup container) {
            Context context = container.getContext();
            AdsNativeRowView adsNativeRowView = new AdsNativeRowView(context, null, 0, 6, null);
            RecyclerView.LayoutParams params = layoutParamsFactory.createLayoutParams();
            int margin = context.getResources().getDimensionPixelSize(R.dimen.cq);
            // The same cq dimension insets the row left and right, with no vertical margin.
            params.setMargins(margin, 0, margin, 0);
            adsNativeRowView.setLayoutParams(params);
            return new AdsNativeRowViewHolder(adsNativeRowView);
        }
    }

    private static final class AdsNativeRowViewHolder extends RecyclerView.ViewHolder {
        private final AdsNativeRowView adsRowView;

        public AdsNativeRowViewHolder(AdsNativeRowView adsRowView) {
            super(adsRowView);
            this.adsRowView = adsRowView;
        }

        public final void bind(AdsNativeRow item) {
            adsRowView.setAdsNativeRow(item);
        }
    }

    /**
     * Turns Channel items into ChannelRow rows.
     */
    private static final class ChannelRowDelegate extends AbsListItemAdapterDelegate<Object, Object, ChannelRowViewHolder> {
        @Override
        protected boolean isForViewType(Object item, List<Object> items, int position) {
            return item instanceof Channel;
        }

        @Override
        public void onBindViewHolder(Object item, ChannelRowViewHolder holder, List<Object> payloads) {
            holder.bind((Channel) item);
        }

        @Override
        public ChannelRowViewHolder onCreateViewHolder(ViewGroup container) {
            Context context = container.getContext();
            ChannelRow channelRow = new ChannelRow(context, null, 0, 6, null);
            channelRow.setLayoutParams(layoutParamsFactory.createLayoutParams());
            return new ChannelRowViewHolder(channelRow);
        }
    }

    private static final class ChannelRowViewHolder extends RecyclerView.ViewHolder {
        private final ChannelRow row;

        public ChannelRowViewHolder(ChannelRow row) {
            super(row);
            this.row = row;
        }

        public final void bind(Channel item) {
            row.setChannel(item);
        }
    }

    /**
     * Turns playlist items into playlist rows.
     */
    private static final class YoutubePlaylistDelegate extends AbsListItemAdapterDelegate<Object, Object, YoutubePlaylistViewHolder> {
        @Override
        protected boolean isForViewType(Object item, List<Object> items, int position) {
            return item instanceof YoutubePlaylist;
        }

        @Override
        public void onBindViewHolder(Object item, YoutubePlaylistViewHolder holder, List<Object> payloads) {
            holder.bind((YoutubePlaylist) item);
        }

        @Override
        public YoutubePlaylistViewHolder onCreateViewHolder(ViewGroup container) {
            Context context = container.getContext();
            YoutubePlaylistRow row = new YoutubePlaylistRow(context, null, 0, 6, null);
            row.setLayoutParams(layoutParamsFactory.createLayoutParams());
            return new YoutubePlaylistViewHolder(row);
        }
    }

    private static final class YoutubePlaylistViewHolder extends RecyclerView.ViewHolder {
        private final YoutubePlaylistRow row;

        public YoutubePlaylistViewHolder(YoutubePlaylistRow row) {
            super(row);
            this.row = row;
        }

        public final void bind(YoutubePlaylist item) {
            row.setYoutubePlaylist(item);
        }
    }

    /**
     * Turns any String item into a bold TextView row in the c8 color, so a plain string placed in
     * the list shows as a line of text.
     */
    private static final class TextRowDelegate extends AbsListItemAdapterDelegate<Object, Object, TextRowViewHolder> {
        @Override
        protected boolean isForViewType(Object item, List<Object> items, int position) {
            return item instanceof String;
        }

        @Override
        public void onBindViewHolder(Object item, TextRowViewHolder holder, List<Object> payloads) {
            holder.bindText((String) item);
        }

        @Override
        public TextRowViewHolder onCreateViewHolder(ViewGroup container) {
            Context context = container.getContext();
            TextView view = new TextView(context);
            RecyclerView.LayoutParams params = layoutParamsFactory.createLayoutParams();
            int horizontalMargin = context.getResources().getDimensionPixelSize(R.dimen.cq);
            // Uses the same cq inset left and right as the ad rows, plus the cl dimension above.
            params.setMargins(horizontalMargin, context.getResources().getDimensionPixelSize(R.dimen.cl), horizontalMargin, 0);
            view.setLayoutParams(params);
            view.setTextColor(ContextCompat.getColor(context, R.color.c8));
            // Unit 0 is pixels, which matches getDimension because it already returns pixels; an
            // sp or dp unit would scale the size a second time.
            view.setTextSize(0, context.getResources().getDimension(R.dimen.ot));
            // Style 1 is bold, applied on top of the TextView's current typeface.
            view.setTypeface(view.getTypeface(), 1);
            return new TextRowViewHolder(view);
        }
    }

    private static final class TextRowViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;

        public TextRowViewHolder(TextView textView) {
            super(textView);
            this.textView = textView;
        }

        public final void bindText(String text) {
            textView.setText(text);
        }
    }

    /**
     * Holder for a VideoRow; each bind forwards the item together with the full video list and the
     * playlist id held by VideoRowDelegate.
     */
    private static final class VideoRowViewHolder extends RecyclerView.ViewHolder {
        private final VideoRow row;

        public VideoRowViewHolder(VideoRow row) {
            super(row);
            this.row = row;
        }

        public final void bind(Video1 item, List<Video1> videos, String playlistId) {
            row.performAction(item, videos, playlistId);
        }
    }

    public static final class LayoutParamsFactory {
        public final RecyclerView.LayoutParams createLayoutParams() {
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so rows fill the list's width and size
            // their height to their content.
            return new RecyclerView.LayoutParams(-1, -2);
        }

        /**
         * The private constructor makes the static field in VideosAdapter the only instance.
         */
        private LayoutParamsFactory() {
        }
    }

    // Bit 1 of the mask selects the default (no) click listener.
    public VideosAdapter(VideoHorizontalCardView.VideoClickListener listener, int items, RecyclerView recyclerView) {
         // With a mask of 1, as VideosView passes, the listener is dropped and the card strips get
         // null; a mask of 0 keeps the listener.
         this((items & 1 ) != 0 ? null : listener , (RecyclerView ) null);
        // Assigned after delegation because the two-argument constructor was handed null.
        this.recyclerView = recyclerView;
    }


    /**
     * Builds the delegates and registers them with the inherited manager; the ones created as
     * locals are reached afterwards only through that manager.
     */
    public VideosAdapter(VideoHorizontalCardView.VideoClickListener videoClickListener, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        TilesDelegate tilesDelegate = new TilesDelegate();
        videoRowDelegate = new VideoRowDelegate();
        ChannelRowDelegate channelRowDelegate = new ChannelRowDelegate();
        YoutubePlaylistDelegate youtubePlaylistDelegate = new YoutubePlaylistDelegate();
        // The manager gives each delegate a view type in the order they are added, and for each
        // item it uses the first delegate whose isForViewType accepts it.
        AdapterDelegatesManager<List<Object>> manager = this.delegatesManager;
        manager.addDelegate(new TextRowDelegate());
        manager.addDelegate(new AdsNativeRowDelegate());
        manager.addDelegate(new VideoFullRowDelegate());
        manager.addDelegate(new VideoHorizontalCardsDelegate(videoClickListener));
        manager.addDelegate(tilesDelegate);
        manager.addDelegate(videoRowDelegate);

        manager.addDelegate(channelRowDelegate);
        manager.addDelegate(youtubePlaylistDelegate);
        manager.addDelegate(new AdsNativeRowDelegate());
    }

    /**
     * Scales by the display density, so 90 dp on a density of 3 gives 270 px. A null context
     * yields -1 instead of a size.
     */
    public static float dpToPx(Context context, float dp) {
        if (context == null) {
            return -1.0f;
        }
        return dp * context.getResources().getDisplayMetrics().density;
    }





    /**
     * Replaces the whole list and then reports the change. Only a pure append at the old end is
     * reported as an insert, and every other case gets a full refresh. The list must be non-null.
     * The notification is sent at once, so the item count and the notice agree.
     */
    public final void submitList(final List<? extends Object> list, final int newItemCount) {
        // Before the first submit getItems can return null, which counts as an old size of 0.
        List<Object> items = getItems();
        final int currentSize = items != null ? items.size() : 0;
        setItems((List<Object>) list);
        // Done before any notification so rows bound because of it see the new video subset.
        videoRowDelegate.updateVideos(list);
        final int size = list.size();
        // A count that covers the whole list, including an empty list with a count of 0, means no
        // old row survives, so everything is redrawn.
        if (newItemCount >= size) {
            notifyDataSetChanged();
            return;
        }
        // Items appended at the end only need an insert notification.
        if (newItemCount > 0) {
            final int positionStart = size - newItemCount;
            // Example: an old size of 10 and a new list of 15 with newItemCount 5 give
            // positionStart 10, which equals the old size, so rows 10 to 14 are inserted. If the
            // old size were 8, the counts would not line up and the fall-through below would
            // refresh everything. A newItemCount of 0 or less also takes that path.
            if (positionStart == currentSize) {
                notifyItemRangeInserted(positionStart, newItemCount);
                return;
            }
        }
        notifyDataSetChanged();
    }

}
