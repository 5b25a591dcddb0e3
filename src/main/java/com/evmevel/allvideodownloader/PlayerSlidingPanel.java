/*
 * A FrameLayout that inflates the player panel layout, finds its child views, and connects them to
 * a presenter in both directions. Clicks and seek releases are forwarded to the presenter through
 * small listener classes, each holding a reference back to the panel. The presenter sends updates
 * back through SlidingPanelView, which maps them onto the public view fields. The presenter is
 * attached and detached with the window. The queue is a RecyclerView with swipe handling from
 * ItemTouchHelper, and in the layout editor a no-op presenter replaces the real one.
 */
package com.evmevel.allvideodownloader;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.ArrayList;
import java.util.List;

public final class PlayerSlidingPanel extends FrameLayout {
    /**
     * inflate with this as the root attaches the layout and returns the root, so this is the panel
     * itself and findChildView searches the panel's own subtree.
     */
    private View rootView;

    /**
     * Public so the nested listener and contract classes, which only hold a panel reference, can
     * reach the views.
     */
    public final CardView cardView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView playButton;
    public final ImageView secondaryButton;
    public final ImageView thirdButton;
    public final ImageView thumbnailView;
    public final ProgressBar progressBar;
    private final RecyclerView queueView;
    public final ImageView previousButton;
    public final ImageView loopButton;
    public final ImageView moreButton;
    public final CustomSeekBar progressSeekBar;
    public final TextView durationView;
    public final TextView elapsedTimeView;

    /**
     * Assigned before createPresenter runs, so contract calls that reach setQueue find a non-null
     * adapter.
     */
    public final QueueAdapter queueAdapter;
    public final SlidingPanelPresenter presenter;

    @NonNull
    private <T extends View> T findChildView(@IdRes int id) {
        return rootView.findViewById(id);
    }

    /**
     * Sends a queue entry swiped away to the presenter, which removes it from the player's queue.
     */
    public static final class QueueItemClickListener implements QueueAdapter.QueueVideoRemoveListener {
        @SuppressWarnings("CanBeFinal")
        @NonNull final PlayerSlidingPanel panel;

        @Override
        public void onVideoRemoved(@NonNull QueueVideo video) {
            panel.presenter.onQueueVideoRemoved(video);
        }

        QueueItemClickListener(final PlayerSlidingPanel panel) { this.panel = panel; }
    }

    @NonNull
    private QueueItemClickListener createQueueItemListener() {
        return new QueueItemClickListener(this);
    }



    /**
     * Every button listener here follows one pattern: log a click event under its own key, then
     * call one presenter method.
     */
    static final class PlayButtonClickListener implements View.OnClickListener {
        @SuppressWarnings("CanBeFinal")
        @NonNull final PlayerSlidingPanel panel;

        @Override
        public final void onClick(final View it) {
            InterstitialUtils.getInstance().logEvent(Deobfuscator$sources$Release.a(-496366046379124L));
            panel.presenter.onPlayPauseClicked();

        }

        PlayButtonClickListener(final PlayerSlidingPanel panel) { this.panel = panel; }
    }

    /**
     * The secondary button goes to the presenter's onNextClicked.
     */
    static final class SecondaryButtonClickListener implements View.OnClickListener {
        @SuppressWarnings("CanBeFinal")
        @NonNull final PlayerSlidingPanel panel;

        @Override
        public final void onClick(final View it) {
            InterstitialUtils.getInstance().logEvent(Deobfuscator$sources$Release.a(-496396111150196L));
            panel.presenter.onNextClicked();

        }

        SecondaryButtonClickListener(final PlayerSlidingPanel panel) { this.panel = panel; }
    }

    /**
     * The third button goes to onMiniNextClicked, not onNextClicked.
     */
    static final class ThirdButtonClickListener implements View.OnClickListener {
        @SuppressWarnings("CanBeFinal")
        @NonNull final PlayerSlidingPanel panel;

        @Override
        public final void onClick(final View it) {
            InterstitialUtils.getInstance().logEvent(Deobfuscator$sources$Release.a(-496305916836980L));
            panel.presenter.onMiniNextClicked();

        }

        ThirdButtonClickListener(final PlayerSlidingPanel panel) { this.panel = panel; }
    }

    static final class PreviousButtonClickListener implements View.OnClickListener {
        @SuppressWarnings("CanBeFinal")
        @NonNull final PlayerSlidingPanel panel;

        @Override
        public final void onClick(final View it) {
            InterstitialUtils.getInstance().logEvent(Deobfuscator$sources$Release.a(-496335981608052L));
            panel.presenter.onPreviousClicked();

        }

