/*
 * Shows one playlist as a card row. setPlaylist fills in the name and the video count, and loads a
 * thumbnail for the first video. Each button has its own small listener class that holds a
 * reference back to the row. These listeners read the public playlist and clickListener fields at
 * click time, so setPlaylist must be called before any button is pressed. Delete and rename go
 * through dialogs whose callbacks write to PlaylistRepository, while play and shuffle hand a copy
 * of the video paths to the player manager. Theme colours are applied when the row is attached and
 * again on every theme change until it is detached.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PlaylistRowView extends FrameLayout {

    private final TextView titleView;
    private final TextView countView;
    private final CardView cardView;
    private final ImageView thumbnailView;

    /**
     * Created once for each row. It is registered with the theme manager only while the row is
     * attached to a window.
     */
    private final PlaylistRowThemeListener themeListener = createThemeListener();
    private final VideoManagerImpl videoManager;

    private ThemeManager themeManager;

    /**
     * Read when the card is clicked. While it is null, a click only logs an event.
     */
    public PlaylistClickListener clickListener;
    /**
     * Assigned only by setPlaylist. Every button listener dereferences it directly, so it must be
     * set before the row is used.
     */
    public Playlist playlist;

    // Bits of defaultsMask select which arguments fall back to their defaults.
    public PlaylistRowView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask, Object marker) {
        // For example, defaultsMask 6 has bits 2 and 4 set, so attrs becomes null and defStyleAttr
        // becomes 0, the same as calling the three-argument constructor with null and 0. Bit 1 is
        // never tested, so context is always passed through as given.
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public PlaylistRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this view as the root attaches the layout's children to this FrameLayout.
        // The returned view is the row itself, and the lookups below search those inflated
        // children.
        View view = inflater.inflate(R.layout.jt, this);

        titleView = view.findViewById(R.id.aaq);
        countView = view.findViewById(R.id.aao);
        cardView = view.findViewById(R.id.aah);
        thumbnailView = view.findViewById(R.id.aap);

        cardView.setOnClickListener(new ItemClickListener(this));

        // One component instance is shared by the delete and rename listeners. They fetch
        // PlaylistRepository from it only when their dialog is confirmed.
        MainComponent component = YApp.Companion.getComponent();
        View.OnClickListener deleteClickListener = new DeleteClickListener(this, context, component);
        view.findViewById(R.id.aai).setOnClickListener(deleteClickListener);

        View.OnClickListener playClickListener = new PlayClickListener(this);
        view.findViewById(R.id.aal).setOnClickListener(playClickListener);

        View.OnClickListener shuffleClickListener = new ShuffleClickListener(this);
        view.findViewById(R.id.aan).setOnClickListener(shuffleClickListener);

        View.OnClickListener renameClickListener = new RenameClickListener(this, context, component);
        view.findViewById(R.id.aam).setOnClickListener(renameClickListener);

        View.OnClickListener viewHideClickListener = new ViewHideClickListener(this);
        view.findViewById(R.id.aak).setOnClickListener(viewHideClickListener);

        videoManager = component.getVideoManager();
        themeManager = ApplicationGraph.provider.provideThemeManager();
    }

    private PlaylistRowThemeListener createThemeListener() {
        return new PlaylistRowThemeListener(this);
    }

    /**
     * An empty playlist cancels any pending Glide load and clears the image, so a row given a
     * different playlist does not keep the old thumbnail. Otherwise only the first path is used.
     * Its video id is placed between two strings looked up by key to form the load address, and
     * the theme's placeholder shows until the image arrives.
     */
    private void loadThumbnail(Playlist playlist) {
        List<String> paths = playlist.getVideos();
        if (paths.isEmpty()) {
            GlideApp.with(getContext()).clear(thumbnailView);
            thumbnailView.setImageDrawable(null);
            return;
        }
        String videoPath = paths.get(0);
        Video1 video = VideoManagerImpl.getVideoOrQueue(videoPath);

        GlideRequests glide = GlideApp.with(getContext());
        glide.load(Deobfuscator$sources$Release.getString(-509242358332532L) + video.getVideoId() + Deobfuscator$sources$Release.getString(-509482876501108L))
                .centerCrop().placeholder(themeManager.getTheme().getPlaceholder()).into(thumbnailView);
    }

    private void applyTheme(Theme theme) {
        int cardBgColor = ContextCompat.getColor(getContext(), theme.getCardBackgroundColor());
        cardView.setCardBackgroundColor(cardBgColor);

        int textColor = ContextCompat.getColor(getContext(), theme.getTextColor());
        titleView.setTextColor(textColor);
        countView.setTextColor(textColor);
    }

    /**
     * A null theme means the manager's current theme is used. Both callers in this class pass
     * null.
     */
    private void applyThemeOrDefault(Theme theme) {
        if (theme == null) {
            theme = themeManager.getTheme();
        }
        applyTheme(theme);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The row registers first so that later theme changes reach it. It then applies the
        // current theme at once, which covers any change made while it was detached.
        themeManager.addListener(themeListener);
        applyThemeOrDefault(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pairs with the registration in onAttachedToWindow, so each attach adds the listener only
        // once.
        themeManager.removeListener(themeListener);
        super.onDetachedFromWindow();
    }

    public void setOnPlaylistClickListener(PlaylistClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Can be called again with another playlist. The title, the count (the size of getVideos) and
     * the thumbnail are all replaced.
     */
    public void setPlaylist(Playlist playlist) {
        this.playlist = playlist;
        titleView.setText(playlist.getName());
        countView.setText(String.valueOf(playlist.getVideos().size()));
        loadThumbnail(playlist);
    }

    public interface PlaylistClickListener {
        void onPlaylistSelected(Playlist playlist);
    }

    static final class ItemClickListener implements View.OnClickListener {

        private final PlaylistRowView rowView;

        ItemClickListener(PlaylistRowView playlistRowView) {
            this.rowView = playlistRowView;
        }

        @Override
        public void onClick(View view) {
            InterstitialUtils.getInstance().logEvent(Deobfuscator$sources$Release.getString(-510002567543924L));
            // The event is logged even when no click listener has been set.
            if (rowView.clickListener != null) {
                rowView.clickListener.onPlaylistSelected(rowView.playlist);
            }
        }

    }

    static final class DeleteClickListener implements View.OnClickListener {

        private final PlaylistRowView rowView;
        private final Context context;
        private final MainComponent component;

        DeleteClickListener(PlaylistRowView playlistRowView, Context context, MainComponent component) {
            this.rowView = playlistRowView;
            this.context = context;
            this.component = component;
        }

        @Override
        public void onClick(View view) {
            InterstitialUtils.getInstance().logEvent(Deobfuscator$sources$Release.getString(-509912373230708L));
            // The delete runs only if the dialog's action is chosen. The confirm callback reads
            // the row's playlist id at that moment, not when the dialog was opened.
            DialogUtils.showDialog(context, Deobfuscator$sources$Release.getString(-509942438001780L), Deobfuscator$sources$Release.getString(-510114236693620L), Deobfuscator$sources$Release.getString(-510062697086068L), new DeleteConfirmCallback(this), Deobfuscator$sources$Release.getString(-510079876955252L), null);
        }

        static final class DeleteConfirmCallback implements DialogUtils.ClickCallback {

            private final DeleteClickListener owner;

            DeleteConfirmCallback(DeleteClickListener deleteClickListener) {
                this.owner = deleteClickListener;
            }

            @Override
            public void onAction() {
                PlaylistRepository playlistRepository = owner.component.getPlaylistRepository();
                playlistRepository.delete(owner.rowView.playlist.getId());
            }

        }

    }

    static final class PlayClickListener implements View.OnClickListener {

        private final PlaylistRowView rowView;

        PlayClickListener(PlaylistRowView playlistRowView) {
            this.rowView = playlistRowView;
        }

        @Override
        public void onClick(View view) {
            InterstitialUtils.getInstance().logEvent(Deobfuscator$sources$Release.getString(-510075581987956L));
            // The player gets its own copy of the paths, not the playlist's list. An empty
            // playlist does nothing beyond logging the event.
            List<String> videos = new ArrayList<>(rowView.playlist.getVideos());
            if (!videos.isEmpty()) {
                YApp.Companion.getComponent().getPlayerManager().setPlaylist(videos);
            }
        }

    }

    static final class ShuffleClickListener implements View.OnClickListener {

        private final PlaylistRowView rowView;

        ShuffleClickListener(PlaylistRowView playlistRowView) {
            this.rowView = playlistRowView;
        }

        @Override
        public void onClick(View view) {
            InterstitialUtils.getInstance().logEvent(Deobfuscator$sources$Release.getString(-509143574084724L));
            List<String> videos1 = new ArrayList<>(rowView.playlist.getVideos());
            if (!videos1.isEmpty()) {
                // Only the copy is shuffled, so the stored playlist order is left untouched.
                Collections.shuffle(videos1);
                YApp.Companion.getComponent().getPlayerManager().setPlaylist(videos1);
            }
        }

    }

    static final class RenameClickListener implements View.OnClickListener {

        private final PlaylistRowView rowView;
        private final Context context;
        private final MainComponent component;

        RenameClickListener(PlaylistRowView playlistRowView, Context context, MainComponent component) {
            this.rowView = playlistRowView;
            this.context = context;
            this.component = component;
        }

        @Override
        public void onClick(View view) {
            InterstitialUtils.getInstance().logEvent(Deobfuscator$sources$Release.getString(-509190818724980L));
            // The current name is wrapped between two strings looked up by key to build the dialog
            // text.
            DialogUtils.showSimpleDialog(context, Deobfuscator$sources$Release.getString(-509139279117428L), Deobfuscator$sources$Release.getString(-509083444542580L) + rowView.playlist.getName() + Deobfuscator$sources$Release.getString(-509117804280948L), Deobfuscator$sources$Release.getString(-509306782841972L), new RenameCallback(this), Deobfuscator$sources$Release.getString(-509302487874676L), null);
        }

        static final class RenameCallback implements DialogUtils.InputCallback {

            private final RenameClickListener owner;

            RenameCallback(RenameClickListener renameClickListener) {
                this.owner = renameClickListener;
            }

            @Override
            public void onInput(String input) {
                PlaylistRepository playlistRepository = owner.component.getPlaylistRepository();
                // The entered text goes to renamePlaylist unchanged. There is no check here for
                // empty input.
                playlistRepository.renamePlaylist(owner.rowView.playlist.getId(), input);
            }

        }

    }

    static final class ViewHideClickListener implements View.OnClickListener {

        private final PlaylistRowView rowView;

        ViewHideClickListener(PlaylistRowView playlistRowView) {
            this.rowView = playlistRowView;
        }

        @Override
        public final void onClick(View view) {
            InterstitialUtils.getInstance().logEvent(Deobfuscator$sources$Release.getString(-509332552645748L));
            // Hides the pressed view and shows the R.id.aaj view in the same row, swapping one
            // control for the other.
            view.setVisibility(GONE);
            View arrowView = rowView.findViewById(R.id.aaj);
            arrowView.setVisibility(VISIBLE);
        }

    }

    public static final class PlaylistRowThemeListener implements ThemeManager.ThemeChangeListener {

        final PlaylistRowView rowView;

        PlaylistRowThemeListener(PlaylistRowView playlistRowView) {
            this.rowView = playlistRowView;
        }

        @Override
        public void onThemeChanged() {
            // Called by the theme manager on each change. Passing null makes the row read the
            // current theme again.
            rowView.applyThemeOrDefault(null);
        }

    }

}
