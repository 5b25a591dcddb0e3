/*
 * A floating video player that runs as a system overlay window. It inflates its layout, finds the
 * controls and a PlayerFloating child, and wires clicks and the seek bar to player and playlist
 * actions. Playlist commands go to a PlaylistPresenter that UserActionHolder builds once in the
 * constructor, and the presenter calls back through ViewContractImpl to resize, start playback,
 * show errors or stop. Player callbacks arrive in PlaybackListener and PlayerEventListener, which
 * update the play/pause icon and progress and notify the play listener. The fullscreen flag, the
 * floating size and the player's ready state all feed updateLayoutParams, which picks the window's
 * width and height, while posted runnables hide the HUD and the seek indicators after a delay.
 */
package com.evmevel.allvideodownloader;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.media.AudioManager;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.ArrayList;
import java.util.List;

import kotlin.TypeCastException;

public final class PlayerFloatingContainerView extends BackFrameLayout
        implements
        CustomSeekBar.OnSeekBarListener,
        PlayerFloatingSizeManager.SizeListener {

    /**
     * Posted on the seek bar by scheduleHideHud, so it runs only if no newer hide request replaced
     * it, and then hides every HUD control at once.
     */
    final class HideHudRunnable implements Runnable {
        @Override
        public final void run() {
            PlayerFloatingContainerView.this.setHudVisibility(false);
        }
    }

    /**
     * Posted on the rewind view by scheduleHideFastButtons; 8 is View.GONE, so both seek
     * indicators disappear together.
     */
    final class HideSeekRunnable implements Runnable {
        @Override
        public final void run() {
            PlayerFloatingContainerView.this.getFastRewind().setVisibility(8);
            PlayerFloatingContainerView.this.getFastForward().setVisibility(8);
        }
    }

    /**
     * Presenter used when isInEditMode() is true, where the real presenter isn't built: the queue
     * is empty, the current item is null and every command does nothing.
     */
    public static final class NoOpUserAction implements PlaylistPresenter {
        NoOpUserAction() {
        }


        @Override
        public List<String> getQueue() {
            // Hands back a new empty list on each call.
            return new ArrayList<>();
        }

        @Override
        public void detach() {

        }

        @Override
        public void attach() {

        }

        @Override
        public String getCurrentItem() {
            return null;
        }

        @Override
        public void previous() {

        }

        @Override
        public void replaceItems(List<String> list) {

        }

        @Override
        public void stop() {

        }

        @Override
        public void removeItem(String str) {

        }

        @Override
        public void next() {

        }

        @Override
        public void toggleFavorite(String str) {

        }

        @Override
        public void playItem(String str) {

        }

        @Override
        public void addItem(String str) {

        }
    }

    /**
     * Registered on the player by ViewContractImpl.startPlayback, so state and progress callbacks
     * reach the view only after playback has started once.
     */
    public static final class PlaybackListener implements PlayerFloating.PlayerStateListener {
        final PlayerFloatingContainerView view;

        PlaybackListener(PlayerFloatingContainerView playerFloatingContainerView) {
            this.view = playerFloatingContainerView;
        }

        @Override
        public void onStateChanged(long timePosMillis, long durationMillis, boolean isPlaying) {
            // While playing, the button shows R.drawable.lu, and a position that has reached the
            // duration advances the queue: with duration 60000 and position 60000, playNext runs.
            // A zero duration never counts as finished.
            if (isPlaying) {
                this.view.playPauseButton.setImageResource(R.drawable.lu);
                if (durationMillis != 0 && timePosMillis >= durationMillis) {
                    this.view.playNext();
                    return;
                }
                return;
            }
            // Any non-playing state shows R.drawable.li.
            this.view.playPauseButton.setImageResource(R.drawable.li);
        }

        @Override
        public void onEnded() {
            // 8 is View.GONE, so the overlay view is hidden when playback ends.
            this.view.overlayView.setVisibility(8);
        }

        @Override
        public void onStateProgress(long timePosMillis, long durationMillis, float bufferPercentage) {
            this.view.updateProgress(timePosMillis, durationMillis, bufferPercentage);
        }
    }

    /**
     * Owns the presenter for the view's lifetime. Its constructor calls createUserAction, which
     * reads the view's playerManager, so that field must be set first.
     */
    final class UserActionHolder {
        final PlayerFloatingContainerView view;
        final PlaylistPresenter userAction;

        /**
         * In edit mode a new no-op presenter is returned on every call, and the stored one is
         * ignored.
         */
        public final PlaylistPresenter getUserAction5() {
            if (this.view.isInEditMode()) {
                return new NoOpUserAction();
            }
            return this.userAction;
        }

        UserActionHolder(PlayerFloatingContainerView playerFloatingContainerView) {
            PlayerFloatingContainerView view = playerFloatingContainerView;
            this.view = view;
            this.userAction = view.createUserAction();
        }
    }

    /**
     * Callbacks the presenter uses to drive the view; each one forwards to a view method or shows
     * a toast.
     */
    public static final class ViewContractImpl implements PlayerFloatingContainerViewContract {
        final PlayerFloatingContainerView view;

        ViewContractImpl(PlayerFloatingContainerView playerFloatingContainerView) {
            this.view = playerFloatingContainerView;
        }

        @Override
        public void setWindowSize(int i) {
            // Resizes the overlay through onSizeChanged, which also pushes the new params to the
            // WindowManager.
            this.view.onSizeChanged(i);
        }

        @Override
        public void showPlayerError() {
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.view.getContext(), Deobfuscator$sources$Release.a(-523677743414388L), 0).show();
        }

        @Override
        public void exitAudioOnly() {
            // onReset runs setAudioOnly(false), which restores scale and resumes the player.
            this.view.onReset();
        }

        @Override
        public void startPlayback() {
            // The state listener is installed before next() and loadVideo, so the first state and
            // progress callbacks already reach the view.
            this.view.floatingPlayer.setStateListener(this.view.playbackListener);
            this.view.floatingPlayer.next();
            PlayerFloating playerFloating = this.view.floatingPlayer;
            String videoId = this.view.getVideoId();
            // With no current item the method throws instead of loading; throw null makes sure the
            // branch never falls through to loadVideo.
            if (videoId == null) {
                StringUtils2.throwNullPointer();
                throw null;
            }
            playerFloating.loadVideo(videoId);
            // The argument depends only on whether the player manager's state equals 1000: 2 when
            // it does, otherwise 3.
            this.view.playerManager.seekTo(this.view.playerManager.getState() == 1000 ? 2 : 3);
        }

        @Override
        public void setStatusVisible(boolean z) {
            // BooleanVisibility turns the flag into a View visibility constant.
            this.view.statusView.setVisibility(BooleanVisibility.instance.toVisibility(z));
        }

        @Override
        public void showRetryError() {
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.view.getContext(), Deobfuscator$sources$Release.a(-523694923283572L), 0).show();
        }

        @Override
        public void next() {
            this.view.playNext();
        }

        @Override
        public void stop() {
            // Does the same teardown as the close button.
            this.view.stopAndHide();
        }
    }

    /**
     * Forwards play-start events to the optional play listener, passing this view; when none is
     * set the event is dropped.
     */
    public static final class PlayerEventListener implements PlayerFloating.FloatingPlayListener {
        final PlayerFloatingContainerView view;

        PlayerEventListener(PlayerFloatingContainerView playerFloatingContainerView) {
            this.view = playerFloatingContainerView;
        }

        @Override
        public void onPlay() {
            PlayListener playListener = this.view.playListener;
            if (playListener != null) {
                playListener.onPlay(this.view);
            }
        }
    }

    public static final class ErrorListener implements PlayerFloating.PlayerErrorListener {


        ErrorListener(PlayerFloatingContainerView playerFloatingContainerView, Context context) {
        }
    }

    /**
     * Opening → branch in applyInput: 2 audio only, 3 fullscreen, 1 the plain window.
     */
    static final class WhenMappings {
        /**
         * Sized to all enum constants and indexed by ordinal. Any constant not assigned below
         * stays 0, and applyInput's switch treats 0 like 1, keeping the plain window.
         */
        static final int[] mapping = new int[PlayerFloatingSizeOpening.values().length];

        static {
            mapping[PlayerFloatingSizeOpening.FIRST.ordinal()] = 1;
            mapping[PlayerFloatingSizeOpening.SECOND.ordinal()] = 2;
            mapping[PlayerFloatingSizeOpening.THIRD.ordinal()] = 3;
        }
    }

    static final class InstanceHolder {
        public static final InstanceHolder INSTANCE = new InstanceHolder();

        InstanceHolder() {
        }
    }

    /**
     * Status text that the presenter shows or hides through setStatusVisible.
     */
    public final TextView statusView;
    /**
     * Hidden by PlaybackListener.onEnded.
     */
    public final View overlayView;
    private final ImageView fullScreenButton;
    private final CustomSeekBar seekBar;
    private final TextView timeText;
    private final ImageView audioOnlyButton;
    private View closeButton;
    private View menuButton;
    public final ImageView playPauseButton;
    private View leftControl;
    private View rightControl;
    private View titleBar;
    private View bottomBar;
    /**
     * The player child found in the inflated layout; every playback command in this class goes to
     * it.
     */
    public final PlayerFloating floatingPlayer;
    private final FastForwardHolder fastForwardHolder;
    private final FastRewindHolder fastRewindHolder;
    private final Runnable hideHudRunnable;
    private final Runnable hideSeekRunnable;
    /**
     * Built once in the constructor and installed on the player by ViewContractImpl.startPlayback.
     */
    public final PlaybackListener playbackListener;
    public final PlayerManager playerManager;
    /**
     * Passed to the player through setDow; it stays false unless the six-argument constructor sets
     * it.
     */
    boolean dowEnabled;
    private final UserActionHolder userActionHolder;
    private final WindowManager windowManager;
    public PlayListener playListener;
    /**
     * Whether the HUD controls are shown; setHudVisibility touches the views only when this
     * changes. It starts true because the inflated controls are visible.
     */
    private boolean hudVisible;
    private boolean fullscreen;
    /**
     * Size value from the size manager, turned into pixels by BackgroundDrawables.toPixels when
     * the window isn't fullscreen.
     */
    private int floatingSize;
    private View rootView;
    /**
     * Last duration passed to updateProgress, used to turn seek-bar fractions into milliseconds;
     * it stays 0 until the first progress update.
     */
    private long durationMs;
    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private Integer flagToRestore;
    private CloseListener closeListener;
    private FullScreenListener fullScreenListener;
    /**
     * Receives attachView(this) after each audio-only switch.
     */
    private PlayerFloatingContainer audioOnlyListener;
    private PlaybackControls.ProgressListener progressListener;

    static final class OverflowClickListener implements OnClickListener {
        final PlayerFloatingContainerView view;

        OverflowClickListener(PlayerFloatingContainerView playerFloatingContainerView) {
            this.view = playerFloatingContainerView;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            this.view.showOverflowMenu(view);
        }
    }

    static final class FullScreenClickListener implements OnClickListener {
        final PlayerFloatingContainerView view;

        FullScreenClickListener(PlayerFloatingContainerView playerFloatingContainerView) {
            this.view = playerFloatingContainerView;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            this.view.toggleFullscreen();
        }
    }

    static final class PlayPauseClickListener implements OnClickListener {
        final PlayerFloatingContainerView view;

        PlayPauseClickListener(PlayerFloatingContainerView playerFloatingContainerView) {
            this.view = playerFloatingContainerView;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            this.view.togglePlayPause();
        }
    }

    static final class FastForwardHolder {
        final PlayerFloatingContainerView view;

        FastForwardHolder(PlayerFloatingContainerView playerFloatingContainerView) {
            this.view = playerFloatingContainerView;
        }

        public final View getView() {
            View findChildView = this.view.findChildView(R.id.a_j);
            return findChildView;
        }
    }

    static final class AudioOnlyClickListener implements OnClickListener {
        final PlayerFloatingContainerView view;

        AudioOnlyClickListener(PlayerFloatingContainerView playerFloatingContainerView) {
            this.view = playerFloatingContainerView;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            // Audio-only starts only when the environment check passes and
            // ApplicationGraph.networkReady is set; in every other case the click does nothing.
            if (!Utilss.isEnvironmentUnsafe(view.getContext())) {
                if (ApplicationGraph.networkReady) {
                    this.view.enableAudioOnly();
                    return;
                }
                return;
            }
            return;
        }
    }

    static final class FastRewindHolder {
        final PlayerFloatingContainerView view;

        FastRewindHolder(PlayerFloatingContainerView playerFloatingContainerView) {
            this.view = playerFloatingContainerView;
        }

        public final View getView() {
            View findChildView = this.view.findChildView(R.id.a_k);
            return findChildView;
        }
    }

    static final class CloseClickListener implements OnClickListener {
        final PlayerFloatingContainerView view;

        CloseClickListener(PlayerFloatingContainerView playerFloatingContainerView) {
            this.view = playerFloatingContainerView;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            this.view.closeFloating();
        }
    }

    /**
     * Handles the overflow menu for the video id captured when the menu opened, even if playback
     * has moved on since. Every branch returns false.
     */
    static final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
        final PlayerFloatingContainerView view;
        final String videoId;

        @Override
        public final boolean onMenuItemClick(MenuItem menuItem) {
            switch (menuItem.getItemId()) {
                case R.id.v8:
                    VideoDetailActivity.Companion.start(this.view.getContext(), this.videoId);
                    return false;
                case R.id.v9:
                    // Removes the captured id from the presenter's queue.
                    this.view.getUserAction().removeItem(this.videoId);
                    return false;
                case R.id.v_:
                    // Next and previous go through the shared floating manager, not through this
                    // view's presenter.
                    ApplicationGraph.provider.providePlayerFloatingManager().next();
                    return false;
                case R.id.va:
                    ApplicationGraph.provider.providePlayerFloatingManager().previous();
                    return false;
                default:
                    return false;
            }
        }

        /**
         * The downloader argument is not stored.
         */
        MenuItemClickListener(PlayerFloatingContainerView playerFloatingContainerView, String str, YtDownloader ytDownloader) {
            this.view = playerFloatingContainerView;
            this.videoId = str;
        }
    }

    private final void scheduleHideFastButtons() {
        // Cancelling before reposting means repeated seeks keep the indicators up until 1800 ms
        // after the last one, rather than after the first.
        this.fastRewindHolder.getView().removeCallbacks(this.hideSeekRunnable);
        this.fastRewindHolder.getView().postDelayed(this.hideSeekRunnable, 1800L);
    }

    private final void scheduleHideHud(long j) {
        // The same cancel-then-post pattern on the seek bar, so only the latest hide request
        // fires.
        this.seekBar.removeCallbacks(this.hideHudRunnable);
        this.seekBar.postDelayed(this.hideHudRunnable, j);
    }

    // Bit 1 of the mask selects the default delay.
    static void scheduleHideHudDefault(PlayerFloatingContainerView view, long j, int i, Object obj) {
        if ((i & 1) != 0) {
            // With bit 1 set, the passed delay is replaced by 3300 ms; showHud relies on this when
            // it passes 0.
            j = 3300;
        }
        view.scheduleHideHud(j);
    }

    /**
     * Works out the window size from three cases, in this order: fullscreen, player ready, and a
     * sized floating window. It writes the size into the existing params, or into new overlay
     * params on the first call.
     */
    private final void updateLayoutParams() {
        final int width, height;
        if (this.fullscreen) {
            setBackground(null);
            Point point = new Point();
            final Display defaultDisplay =
                 windowManager.getDefaultDisplay();
            if (Build.VERSION.SDK_INT >= 13) {
                // From SDK 13 on, -1 (MATCH_PARENT) fills the screen; older devices get the
                // display's pixel size instead.
                defaultDisplay.getSize(point);
                width = -1;
                height = -1;
            } else {
                width = defaultDisplay.getWidth();
                height = defaultDisplay.getHeight();
            }
        } else if (this.floatingPlayer.isReady()) {
            // When the player reports ready, the window becomes 0 by 0 with no background.
            setBackground(null);
            width = 0;
            height = 0;
        } else {
            // The plain floating window uses the framed background, a width from floatingSize and
            // a 16:9 height from calculateHeight.
            setBackgroundResource(R.drawable.s6);
            width = (int) BackgroundDrawables.toPixels(this.floatingSize);
            height = calculateHeight(this.floatingSize);
        }
        // On the first call the view has no params yet, so overlay window params are created;
        // later calls change the existing object in place.
        ViewGroup.LayoutParams windowManagerLayoutParams =
                getLayoutParams() == null ?
                        createWindowParams(width, height) :
                        getLayoutParams();
        windowManagerLayoutParams.width = width;
        windowManagerLayoutParams.height = height;
        if (this.fullscreen) {
            // Padding is cleared only in fullscreen; nothing in this method sets it again.
            setPadding(0, 0, 0, 0);
        }
        // Only the view's own params change here; onSizeChanged also calls updateViewLayout so the
        // window manager applies them.
        setLayoutParams(windowManagerLayoutParams);
        requestLayout();
        invalidate();
    }

    private final void showHud(boolean transparent) {
        setHudVisibility(true);
        // A true argument keeps the HUD up for 4800 ms; false uses the 3300 ms default through
        // mask bit 1.
        if (transparent) {
            scheduleHideHud(4800L);
        } else {
            scheduleHideHudDefault(this, 0L, 1, null);
        }
    }

    // Bit 1 of the mask selects the default flag (false).
    static void showHudDefault(PlayerFloatingContainerView view, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            z = false;
        }
        view.showHud(z);
    }

    private final TextView findTextView(int i) {
        return (TextView) findChildView(i);
    }

    private View findView(int i) {
        return findChildView(i);
    }

    private final Runnable createHideSeekRunnable() {
        return new HideSeekRunnable();
    }

    private final Runnable createHideHudRunnable() {
        return new HideHudRunnable();
    }

    private final void setAudioOnly(boolean z) {
        // The whole switch is skipped when the config lookup returns the compared value, and then
        // even the container isn't notified.
        if (!AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-523093627862132L), Deobfuscator$sources$Release.a(-523136577535092L)).equals(Deobfuscator$sources$Release.a(-523140872502388L))) {
            this.floatingPlayer.setIsAudioOnly(z);
            if (z) {
                // Entering audio-only leaves fullscreen first, pauses, and scales the view to 0 so
                // it stays attached but can't be seen. It also tells the size manager to hold.
                if (this.fullscreen) {
                    setFullscreen(false);
                }
                this.floatingPlayer.pause();
                setScaleX(0);
                setScaleY(0);
                ApplicationGraph.provider.providePlayerFloatingSizeManager().hold();
            } else {
                // Leaving audio-only calls next() on the player and restores full scale.
                this.floatingPlayer.next();
                setScaleX(1);
                setScaleY(1);
            }
            PlayerFloatingContainer playerFloatingContainer = this.audioOnlyListener;
            if (playerFloatingContainer != null) {
                // The container is notified in both directions.
                playerFloatingContainer.attachView(this);
            }
        }
    }

    private final void setFullscreen(boolean fullscreenOn) {
        // The field is set before updateLayoutParams reads it, and the listener hears about the
        // change only after the new size is applied.
        this.fullscreen = fullscreenOn;
        updateLayoutParams();
        FullScreenListener fullScreenListener = this.fullScreenListener;
        if (fullScreenListener != null) {
            fullScreenListener.onFullScreenClick(this);
        }
        // R.drawable.jk is shown in fullscreen and R.drawable.jm otherwise.
        this.fullScreenButton.setImageResource(this.fullscreen ? R.drawable.jk : R.drawable.jm);
    }

    private final ViewContractImpl createViewContract() {
        return new ViewContractImpl(this);
    }

    private final PlaybackListener createPlaybackListener() {
        return new PlaybackListener(this);
    }

    private final WindowManager.LayoutParams createWindowParams(int i, int i2) {
        WindowManager.LayoutParams layoutParams;
        // From API 26, overlay windows must use TYPE_APPLICATION_OVERLAY; earlier versions use
        // TYPE_PRIORITY_PHONE. FLAG_NOT_FOCUSABLE keeps key input with the window behind.
        if (Build.VERSION.SDK_INT >= 26) {
            layoutParams =
                    new WindowManager.LayoutParams(
                            i,
                            i2,
                            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                            PixelFormat.TRANSLUCENT
                    );
        } else {
            layoutParams =
                    new WindowManager.LayoutParams(
                            i,
                            i2,
                            WindowManager.LayoutParams.TYPE_PRIORITY_PHONE,
                            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                            PixelFormat.TRANSLUCENT
                    );
        }
        WindowManager.LayoutParams layoutParams2 = layoutParams;
        layoutParams2.windowAnimations = android.R.style.Animation_Translucent;
        return layoutParams2;
    }

    // Height for a 16:9 video area inside the padding.
    private final int calculateHeight(int i) {
        // Example: a width of 640 px with left and right padding of 8 leaves 624, and 624 × 9 / 16
        // = 351; adding top and bottom padding of 8 each gives 367.
        return ((int) (((((float) (BackgroundDrawables.toPixels(i) - ((float) getPaddingLeft()))) - ((float) getPaddingRight())) * 9.0f) / 16.0f)) + getPaddingTop() + getPaddingBottom();
    }

    public final void toggleFullscreen() {
        setFullscreen(!this.fullscreen);
    }

    public final void showOverflowMenu(View view) {
        // Each menu tap restarts the 3300 ms HUD timer.
        showHudShort(this, false);
        String videoId = getVideoId();
        if (videoId == null) {
            // With no current item, an exception is recorded and no menu is shown.
            ApplicationGraph.provider.provideAnalyticsCrashManager().recordException(new IllegalStateException(Deobfuscator$sources$Release.a(-522964778843252L)));
            return;
        }
        // 8388613 is Gravity.END, so the popup lines up with the end edge of the anchor.
        PopupMenu popupMenu = new PopupMenu(getContext(), view, 8388613);
        popupMenu.getMenuInflater().inflate(R.menu.s, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(this, videoId, null));
        popupMenu.show();
    }

    public final void togglePlayPause() {
        showHudShort(this, false);
        // Does nothing while the player isn't visible, apart from showing the HUD.
        if (!this.floatingPlayer.isVisible()) {
            return;
        }
        // The icon set here is set again by PlaybackListener on the player's next state change.
        if (this.floatingPlayer.isPlaying()) {
            this.floatingPlayer.previous();
            this.playPauseButton.setImageResource(R.drawable.lu);
            return;
        }
        this.floatingPlayer.play();
        this.playPauseButton.setImageResource(R.drawable.li);
    }

    public final void updateProgress(long timePos, long durationMs, float bufferPercentage) {
        // The duration is stored before the press check, so drag and release conversions use the
        // newest value even while the bar is held.
        this.durationMs = durationMs;
        // While the user holds the bar, progress updates are skipped so the drag position isn't
        // overwritten.
        if (!this.seekBar.isPressed()) {
            // The fraction is clamped to 0..1: position 30000 of 60000 gives 0.5, and 70000 of
            // 60000 gives 1.
            this.seekBar.setValue(Math.min(
                    1.0f,
                    Math.max(0.0f, ((float) timePos) / ((float) durationMs))
            ));
            this.seekBar.setBufferValue(bufferPercentage);
            // The text shows whole seconds: 65432 ms becomes 65.
            this.timeText.setText(PlayerActivityUtils.formatTime(timePos / 1000));
            PlaybackControls.ProgressListener progressListener = this.progressListener;
            if (progressListener != null) {
                progressListener.onProgress(timePos, durationMs, bufferPercentage);
            }
        }
    }


    public boolean isAudioOnly() {
        return this.floatingPlayer.isReady();
    }

    public boolean isFullscreen() {
        return this.fullscreen;
    }

    public boolean isPlaying() {
        return this.floatingPlayer.isPlaying();
    }

    public void playNext() {
        getUserAction().next();
    }

    /**
     * Shows the HUD and the matching indicator, which hides after 1800 ms. The argument is added
     * to the current time, and the result is clamped at 0 going back and at durationMs going
     * forward.
     */
    public final void seekBy(int sec) {
        showHudShort(this, false);
        scheduleHideFastButtons();
        long positionMillis;
        if (sec < 0) {
            getFastRewind().setVisibility(View.VISIBLE);
            getFastForward().setVisibility(View.GONE);
            positionMillis = Math.max(this.floatingPlayer.getCurrentTimeMs() + sec, 0);
        } else {
            getFastRewind().setVisibility(View.GONE);
            getFastForward().setVisibility(View.VISIBLE);
            positionMillis = Math.min(this.floatingPlayer.getCurrentTimeMs() + sec, this.durationMs);
        }
        this.floatingPlayer.seekTo(positionMillis);
    }

    /**
     * Hides the HUD only when it is visible and the argument is true; otherwise it shows the HUD
     * and restarts the 3300 ms timer.
     */
    public final void onHudTap(boolean isAudioMode) {
        if (this.hudVisible && isAudioMode) {
            setHudVisibility(false);
        } else {
            showHudShort(this, false);
        }
    }

    public void pausePlayback() {
        this.floatingPlayer.previous();
    }

    public void resumePlayback() {
        this.floatingPlayer.play();
    }

    public void enqueueVideo(String videoId) {
        getUserAction().addItem(videoId);
    }

    @Override
    public void onValueChanged(CustomSeekBar customSeekBar, float value) {
        showHudShort(this, false);
        // Previews the drag position as text: 0.25 of 120000 ms is 30000 ms, shown as 30 s.
        this.timeText.setText(PlayerActivityUtils.formatTime((long) ((value * ((float) this.durationMs)) / 1000)));
    }

    @Override
    public void onReset() {
        setAudioOnly(false);
    }

    @Override
    public void onSizeChanged(int size) {
        // updateLayoutParams always leaves params in place, so getWindowManagerLayoutParams finds
        // them before updateViewLayout.
        this.floatingSize = size;
        updateLayoutParams();
        this.windowManager.updateViewLayout(this, getWindowManagerLayoutParams());
    }

    @Override
    public void onPressedChanged(CustomSeekBar customSeekBar, boolean isPressed) {
        showHudShort(this, false);
        if (!isPressed) {
            // On release the fraction becomes milliseconds, for example 0.5 × 60000 = 30000, cast
            // to int. The seek happens only while the player is visible.
            int duration = (int) (customSeekBar.getValue() * ((float) this.durationMs));
            if (this.floatingPlayer.isVisible()) {
                this.floatingPlayer.seekTo(duration);
            }
        }
    }

    @Override
    protected void onBackKey() {
        // Runs even when not in fullscreen, so the full-screen listener is still notified and the
        // layout recomputed.
        setFullscreen(false);
    }

    public void playPrevious() {
        getUserAction().previous();
    }

    public void playVideo(String videoId) {
        getUserAction().playItem(videoId);
    }

    public void seekTo(long pos) {
        floatingPlayer.seekTo(pos);
    }

    public void openVideo(String videoId) {
        getUserAction().removeItem(videoId);
    }

    public void applyInput(PlayerFloatingInput input) {
        List<String> playList = input.getItems();
        PlayerFloatingSizeOpening opening = input.getOpening();
        // The queue is replaced before the opening mode is applied.
        getUserAction().replaceItems(playList);
        switch (WhenMappings.mapping[opening.ordinal()]) {
            case 2:
                // Audio-only opening needs network readiness and a passing environment check;
                // otherwise the player opens fullscreen instead.
                if (ApplicationGraph.networkReady && !Utilss.isEnvironmentUnsafe(getContext())) {
                    setAudioOnly(true);
                    return;
                }
                setFullscreen(true);
                return;
            case 3:
                setFullscreen(true);
                return;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The presenter is attached after super and detached before super, so it is active only
        // while the view is in a window.
        getUserAction().attach();
    }

    @Override
    protected void onDetachedFromWindow() {
        getUserAction().detach();
        super.onDetachedFromWindow();
    }

    public final PlaylistPresenter createUserAction() {
        // Edit mode gets a no-op presenter and skips the app graph.
        if (isInEditMode()) {
            return new NoOpUserAction();
        }
        ViewContractImpl createViewContract = createViewContract();
        MainComponent mainComponent = YApp.Companion.getComponent();
        Object systemService =
                getContext().getSystemService(Context.AUDIO_SERVICE);
        // A missing audio service throws TypeCastException, so no presenter is built without an
        // AudioManager.
        if (systemService != null) {
            return new PlayerFloatingContainerViewPresenter(createViewContract, (AudioManager) systemService, ApplicationGraph.provider.provideAutoPlayManager(), null, mainComponent.getFavoriteManager(), ApplicationGraph.provider.providePlayerFloatingSizeManager(), this.playerManager, new ComponentName(getContext(), AnalyticsReceiver.class), mainComponent.getPlayerManager().getVideoPlayer());
        }
        throw new TypeCastException(Deobfuscator$sources$Release.a(-523789412564084L));
    }

    public final void setFlagToRestore(Integer windowManagerFlag) {
        flagToRestore = windowManagerFlag;
    }

    public final void setHudVisibility(boolean isVisible) {
        if (!isVisible) {
            // Hiding always cancels a pending hide runnable, even when the HUD is already hidden.
            seekBar.removeCallbacks(hideHudRunnable);
        }
        // Views are updated only on a real change, so repeated calls with the same value do
        // nothing further.
        if (hudVisible != isVisible) {
            hudVisible = isVisible;
            int visibility = BooleanVisibility.instance.toVisibility(isVisible);
            seekBar.setVisibility(visibility);
            timeText.setVisibility(visibility);
            audioOnlyButton.setVisibility(visibility);
            playPauseButton.setVisibility(visibility);
            fullScreenButton.setVisibility(visibility);
            menuButton.setVisibility(visibility);
            closeButton.setVisibility(visibility);
            leftControl.setVisibility(visibility);
            rightControl.setVisibility(visibility);
            titleBar.setVisibility(visibility);
            bottomBar.setVisibility(visibility);
        }
    }

    public void setOnAudioOnlyClickListener(PlayerFloatingContainer audioOnlyListener) {
        this.audioOnlyListener = audioOnlyListener;
    }

    public void setOnCloseClickListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public void setOnFullScreenClickListener(FullScreenListener fullScreenListener) {
        this.fullScreenListener = fullScreenListener;
    }

    public void setPlayListener(PlayListener playListener) {
        this.playListener = playListener;
    }

    public void setProgressListener(PlaybackControls.ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public final void enableAudioOnly() {
        setAudioOnly(true);
    }

    public final void closeFloating() {
        stopAndHide();
    }

    /**
     * Teardown order: the presenter stops, the view is hidden, the close listener is told, the
     * player stops, the shared queue is cleared and the player manager is prepared.
     */
    public void stopAndHide() {
        getUserAction().stop();
        setVisibility(View.GONE);
        CloseListener closeListener = this.closeListener;
        if (closeListener != null) {
            closeListener.onClose(this);
        }
        this.floatingPlayer.stop();
        ApplicationGraph.provider.providePlayerFloatingManager().clearQueue();
        playerManager.prepare();
    }

    // Bits 2 and 4 of the mask select the defaults for attrs and defStyleAttr.
    public PlayerFloatingContainerView(Context context, AttributeSet attrs, int defStyleAttr, int mask,
                                       Object marker) {
        // Bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0: mask 6 gives
        // (context, null, 0).
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public PlayerFloatingContainerView(Context context, AttributeSet attrs, int defStyleAttr, int mask,
                                       Object marker, boolean dowEnabled) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
        // The delegated constructor already called setDow while the field was still false, so the
        // player gets the flag again here.
        this.dowEnabled = dowEnabled;
        this.floatingPlayer.setDow(dowEnabled);
    }

    public PlayerFloatingContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated into this view, and every control below is looked up under its
        // root.
        View inflate = View.inflate(context, R.layout.jm, this);
        this.rootView = inflate;
        this.statusView = findTextView(R.id.a_i);
        this.overlayView = findView(R.id.a_p);
        this.fullScreenButton = (ImageView) findChildView(R.id.a_l);
        this.seekBar = (CustomSeekBar) findChildView(R.id.a_q);
        this.timeText = findTextView(R.id.a_r);
        this.audioOnlyButton = (ImageView) findChildView(R.id.a_e);
        this.closeButton = findView(R.id.a_h);
        this.menuButton = findView(R.id.a_m);
        this.playPauseButton = (ImageView) findChildView(R.id.a_n);
        this.leftControl = findView(R.id.a_f);
        this.rightControl = findView(R.id.a_g);
        this.titleBar = findView(R.id.a_s);

        this.bottomBar = findView(R.id.a_t);
        View findChildView2 = findChildView(R.id.a_o);
        PlayerFloating playerFloating = (PlayerFloating) findChildView2;
        // Inside this constructor the field is still false, its default.
        playerFloating.setDow(this.dowEnabled);
        this.floatingPlayer = playerFloating;
        this.fastForwardHolder = new FastForwardHolder(this);
        this.fastRewindHolder = new FastRewindHolder(this);
        this.hideHudRunnable = createHideHudRunnable();
        this.hideSeekRunnable = createHideSeekRunnable();
        this.playbackListener = createPlaybackListener();
        // Must be set before UserActionHolder is created, because createUserAction passes it to
        // the presenter.
        this.playerManager = ApplicationGraph.provider.providePlayerManager();
        PlayerFloatingSizeManager playerFloatingSizeManager =
                ApplicationGraph.provider.providePlayerFloatingSizeManager();
        InstanceHolder instanceHolder = InstanceHolder.INSTANCE;
        Object systemService = context.getSystemService(Context.WINDOW_SERVICE);
        // A missing window service throws TypeCastException before any listener is wired.
        if (systemService != null) {
            this.windowManager = (WindowManager) systemService;
            this.userActionHolder = new UserActionHolder(this);
            // The starting size comes from the shared size manager.
            this.floatingSize = playerFloatingSizeManager.getSize();
            // Set before showHud, so setHudVisibility(true) sees no change and only the 4800 ms
            // hide is scheduled.
            this.hudVisible = true;
            this.menuButton.setOnClickListener(new OverflowClickListener(this));
            this.fullScreenButton.setOnClickListener(new FullScreenClickListener(this));
            this.closeButton.setOnClickListener(new CloseClickListener(this));
            this.playPauseButton.setOnClickListener(new PlayPauseClickListener(this));
            this.audioOnlyButton.setOnClickListener(new AudioOnlyClickListener(this));
            this.seekBar.setOnSeekBarListener(this);
            this.floatingPlayer.setPlayListener(new PlayerEventListener(this));
            this.floatingPlayer.setErrorListener(new ErrorListener(this, context));
            // No params exist yet, so this first call creates the overlay window params.
            updateLayoutParams();
            showHud(true);
            return;
        }
        throw new TypeCastException(Deobfuscator$sources$Release.a(-522419317996660L));
    }

    public String getVideoId() {
        return getUserAction().getCurrentItem();
    }

    public List<String> getVideoIds() {
        return getUserAction().getQueue();
    }

    /**
     * All playlist calls in this class go through here, so edit mode always gets a no-op
     * presenter.
     */
    public final PlaylistPresenter getUserAction() {
        return userActionHolder.getUserAction5();
    }

    public final View getFastRewind() {
        return fastRewindHolder.getView();
    }

    public final View getFastForward() {
        return fastForwardHolder.getView();
    }

    public final Integer getFlagToRestore() {
        return flagToRestore;
    }

    public long getTotalDurationSecond() {
        return floatingPlayer.getTotalTimeMs();
    }

    public final WindowManager.LayoutParams getWindowManagerLayoutParams() {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // A view with no params throws; params created by updateLayoutParams are
        // WindowManager.LayoutParams, so the cast holds after construction.
        if (layoutParams == null) {
            throw new TypeCastException(Deobfuscator$sources$Release.a(-523158052371572L));
        }
        return (WindowManager.LayoutParams) layoutParams;
    }

    static void showHudShort(PlayerFloatingContainerView view, boolean z) {
        // Mask 1 always replaces z with false, so every caller gets a 3300 ms hide whatever it
        // passes.
        showHudDefault(view, z, 1, null);
    }

    public final <T extends View> T findChildView(int i) {
        // The cast is unchecked: a wrong type fails with ClassCastException where the result is
        // assigned.
        return (T) rootView.findViewById(i);
    }

}