        PreviousButtonClickListener(final PlayerSlidingPanel panel) { this.panel = panel; }
    }

    /**
     * The loop button is wired to the presenter's mini play/pause handler.
     */
    static final class LoopButtonClickListener implements View.OnClickListener {
        @SuppressWarnings("CanBeFinal")
        @NonNull final PlayerSlidingPanel panel;

        @Override
        public final void onClick(final View it) {
            InterstitialUtils.getInstance().logEvent(Deobfuscator$sources$Release.a(-496348866509940L));
            panel.presenter.onMiniPlayPauseClicked();

        }

        LoopButtonClickListener(final PlayerSlidingPanel panel) { this.panel = panel; }
    }

    /**
     * The more button stops playback through the presenter.
     */
    static final class MoreButtonClickListener implements View.OnClickListener {
        @SuppressWarnings("CanBeFinal")
        @NonNull final PlayerSlidingPanel panel;

        @Override
        public final void onClick(final View it) {
            InterstitialUtils.getInstance().logEvent(Deobfuscator$sources$Release.a(-495416858606708L));
            panel.presenter.stop();

        }

        MoreButtonClickListener(final PlayerSlidingPanel panel) { this.panel = panel; }
    }

    /**
     * Seeks only when the thumb is released, so dragging does not issue a seek for every
     * intermediate value; onValueChanged is left empty for that reason.
     */
    public static final class SlidingSeekBarListener implements CustomSeekBar.OnSeekBarListener {
        @SuppressWarnings("CanBeFinal")
        @NonNull final PlayerSlidingPanel panel;

        @Override
        public void onValueChanged(final CustomSeekBar seekBar, final float value) {


        }

        @Override
        public void onPressedChanged(final CustomSeekBar seekBar, final boolean pressed) {
            if (!pressed) {
                // The value is on the same 0 to 1 scale that setProgressInfo writes, so a release
                // at 0.25 asks the presenter to seek to a quarter of the video.
                panel.presenter.seekTo(seekBar.getValue());
            }
        }

        SlidingSeekBarListener(final PlayerSlidingPanel panel) { this.panel = panel; }
    }

    @NonNull
    private SlidingSeekBarListener createSeekBarListener() {
        return new SlidingSeekBarListener(this);
    }

    /**
     * Implements the contract on top of the panel's views; the color arguments are resource ids,
     * resolved here through ContextCompat.getColor against the panel's context.
     */
    public static final class SlidingPanelView implements PlayerSlidingPanelContract {
        @SuppressWarnings("CanBeFinal")
        @NonNull final PlayerSlidingPanel panel;

        @Override
        public void setTitle(@NonNull final String title) {
            panel.titleView.setText(title);
            panel.titleView.setSelected(false);
        }

        @Override
        public void setCardColor(final int cardColorId) {
            panel.cardView.setCardBackgroundColor(
                ContextCompat.getColor(panel.getContext(), cardColorId));
        }

        @Override
        public void setSubtitle(@NonNull final String subtitle) { panel.subtitleView.setText(subtitle); }

        @Override
        public void loadThumbnail(@NonNull final String thumbnailUrl, final int placeHolderResId) {
            // The load is skipped when the host activity is finishing or destroyed, because Glide
            // rejects loads started for a destroyed activity.
            if (PlayerSlidingPanel.Companion.isAlive(panel.getContext())) {
                GlideApp.with(panel.getContext())
                    .load(thumbnailUrl)
                    .centerCrop()

                    .placeholder(placeHolderResId)
                    .into(panel.thumbnailView);
            }
        }

        @Override
        public void setButtonTint(final int buttonColorId) {
            // The color is resolved once and applied to all six buttons: play, secondary, third,
            // previous, loop and more.
            final int color = ContextCompat.getColor(panel.getContext(), buttonColorId);
            panel.playButton.setColorFilter(color);
            panel.secondaryButton.setColorFilter(color);
            panel.thirdButton.setColorFilter(color);

            panel.previousButton.setColorFilter(color);
            panel.loopButton.setColorFilter(color);
            panel.moreButton.setColorFilter(color);
        }

        @Override
        public void setSubtitleColor(final int subtitleColorId) {
            panel.subtitleView.setTextColor(ContextCompat.getColor(panel.getContext(), subtitleColorId));
        }

        @Override
        public void setTitleColor(final int titleColor) {
            panel.titleView.setTextColor(ContextCompat.getColor(panel.getContext(), titleColor));
        }

