/*
 * Shows a titled, horizontally scrolling row of video cards with play-all and download-all
 * buttons, driven by a view model set from outside. setViewModel sets the title and fills the
 * adapter with up to 50 cards, or with eight empty cards when there are no videos. The adapter's
 * single delegate binds each card and gives it the adapter's shared click listener. Both buttons
 * read the same view model, so setViewModel must run before either is tapped. While the view is
 * attached to a window it listens to the theme manager and recolours the title and button icons on
 * each theme change.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class VideoHorizontalCardsView extends LinearLayout {
    private final ImageView downloadButton;
    private final ImageView playButton;
    /**
     * The view tree inflated into this layout; findInRoot looks up child views here.
     */
    private View rootView;
    private final TextView titleView;
    private final VideoCardAdapter adapter;
    private final ThemeManagerProvider themeProvider;
    private final CardsThemeListener themeListener;
    /**
     * Null until setViewModel runs; until then openVideos and downloadAll throw from
     * requireNonNull.
     */
    private VideoHorizontalCardViewModel viewModel;

    /**
     * Fetches the theme manager from the application graph on every call and keeps no reference of
     * its own.
     */
    static final class ThemeManagerProvider {
        public final ThemeManager getThemeManager() {
            return ApplicationGraph.provider.provideThemeManager();
        }

        public static final ThemeManagerProvider INSTANCE = new ThemeManagerProvider();
    }

    /**
     * Data for one card; a null video marks an empty card. Equality and hash code follow the
     * wrapped video, and a null video hashes to 0.
     */
    public static final class VideoCardItem {
        public static final VideoCardItemFactory FACTORY = new VideoCardItemFactory();
        private final Video1 video;

        public VideoCardItem(Video1 video) {
            this.video = video;
        }

        public final Video1 getVideo() {
            return this.video;
        }

        public static final class VideoCardItemFactory {
            private VideoCardItemFactory() {
            }

            /**
             * Wraps each video in list order, one item per video, so an empty input gives an empty
             * list.
             */
            public final List<VideoCardItem> fromVideos(List<Video1> list) {
                ArrayList arrayList = new ArrayList();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    arrayList.add(new VideoCardItem((Video1) it.next()));
                }
                return arrayList;
            }

            // Empty cards shown while there are no videos yet
            public final List<VideoCardItem> placeholderItems() {
                // Always eight items, each with a null video; setViewModel uses them when the view
                // model has no videos.
                ArrayList arrayList = new ArrayList();
                arrayList.add(new VideoCardItem(null));
                arrayList.add(new VideoCardItem(null));
                arrayList.add(new VideoCardItem(null));
                arrayList.add(new VideoCardItem(null));
                arrayList.add(new VideoCardItem(null));
                arrayList.add(new VideoCardItem(null));
                arrayList.add(new VideoCardItem(null));
                arrayList.add(new VideoCardItem(null));
                return arrayList;
            }
        }

        @Override
        public boolean equals(Object obj) {
            return this == obj || ((obj instanceof VideoCardItem) && StringUtils2.areEqual(this.video, ((VideoCardItem) obj).video));
        }

        @Override
        public int hashCode() {
            Video1 video = this.video;
            if (video != null) {
                return video.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            // Places the video's string form between two fixed strings.
            return Deobfuscator$sources$Release.getString(-415294243699828L) + this.video + Deobfuscator$sources$Release.getString(-415268473896052L);
        }
    }

    /**
     * Registered in onAttachedToWindow and removed in onDetachedFromWindow; on each theme change
     * it reapplies the manager's current theme to the owning view.
     */
    public static final class CardsThemeListener implements ThemeManager.ThemeChangeListener {
        final VideoHorizontalCardsView cardsView;

        CardsThemeListener(VideoHorizontalCardsView videoHorizontalCardsView) {
            this.cardsView = videoHorizontalCardsView;
        }

        @Override
        public void onThemeChanged() {
            cardsView.applyTheme(cardsView.getThemeManager().getTheme());
        }
    }

    /**
     * Logs an event first and then calls openVideos, so the event is recorded even when openVideos
     * throws for a missing view model.
     */
    static final class PlayAllClickListener implements View.OnClickListener {
        final VideoHorizontalCardsView cardsView;

        PlayAllClickListener(VideoHorizontalCardsView videoHorizontalCardsView) {
            this.cardsView = videoHorizontalCardsView;
        }

        @Override
        public final void onClick(View view) {
            InterstitialUtils.getInstance().logEvent(Deobfuscator$sources$Release.getString(-415122445007988L));
            cardsView.openVideos();
        }
    }

    /**
     * Logs an event first and then calls downloadAll, so the event is recorded even when the video
     * list is empty.
     */
    static final class DownloadAllClickListener implements View.OnClickListener {
        final VideoHorizontalCardsView cardsView;

        DownloadAllClickListener(VideoHorizontalCardsView videoHorizontalCardsView) {
            this.cardsView = videoHorizontalCardsView;
        }

        @Override
        public final void onClick(View view) {
            InterstitialUtils.getInstance().logEvent(Deobfuscator$sources$Release.getString(-415088085269620L));
            cardsView.downloadAll();
        }
    }

    /**
     * The adapter's only delegate: isForViewType returns true for every item, so every position
     * uses this card type. Each holder wraps a new VideoHorizontalCardView whose layout params are
     * wrap-content (-2) in both directions. Binding reads the adapter's current listener, which is
     * why setListener forces a full rebind.
     */
    private static final class VideoCardDelegate extends AbsListItemAdapterDelegate<VideoCardItem, VideoCardItem, VideoCardViewHolder> {
        private final VideoCardAdapter adapter;

        public VideoCardDelegate(VideoCardAdapter videoCardAdapter) {
            this.adapter = videoCardAdapter;
        }

        @Override
        public VideoCardViewHolder onCreateViewHolder(ViewGroup viewGroup) {
            Context context = viewGroup.getContext();
            VideoHorizontalCardView videoHorizontalCardView = new VideoHorizontalCardView(context, null, 0, 6, null);
            videoHorizontalCardView.setLayoutParams(new RecyclerView.LayoutParams(-2, -2));
            return new VideoCardViewHolder(videoHorizontalCardView);
        }

        @Override
        public boolean isForViewType(VideoCardItem videoCardItem, List<VideoCardItem> list, int i) {
            return true;
        }

        @Override
        public void onBindViewHolder(VideoCardItem videoCardItem, VideoCardViewHolder videoCardViewHolder, List<Object> list) {
            videoCardViewHolder.bind(videoCardItem.getVideo(), adapter.getListener());
        }
    }

    public static final class VideoCardViewHolder extends RecyclerView.ViewHolder {
        private final VideoHorizontalCardView cardView;

        public VideoCardViewHolder(VideoHorizontalCardView videoHorizontalCardView) {
            super(videoHorizontalCardView);
            this.cardView = videoHorizontalCardView;
        }

        /**
         * Sets both the video, which may be null for an empty card, and the listener on every
         * bind, so a recycled card takes on the new item's video and the current listener.
         */
        public final void bind(Video1 video, VideoHorizontalCardView.VideoClickListener videoClickListener) {
            this.cardView.setVideo(video);
            this.cardView.setOnVideoClickListener(videoClickListener);
        }
    }

    public static final class VideoCardAdapter extends ListDelegationAdapter<List<VideoCardItem>> {
        /**
         * Shared by all cards and null until setListener is called; cards are bound with whatever
         * value it holds.
         */
        private VideoHorizontalCardView.VideoClickListener listener;

        public VideoCardAdapter() {
            delegatesManager.addDelegate(new VideoCardDelegate(this));
        }

        public final VideoHorizontalCardView.VideoClickListener getListener() {
            return this.listener;
        }

        public final void setListener(VideoHorizontalCardView.VideoClickListener videoClickListener) {
            this.listener = videoClickListener;
            // Rebinds every visible card so cards already on screen receive the new listener.
            notifyDataSetChanged();
        }

        /**
         * Copies the old items, clears the copy and adds the new ones, so the adapter ends up with
         * a fresh ArrayList holding only the given items and never keeps the caller's list.
         * notifyDataSetChanged then redraws every card.
         */
        public final void updateItems(List<VideoCardItem> list) {
            List list2 = (List) this.items;
            if (list2 == null) {
                list2 = new ArrayList();
            }
            ArrayList arrayList = new ArrayList(list2);
            arrayList.clear();
            arrayList.addAll(list);
            setItems(arrayList);
            notifyDataSetChanged();
        }
    }

    /**
     * Inflates the layout into this view, finds the title, both buttons and the recycler, and
     * wires the buttons to the download-all and play-all handlers. Orientation 1 stacks children
     * vertically. The layout manager scrolls horizontally (0) and is not reversed. Turning off
     * child clipping lets children draw outside their bounds.
     */
    public VideoHorizontalCardsView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.rootView = View.inflate(context, R.layout.k_, this);
        this.titleView = (TextView) findInRoot(R.id.ado);
        this.downloadButton = (ImageView) findInRoot(R.id.adn);
        this.playButton = (ImageView) findInRoot(R.id.adl);
        RecyclerView recyclerView = (RecyclerView) findInRoot(R.id.adm);
        this.adapter = new VideoCardAdapter();
        this.themeProvider = ThemeManagerProvider.INSTANCE;
        // Created once so that the same instance is added on attach and removed on detach.
        this.themeListener = createThemeListener();

        this.downloadButton.setOnClickListener(new DownloadAllClickListener(this));
        this.playButton.setOnClickListener(new PlayAllClickListener(this));
        setOrientation(1);
        recyclerView.setAdapter(this.adapter);
        recyclerView.setLayoutManager(new LinearLayoutManagerIMPL(context, 0, false));
        setClipChildren(false);
    }

    public VideoHorizontalCardsView(Context context, AttributeSet attributeSet, int i, int i2, Object obj) {
        // Bit 2 of the mask replaces the attribute set with null and bit 4 replaces the style with
        // 0; for example, mask 6 gives (context, null, 0). The last argument is ignored.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    private final <T extends View> T findInRoot(int i) {
        return this.rootView.findViewById(i);
    }

    private final CardsThemeListener createThemeListener() {
        return new CardsThemeListener(this);
    }

    /**
     * Resolves the theme's text and icon colour resources to colours, then tints the title with
     * the text colour and both buttons with the icon colour; SRC_ATOP keeps each icon's shape and
     * replaces its colour.
     */
    public final void applyTheme(Theme theme) {
        int d = ContextCompat.getColor(getContext(), theme.getTextColorRes());
        int d2 = ContextCompat.getColor(getContext(), theme.getIconColorRes());
        this.titleView.setTextColor(d);
        this.playButton.setColorFilter(d2, PorterDuff.Mode.SRC_ATOP);
        this.downloadButton.setColorFilter(d2, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Passes the view model's full video list, not the 50 shown as cards, to the videos screen
     * along with a title and 0L.
     */
    public final void openVideos() {
        VideoHorizontalCardViewModel videoHorizontalCardViewModel = this.viewModel;
        Objects.requireNonNull(videoHorizontalCardViewModel);
        List<Video1> videos = videoHorizontalCardViewModel.getVideos();
        Context context = getContext();

        VideosActivity.Launcher launcher = VideosActivity.launcher;

        VideoHorizontalCardViewModel videoHorizontalCardViewModel2 = this.viewModel;
        Objects.requireNonNull(videoHorizontalCardViewModel2);
        // Position 0 uses playlistTitle; any other value is read as a string resource id through
        // getString.
        launcher.launchWithVideos(context, new Videos(videos, videoHorizontalCardViewModel2.getPosition() == 0 ? videoHorizontalCardViewModel2.playlistTitle : context.getString(videoHorizontalCardViewModel2.getPosition()), 0L));
    }

    /**
     * An empty list shows a short toast (duration 0) and downloads nothing. Otherwise every video
     * is mapped and passed through Collections.shuffled before it is handed to the downloader.
     */
    public final void downloadAll() {
        VideoHorizontalCardViewModel videoHorizontalCardViewModel = this.viewModel;
        Objects.requireNonNull(videoHorizontalCardViewModel);
        List<Video1> videos = videoHorizontalCardViewModel.getVideos();
        if (videos.isEmpty()) {
            Toast.makeText(getContext(), R.string.a4t, 0).show();
        } else {
            YApp.holder.getInstance().getDownloader().downloadAll(Collections.shuffled(Video1.MAPPER.mapAll(videos)));
        }
    }

    public final ThemeManager getThemeManager() {
        return this.themeProvider.getThemeManager();
    }

    @Override
    protected void onAttachedToWindow() {
        // Registers first and then applies the current theme immediately, because changes made
        // while the view was detached were not delivered.
        super.onAttachedToWindow();
        getThemeManager().addListener(this.themeListener);
        applyTheme(getThemeManager().getTheme());
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters before calling super so the manager stops calling into a view that has left
        // the window.
        getThemeManager().removeListener(this.themeListener);
        super.onDetachedFromWindow();
    }

    /**
     * Forwards the listener to the adapter, which rebinds every card with it.
     */
    public final void setOnLiveRadioClickListener(VideoHorizontalCardView.VideoClickListener videoClickListener) {
        this.adapter.setListener(videoClickListener);
    }

    /**
     * A position of 0 shows playlistTitle; any other value goes to setText(int) as a string
     * resource id. Cards follow the list size: 0 videos gives eight empty cards, 1 to 49 shows all
     * of them, and 50 or more shows the first 50. For example, 120 videos show 50 cards while both
     * buttons still act on all 120.
     */
    public final void setViewModel(VideoHorizontalCardViewModel videoHorizontalCardViewModel) {
        this.viewModel = videoHorizontalCardViewModel;
        if (videoHorizontalCardViewModel.getPosition() == 0) {
            this.titleView.setText(videoHorizontalCardViewModel.playlistTitle);
        } else {
            this.titleView.setText(videoHorizontalCardViewModel.getPosition());
        }
        List<Video1> videos = videoHorizontalCardViewModel.getVideos();
        int size = videos.size();
        if (size == 0) {
            this.adapter.updateItems(VideoCardItem.FACTORY.placeholderItems());
        } else if (size < 50) {
            this.adapter.updateItems(VideoCardItem.FACTORY.fromVideos(videos));
        } else {
            // subList is a view of the caller's list; updateItems copies it into the adapter's own
            // list.
            this.adapter.updateItems(VideoCardItem.FACTORY.fromVideos(videos.subList(0, 50)));
        }
    }
}