        @Override
        public void setTimeColor(final int timeColorId) {
            final int color = ContextCompat.getColor(panel.getContext(), timeColorId);
            panel.elapsedTimeView.setTextColor(color);
            panel.durationView.setTextColor(color);
        }

        @Override
        public void setPlayIcon(final int playOrPauseIcon) {
            panel.playButton.setImageResource(playOrPauseIcon);
        }

        @Override
        public void setLoopIcon(final int loopIcon) {
            panel.loopButton.setImageResource(loopIcon);
        }

        @Override
        public void setQueue(@NonNull final List<QueueVideo> videoList, final boolean autoPlay) {

            // A raw list is used because it mixes QueueVideo entries with a SlidingPanelAutoPlay
            // marker; for example, three videos with autoPlay on give four items, with the marker
            // last.
            final List items = new ArrayList();

            items.addAll(videoList);
            if(autoPlay) {
                items.add(new SlidingPanelAutoPlay());
            }

            panel.queueAdapter.updateItems(items);
        }

        @Override
        public void showPlayButton() {
            panel.playButton.setVisibility(View.VISIBLE);
        }

        @Override
        public void hidePlayButton() {
            panel.playButton.setVisibility(View.GONE);
        }

        @Override
        public void showSecondaryButton() {
            panel.secondaryButton.setVisibility(View.VISIBLE);
        }

        @Override
        public void hideSecondaryButton() {
            panel.secondaryButton.setVisibility(View.GONE);
        }

        @Override
        public void setProgressInfo(@NonNull final String elapsed,
                                    @NonNull final String duration,
                                    final float progressPercent,
                                    final float bufferPercent) {
            elapsed.trim().equals(duration.trim());
            panel.elapsedTimeView.setText(elapsed);
            panel.durationView.setText(duration);
            // progressPercent is a fraction; times 100 and truncated, 0.456 becomes progress 45,
            // while the seek bar receives the raw fraction and the buffer fraction.
            panel.progressBar.setProgress((int) (progressPercent
                * 100));
            panel.progressSeekBar.setValue(progressPercent);
            panel.progressSeekBar.setBufferValue(bufferPercent);
        }

        @NonNull
        @Override
        public String getQuantityText(final int quantityId, final int quantity, @NonNull final String object) {
            // Picks the plural form for quantity and passes object as the single format argument.
            return panel.getContext().getResources().getQuantityString(quantityId, quantity, object);
        }

        SlidingPanelView(final PlayerSlidingPanel panel) { this.panel = panel; }
    }

    @NonNull
    private SlidingPanelView createPanelView() {
        return new SlidingPanelView(this);
    }

    /**
     * Every method is a no-op; used only when isInEditMode is true, so the layout editor can
     * render the panel without the app graph.
     */
    public static final class EmptySlidingPanelPresenter implements SlidingPanelPresenter {

        EmptySlidingPanelPresenter() {
        }

        @Override
        public void onPlayPauseClicked() {
        }

        @Override
        public void onExpanded() {
        }

        @Override
        public void bind(@NonNull final String sepStr, @NonNull final List<String> subtitles) {
        }

        @Override
        public void onCollapsed() {
        }

        @Override
        public void attach() {
        }

        @Override
        public void onQueueVideoClicked(@NonNull final QueueVideo video) {
        }

        @Override
        public void onQueueVideoRemoved(@NonNull final QueueVideo video) {
        }

        @Override
        public void seekTo(final float positionPercent) {
        }

        @Override
        public void stop() {

        }

        @Override
        public void onNextClicked() {

        }

        @Override
        public void onPreviousClicked() {
        }

        @Override
        public void detach() {
        }

        @Override
        public void onMiniPlayPauseClicked() {
        }

        @Override
        public void onMiniNextClicked() {

        }
    }

    @NonNull
    private SlidingPanelPresenter createPresenter() {
        // Edit mode gets the no-op presenter before the app graph is touched below.
        if (isInEditMode()) {
            return new EmptySlidingPanelPresenter();
        }
        // Outside edit mode the app graph must already be initialized, because the constructor
        // calls this while building the panel.
        final SlidingPanelView panelView = createPanelView();
        final MainComponent appGraph = YApp.componentProvider.get();
        final VideoPlayer videoPlayer = appGraph.getPlayerManager().getVideoPlayer();
        final ApplicationGraph.GraphAccessor graph = ApplicationGraph.provider;
        return new PlayerSlidingPanelPresenter(
            panelView,
            videoPlayer,
            appGraph.getVideoRepository(),
            graph.provideAutoPlayManager(),
            graph.provideThemeManager(),
            graph.provideTimeManager(),
            R.drawable.lu,
            R.drawable.li
        );
    }

    /**
     * Forwards to the presenter's collapsed handler, despite the method's name.
     */
    public final void onPlaybackPause() {
        presenter.onCollapsed();
    }

    public final void onPlaybackResume() {
        presenter.onExpanded();
    }

    /**
     * Exposes the queue list so a host can tell which child of the panel scrolls.
     */
    @NonNull
    public final View getSlidingPanelScrollableView() {
        return queueView;
    }

    public final void setSubtitles(@NonNull final String sepStr, @NonNull final List<String> subtitles) {
        presenter.bind(sepStr, subtitles);
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * Any non-Activity context counts as alive; for example, an application context returns
         * true, and loadThumbnail then goes ahead.
         */
        public final boolean isAlive(@NonNull Context context) {
            if (context instanceof Activity) {
                return !((Activity) context).isDestroyed() && !((Activity) context).isFinishing();
            } else return true;
        }

        private Companion() {
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The presenter attaches only after the view is in a window, and detach runs before super
        // so it stops touching views before the panel leaves the window.
        presenter.attach();
    }

    @Override
    protected void onDetachedFromWindow() {
        presenter.detach();
        super.onDetachedFromWindow();
    }

    /**
     * Two-argument form used when the panel is inflated from XML; it passes 0 as the default style
     * attribute.
     */
    public PlayerSlidingPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerSlidingPanel(@NonNull final Context context,
                              @Nullable final AttributeSet attrs,
                              @AttrRes final int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        // Views must be looked up only after this inflate, since findChildView searches the
        // inflated children.
        rootView = inflate(context, R.layout.jr, this);

        cardView = this.findChildView(R.id.aa8);
        titleView = this.findChildView(R.id.aag);
        subtitleView = this.findChildView(R.id.aae);
        playButton = this.findChildView(R.id.aac);
        secondaryButton = this.findChildView(R.id.aab);
        thirdButton = this.findChildView(R.id.aaa);
        thumbnailView = this.findChildView(R.id.aaf);
        progressBar = this.findChildView(R.id.aad);
        queueView = this.findChildView(R.id.aa9);
        previousButton = this.findChildView(R.id.aa4);
        loopButton = this.findChildView(R.id.aa3);
        moreButton = this.findChildView(R.id.aa2);
        progressSeekBar = this.findChildView(R.id.aa6);
        elapsedTimeView = this.findChildView(R.id.aa5);
        durationView = this.findChildView(R.id.aa7);

        // The adapter takes the panel's listener, and the presenter is created only after every
        // view field is set, because SlidingPanelView reads those fields.
        queueAdapter = new QueueAdapter(createQueueItemListener());
        presenter = createPresenter();


        // Tints the progress drawable with SRC_IN, keeping its shape and replacing its color.
        progressBar.getProgressDrawable()
            .setColorFilter(
                ContextCompat.getColor(context, R.color.bp),
                PorterDuff.Mode.SRC_IN);

        playButton.setOnClickListener(new PlayButtonClickListener(this));
        secondaryButton.setOnClickListener(new SecondaryButtonClickListener(this));
        thirdButton.setOnClickListener(new ThirdButtonClickListener(this));
        // Swallows the inconsistency crash raised while the queue is changing during layout
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext()) {
            @Override
            public void onLayoutChildren(final RecyclerView.Recycler recycler,
                           @NonNull final RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (final IndexOutOfBoundsException e) {
                }
            }
        };
        queueView.setLayoutManager(layoutManager);
        queueView.setAdapter(queueAdapter);
        previousButton.setOnClickListener(new PreviousButtonClickListener(this));
        loopButton.setOnClickListener(new LoopButtonClickListener(this));
        moreButton.setOnClickListener(new MoreButtonClickListener(this));
        progressSeekBar.setOnSeekBarListener(createSeekBarListener());


        // Attaches the swipe and drag behaviour defined by ItemTouchHelperCallback to the queue
        // list, working through the same adapter.
        final ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemTouchHelperCallback(queueAdapter));
        touchHelper.attachToRecyclerView(queueView);
    }

    public PlayerSlidingPanel(Context context, AttributeSet attrs, int defStyleAttr, int mask, Object marker) {
        // Bit 2 of mask drops attrs and bit 4 resets defStyleAttr to 0, and marker is ignored; for
        // example, mask 6 gives (context, null, 0) and mask 2 keeps defStyleAttr.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
