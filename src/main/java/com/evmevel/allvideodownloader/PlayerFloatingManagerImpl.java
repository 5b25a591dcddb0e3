/*
 * Opens playlists by checking overlay permission, registering a media-button receiver, counting
 * the open and handing a PlayerFloatingInput to PlayerService. showPlayer and showPlayerWithMode
 * then build a PlayerFloatingContainerView, attach close, full-screen, audio-only, play and
 * progress callbacks, add it to the WindowManager near the screen centre, and pass it the input.
 * The single container field is shared by every playback method; each one does nothing or returns
 * a default while it is null. DragTouchListener moves the window through moveView and turns taps
 * into HUD taps or seeks, and WindowFlagsHelper sets the window flags for each mode. openCount
 * rises per open and falls per clearQueue.
 */
package com.evmevel.allvideodownloader;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Build;
import android.provider.Settings;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.TypeCastException;

/**
 * Drives the floating player window. It opens playlists through PlayerService, builds the
 * container view, positions it in the WindowManager, and passes play and progress events on to
 * registered listeners. Only one container is tracked; showing again closes the shown one.
 */
public final class PlayerFloatingManagerImpl implements PlayerFloatingManager {
    private final Context context;
    private final OpeningProvider openingProvider;
    private final ComponentName mediaReceiver;
    private final AudioManager audioManager;
    /**
     * Public so that CloseClickListener.RemoveViewRunnable can detach the container through the
     * same WindowManager that added it.
     */
    public final WindowManager windowManager;
    /**
     * Fed by addPlayListener, which skips duplicates, and walked by PlayListenerRelay each time
     * the container reports play.
     */
    public final ArrayList<PlaybackControls.FloatingManagerListener> playListeners;
    public final ArrayList<PlaybackControls.ProgressListener> progressListeners;
    /**
     * Null until the first showPlayer or showPlayerWithMode, then replaced by each later call; the
     * previous one is only stopped if it is still visible.
     */
    public PlayerFloatingContainerView container;
    /**
     * Step handed to seekBy on a double tap, negated on the left half of the view; the constructor
     * sets it to 10000.
     */
    public int snapDistance;
    /**
     * Raised only after the overlay check passes in setPlaylistWithOpening and lowered by
     * clearQueue; at zero the service is started by clearQueue.
     */
    private int openCount;

    /**
     * The application context is kept so the manager outlives any Activity passed in, while the
     * media ComponentName is built from the given context.
     */
    public PlayerFloatingManagerImpl(Context context, OpeningProvider provider) {
        this.openingProvider = provider;
        this.context = context.getApplicationContext();
        ComponentName componentName = new ComponentName(context, AnalyticsReceiver.class);
        this.mediaReceiver = componentName;
        // Either system service coming back null throws TypeCastException, and in that case the
        // listener lists and snapDistance are never set.
        Object systemService = context.getSystemService(Context.AUDIO_SERVICE);
        if (systemService != null) {
            this.audioManager = (AudioManager) systemService;
            Object systemService2 = context.getSystemService(Context.WINDOW_SERVICE);
            if (systemService2 != null) {
                this.windowManager = (WindowManager) systemService2;
                this.playListeners = new ArrayList<>();
                this.progressListeners = new ArrayList<>();
                this.snapDistance = 10000;
                return;
            }
            throw new TypeCastException(Deobfuscator$sources$Release.a(-521032043560052L));
        }
        throw new TypeCastException(Deobfuscator$sources$Release.a(-520207409839220L));
    }

    @Override
    public void setPlaylistWithOpening(List<String> urls, PlayerFloatingSizeOpening opening, boolean overlay) {
        // Without permission the method returns after launching the permission screen: no receiver
        // is registered, openCount is not raised and no service starts, so the caller has to open
        // again once permission is granted.
        if (needsOverlayPermission(this.context)) {
            OverlayNeedPermissionActivity.LAUNCHER.launch(this.context);
            return;
        }
        // Registered again on every open; only stop unregisters it.
        this.audioManager.registerMediaButtonEventReceiver(this.mediaReceiver);
        this.openCount++;
        // A null opening falls back to the provider, which in PlayerFloatingModule reads the size
        // manager's saved opening.
        if (opening == null) {
            opening = this.openingProvider.getOpening();
        }
        startPlayerService(new PlayerFloatingInput(urls, opening), overlay);
    }

    /**
     * Before API 23 there is no runtime overlay permission, so this is false there and the
     * permission screen is never shown.
     */
    private final boolean needsOverlayPermission(Context context) {
        return Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(context);
    }

    private final void startPlayerService(PlayerFloatingInput input, boolean overlay) {
        PlayerService.launchPlayer(this.context, input, overlay);
    }

    /**
     * Same sequence as showPlayer but passes the overlay flag to the container. The container has
     * to be assigned before initDragging, because placeAt and the listeners read this.container,
     * and the view is added to the window before applyInput loads the playlist.
     */
    public final void showPlayerWithMode(PlayerFloatingInput input, boolean overlay) {
        closeShownWindow();
        PlayerFloatingContainerView playerFloatingContainerView = new PlayerFloatingContainerView(new ContextThemeWrapper(this.context, R.style.m), null, 0, 6, null, overlay);
        this.container = playerFloatingContainerView;
        playerFloatingContainerView.setOnCloseClickListener(createCloseClickListener());
        PlayerFloatingContainerView container = this.container;
        Objects.requireNonNull(container);
        container.setOnFullScreenClickListener(createFullScreenClickListener());
        container.setOnAudioOnlyClickListener(createAudioOnlyClickListener());
        container.setPlayListener(new PlayListenerRelay(this));
        container.setProgressListener(new ProgressRelay(this));
        initDragging();
        PlayerFloatingContainerView shownContainer = this.container;
        Objects.requireNonNull(shownContainer);
        shownContainer.applyInput(input);
    }

    /**
     * Closes any visible container, builds a new one, wires its callbacks, adds it to the window
     * via initDragging, then loads the input; the order matters because initDragging reads
     * this.container.
     */
    public final void showPlayer(PlayerFloatingInput input) {
        closeShownWindow();
        PlayerFloatingContainerView playerFloatingContainerView = new PlayerFloatingContainerView(new ContextThemeWrapper(this.context, R.style.m), null, 0, 6, null);
        this.container = playerFloatingContainerView;
        playerFloatingContainerView.setOnCloseClickListener(createCloseClickListener());
        PlayerFloatingContainerView container = this.container;
        Objects.requireNonNull(container);
        container.setOnFullScreenClickListener(createFullScreenClickListener());
        container.setOnAudioOnlyClickListener(createAudioOnlyClickListener());
        container.setPlayListener(new PlayListenerRelay(this));
        container.setProgressListener(new ProgressRelay(this));
        initDragging();
        PlayerFloatingContainerView shownContainer = this.container;
        Objects.requireNonNull(shownContainer);
        shownContainer.applyInput(input);
    }

    /**
     * A window still shown is closed before the next one opens, so one window plays at a time.
     */
    private void closeShownWindow() {
        PlayerFloatingContainerView shown = this.container;
        if (shown != null && shown.getVisibility() == View.VISIBLE) {
            shown.stopAndHide();
        }
    }

    @Override
    public void deleteItem(String url) {
        PlayerFloatingContainerView playerFloatingContainerView = this.container;
        if (playerFloatingContainerView != null) {
            playerFloatingContainerView.enqueueVideo(url);
        }
    }

    /**
     * Creates fresh touch state for the new container: downPos, lastPos and the tap timestamp
     * belong to its DragTouchListener, and visibleFrame is written by GlobalLayoutListener and
     * read by that listener.
     */
    private final void initDragging() {
        PlayerFloatingContainerView playerFloatingContainerView;
        int screenW;
        int screenH;

        PointF downPos = new PointF();
        PointF lastPos = new PointF();
        final TouchTimestamp touchTimestamp = new TouchTimestamp();
        // With a zero timestamp the first release can't fall within 500 ms of it, so it is never
        // taken as a double tap.
        touchTimestamp.timeMillis = 0L;

        Display display = this.windowManager.getDefaultDisplay();
        // Start near the centre of the screen
        if (Build.VERSION.SDK_INT >= 13) {
            // The branch for API 13 and later halves the size, so a 1080x1920 display gives 540
            // and 960 before the offsets. The older branch uses the full width and height
            // unhalved.
            Point size = new Point();
            display.getSize(size);
            screenW = size.x / 2;
            screenH = size.y / 2;
        } else {
            screenW = display.getWidth();
            screenH = display.getHeight();
        }
        // placeAt is the only place that calls addView, so this must run exactly once for each new
        // container; later moves use updateViewLayout.
        placeAt(screenW - ((int) BackgroundDrawables.toPx(90.0f)), screenH - ((int) BackgroundDrawables.toPx(55.0f)));
        final Rect visibleFrame = new Rect();
        PlayerFloatingContainerView playerFloatingContainerView2 = this.container;
        Objects.requireNonNull(playerFloatingContainerView2);
        ViewTreeObserver viewTreeObserver = playerFloatingContainerView2.getViewTreeObserver();
        // The layout listener is added only when the observer is alive; without it visibleFrame
        // stays empty and adjustY subtracts a top of 0.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(new GlobalLayoutListener(this, visibleFrame));
        }
        playerFloatingContainerView = this.container;
        Objects.requireNonNull(playerFloatingContainerView);
        playerFloatingContainerView.setOnTouchListener(new DragTouchListener(this, downPos, touchTimestamp, lastPos, visibleFrame));
    }

    @Override
    public void play() {
        PlayerFloatingContainerView playerFloatingContainerView = this.container;
        if (playerFloatingContainerView != null) {
            playerFloatingContainerView.resumePlayback();
        }
    }

    @Override
    public void seekTo(long positionMs) {
        PlayerFloatingContainerView playerFloatingContainerView = this.container;
        if (playerFloatingContainerView != null) {
            playerFloatingContainerView.seekTo(positionMs);
        }
    }

    @Override
    public boolean isPlaying() {
        PlayerFloatingContainerView playerFloatingContainerView = this.container;
        // False when no container exists.
        return playerFloatingContainerView != null ? playerFloatingContainerView.isPlaying() : false;
    }

    @Override
    public void pause() {
        PlayerFloatingContainerView playerFloatingContainerView = this.container;
        if (playerFloatingContainerView != null) {
            playerFloatingContainerView.pausePlayback();
        }
    }

    @Override
    public void addProgressListener(PlaybackControls.ProgressListener listener) {
        // A listener is added once even if registered again.
        if (!this.progressListeners.contains(listener)) {
            this.progressListeners.add(listener);
        }
    }

    @Override
    public void clearQueue() {
        // The service call fires only when the count lands exactly on zero; more clearQueue calls
        // than opens push it below zero, and it won't hit zero again until enough further opens.
        this.openCount--;
        if (this.openCount == 0) {
            PlayerService.startPlayerService(this.context);
        }
    }

    @Override
    public String getCurrentUrl() {
        PlayerFloatingContainerView container = this.container;
        return container != null ? container.getVideoId() : null;
    }

    /**
     * Returns a new empty list when there is no container or it yields null; otherwise it returns
     * the container's own list as given.
     */
    @Override
    public List<String> getUrls() {
        PlayerFloatingContainerView container = this.container;
        List<String> urls = container != null ? container.getVideoIds() : null;
        if (container == null || urls == null) {
            return new ArrayList<>();
        }
        return urls;
    }

    @Override
    public void addPlayListener(PlaybackControls.FloatingManagerListener playListener) {
        if (!this.playListeners.contains(playListener)) {
            this.playListeners.add(playListener);
        }
    }

    @Override
    public void next() {
        PlayerFloatingContainerView container = this.container;
        if (container != null) {
            container.playNext();
        }
    }

    @Override
    public long getTotalTimeMs() {
        PlayerFloatingContainerView container = this.container;
        return container != null ? container.getTotalDurationSecond() : 0L;
    }

    @Override
    public long getPosition() {
        PlayerFloatingContainerView container = this.container;
        // Reads the container's floatingPlayer directly; 0 without a container.
        return container != null ? container.floatingPlayer.getCurrentTimeMs() : 0L;
    }

    @Override
    public void playUrl(String url, PlayerFloatingSizeOpening opening) {
        // Wraps the single url in an immutable list and opens it without overlay, so it goes
        // through the same permission check and open counting.
        setPlaylistWithOpening(Collections.singletonList(url), opening, false);
    }

    @Override
    public void previous() {
        PlayerFloatingContainerView container = this.container;
        if (container != null) {
            container.playPrevious();
        }
    }

    @Override
    public void stop() {
        // Unregisters the media receiver even when no container exists.
        this.audioManager.unregisterMediaButtonEventReceiver(this.mediaReceiver);
        PlayerFloatingContainerView container = this.container;
        if (container != null) {
            container.stopAndHide();
        }
    }

    @Override
    public void addUrl(String url) {
        PlayerFloatingContainerView container = this.container;
        if (container != null) {
            container.playVideo(url);
        }
    }

    @Override
    public void removeUrl(String url) {
        PlayerFloatingContainerView container = this.container;
        if (container != null) {
            container.openVideo(url);
        }
    }

    @Override
    public void removePlayListener(PlaybackControls.FloatingManagerListener playListener) {
        // Removing a listener that was never added leaves the list unchanged.
        this.playListeners.remove(playListener);
    }

    /**
     * The view must be the attached PlayerFloatingContainerView; a null view throws
     * TypeCastException. Coordinates are truncated to int, and the flags are re-applied before
     * updateViewLayout so a move keeps the current full-screen and audio-only state.
     */
    public final void moveView(float x, float y, View view) {
        if (view != null) {
            PlayerFloatingContainerView v = (PlayerFloatingContainerView) view;
            WindowManager.LayoutParams lp = v.getWindowManagerLayoutParams();
            lp.x = (int) x;
            lp.y = (int) y;
            windowHelper.applyWindowParams(v, lp, v.isFullscreen(), v.isAudioOnly());
            this.windowManager.updateViewLayout(v, lp);
            return;
        }
        throw new TypeCastException(Deobfuscator$sources$Release.a(-520525237419124L));
    }

    /**
     * Logs an event, sets the position, applies the flags and then adds the container to the
     * window. Adding the same view twice would be rejected by WindowManager, which is why only
     * initDragging calls this.
     */
    private final void placeAt(int x, int y) {
        InterstitialUtils.getInstance().logEvent(Deobfuscator$sources$Release.a(-520482287746164L));
        PlayerFloatingContainerView view = this.container;
        Objects.requireNonNull(view);
        WindowManager.LayoutParams lp = view.getWindowManagerLayoutParams();
        lp.x = x;
        lp.y = y;
        windowHelper.applyWindowParams(view, lp, view.isFullscreen(), view.isAudioOnly());
        this.windowManager.addView(this.container, view.getWindowManagerLayoutParams());
    }

    /**
     * Re-derives the flags from the view's current full-screen and audio-only state and pushes
     * them to the attached window; used after either mode is toggled.
     */
    public final void updateLayout(PlayerFloatingContainerView view) {
        WindowManager.LayoutParams lp = view.getWindowManagerLayoutParams();
        windowHelper.applyWindowParams(view, lp, view.isFullscreen(), view.isAudioOnly());
        this.windowManager.updateViewLayout(view, lp);
    }

    private final CloseClickListener createCloseClickListener() {
        return new CloseClickListener(this);
    }

    private final FullScreenClickListener createFullScreenClickListener() {
        return new FullScreenClickListener(this);
    }

    private final AudioOnlyClickListener createAudioOnlyClickListener() {
        return new AudioOnlyClickListener(this);
    }

    /**
     * One stateless helper shared by all managers; it writes flags into whatever params and view
     * it is given.
     */
    public static final WindowFlagsHelper windowHelper = new WindowFlagsHelper();

    /**
     * Supplies the opening used when setPlaylistWithOpening is passed null.
     */
    public interface OpeningProvider {
        PlayerFloatingSizeOpening getOpening();
    }

    /**
     * Mutable holder so the touch listener can record the time of the last release across events.
     */
    public final class TouchTimestamp implements Serializable {
        public long timeMillis;

        @Override
        public String toString() {
            return String.valueOf(this.timeMillis);
        }
    }

    public static final class WindowFlagsHelper {
        private WindowFlagsHelper() {
        }

        /**
         * The current system UI flags are stored on the view before being replaced, so
         * restoreSystemUi can put them back when full screen ends.
         */
        private void hideSystemUi(PlayerFloatingContainerView view) {
            if (Build.VERSION.SDK_INT >= 19) {
                Integer systemUiVisibility = Integer.valueOf(view.getSystemUiVisibility());
                view.setFlagToRestore(systemUiVisibility);
                // Immersive sticky: hide status and navigation bars
                view.setSystemUiVisibility(5894);
            }
        }

        /**
         * Only acts when hideSystemUi stored a value; that value is not cleared, so later calls
         * restore the same flags again.
         */
        private void restoreSystemUi(PlayerFloatingContainerView view) {
            if (Build.VERSION.SDK_INT >= 19 && view.getFlagToRestore() != null) {
                Integer oldSystemUiFlag = view.getFlagToRestore();
                Objects.requireNonNull(oldSystemUiFlag);
                view.setSystemUiVisibility(oldSystemUiFlag.intValue());
            }
        }

        /**
         * flags is overwritten, not merged, so flags set elsewhere on these params are lost on
         * each call. Example: not full screen and not audio-only gives 8, 16777216, 1024 and 128
         * combined, then 65536 is added. Audio-only adds 8, 32 and 16. Full screen only takes its
         * own path on API 19 and later; below that it ends like windowed mode, and the restore
         * there does nothing.
         */
        public final void applyWindowParams(PlayerFloatingContainerView view, WindowManager.LayoutParams windowManagerParams, boolean isFullScreen, boolean isAudioOnly) {
            int newFlags = isFullScreen ? 2 : 8;
            windowManagerParams.flags = newFlags;
            windowManagerParams.gravity = 8388659;
            windowManagerParams.dimAmount = 0.0f;
            windowManagerParams.flags = newFlags | 16777216 | 1024 | 128;
            if (isAudioOnly) {
                windowManagerParams.flags = windowManagerParams.flags | 8 | 32 | 16;
            }
            if (isFullScreen && Build.VERSION.SDK_INT >= 19) {
                windowManagerParams.flags |= 256;
                windowManagerParams.screenOrientation = 6;
                hideSystemUi(view);
                return;
            }
            windowManagerParams.flags |= 65536;
            windowManagerParams.screenOrientation = -1;
            restoreSystemUi(view);
        }
    }

    /**
     * Re-applies the window layout when the container reports an audio-only toggle through
     * attachView.
     */
    public static final class AudioOnlyClickListener implements PlayerFloatingContainer {
        final PlayerFloatingManagerImpl manager;

        AudioOnlyClickListener(PlayerFloatingManagerImpl manager) {
            this.manager = manager;
        }

        @Override
        public void attachView(PlayerFloatingContainerView container) {
            this.manager.updateLayout(container);
        }
    }

    public static final class CloseClickListener implements CloseListener {
        final PlayerFloatingManagerImpl manager;

        CloseClickListener(PlayerFloatingManagerImpl manager) {
            this.manager = manager;
        }

        @Override
        public void onClose(PlayerFloatingContainerView container) {
            container.setVisibility(8);
            container.postDelayed(new RemoveViewRunnable(this, container), 100L);
        }

        static final class RemoveViewRunnable implements Runnable {
            final CloseClickListener listener;
            final PlayerFloatingContainerView container;

            RemoveViewRunnable(CloseClickListener listener, PlayerFloatingContainerView container) {
                this.listener = listener;
                this.container = container;
            }

            @Override
            public final void run() {
                // A null window token means the view is no longer attached, so removeView is
                // skipped instead of being called on a detached view.
                if (this.container.getWindowToken() != null) {
                    this.listener.manager.windowManager.removeView(this.container);
                }
            }
        }
    }

    public static final class FullScreenClickListener implements FullScreenListener {
        final PlayerFloatingManagerImpl manager;

        FullScreenClickListener(PlayerFloatingManagerImpl manager) {
            this.manager = manager;
        }

        /**
         * Re-applies flags, orientation and system UI visibility for the container's new
         * full-screen state.
         */
        @Override
        public void onFullScreenClick(PlayerFloatingContainerView container) {
            this.manager.updateLayout(container);
        }
    }

    /**
     * Refreshes the shared visibleFrame on every layout pass; adjustY subtracts its top so raw
     * screen y becomes a window position below that offset.
     */
    static final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        final PlayerFloatingManagerImpl manager;
        final Rect visibleFrame;

        GlobalLayoutListener(PlayerFloatingManagerImpl manager, Rect visibleFrame) {
            this.manager = manager;
            this.visibleFrame = visibleFrame;
        }

        @Override
        public final void onGlobalLayout() {
            PlayerFloatingContainerView container = this.manager.container;
            Objects.requireNonNull(container);
            container.getWindowVisibleDisplayFrame(this.visibleFrame);
        }
    }

    /**
     * Turns touches on the container into window moves, single-tap HUD toggles and double-tap
     * seeks, using the state created in initDragging.
     */
    public static final class DragTouchListener implements View.OnTouchListener {
        final PlayerFloatingManagerImpl manager;
        final PointF downPos;
        final TouchTimestamp lastTap;
        final PointF lastPos;
        final Rect windowRect;

        DragTouchListener(PlayerFloatingManagerImpl manager, PointF downPos, TouchTimestamp lastTap, PointF lastPos, Rect windowRect) {
            this.manager = manager;
            this.downPos = downPos;
            this.lastTap = lastTap;
            this.lastPos = lastPos;
            this.windowRect = windowRect;
        }

        /**
         * New window x is the raw x minus where the finger landed inside the view, minus the
         * view's x. Example: raw 500, down offset 40, view x 0 gives 460.
         */
        private final float adjustX(float x) {
            float adjustedX = x;
            if (Build.VERSION.SDK_INT >= 11) {
                adjustedX -= this.downPos.x;
                PlayerFloatingContainerView container = this.manager.container;
                Objects.requireNonNull(container);
                adjustedX -= container.getX();
            } else {
                adjustedX -= this.downPos.x;
            }
            return adjustedX;
        }

        /**
         * Same as adjustX but also subtracts the visible frame top. Example: raw 800, down offset
         * 30, top 63, view y 0 gives 707.
         */
        private final float adjustY(float y) {
            float adjustedY = y;
            if (Build.VERSION.SDK_INT >= 11) {
                adjustedY = (adjustedY - this.downPos.y) - ((float) this.windowRect.top);
                PlayerFloatingContainerView container = this.manager.container;
                Objects.requireNonNull(container);
                adjustedY -= container.getY();
            } else {
                adjustedY -= this.downPos.y;
                adjustedY -= (float) this.windowRect.top;
            }
            return adjustedY;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Any exception from the logging, config lookup or interstitial is swallowed, so drag
            // handling always continues. The interstitial is requested when the config value
            // matches the expected string and ApplicationGraph.updateChecked is false.
            try {
                InterstitialUtils.getInstance().logEvent(Deobfuscator$sources$Release.a(-520916079443060L) + event.getAction());
                if (Deobfuscator$sources$Release.a(-520941849246836L).equals(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-520959029116020L), Deobfuscator$sources$Release.a(-521126532840564L))) && !ApplicationGraph.updateChecked) {
                    InterstitialUtils.getInstance().showInterstitial(new AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                        }
                    });
                }
            } catch (Exception e) {
            }
            float x = event.getRawX();
            float y = event.getRawY();
            // The first case stores the finger offset inside the view for the adjust methods, the
            // move case repositions the window, and the last two cases share the release handling.
            switch (event.getAction()) {
                case 0:
                    this.downPos.x = event.getX();
                    this.downPos.y = event.getY();
                    break;
                case 2:
                    this.manager.moveView(adjustX(x), adjustY(y), view);
                    break;
                case 1:
                case 3:
                    PlayerFloatingContainerView touchedView = (PlayerFloatingContainerView) view;
                    // Passes true when the finger moved less than 5 px on both axes since the down
                    // event. Example: down at (100,50) and release at (103,52) counts as a tap.
                    touchedView.onHudTap(Math.abs(this.downPos.x - event.getX()) < 5.0f && Math.abs(this.downPos.y - event.getY()) < 5.0f);
                    long timeMillis = System.currentTimeMillis();
                    // A second tap close in time and place seeks back on the left half, forward on the right
                    if (Math.abs(timeMillis - this.lastTap.timeMillis) < 500L) {
                        PlayerFloatingContainerView widthView = this.manager.container;
                        Objects.requireNonNull(widthView);
                        int width = widthView.getWidth();
                        PlayerFloatingContainerView heightView = this.manager.container;
                        Objects.requireNonNull(heightView);
                        int height = heightView.getHeight();
                        if (Math.abs(this.lastPos.x - event.getX()) < width / 10) {
                            if (Math.abs(this.lastPos.y - event.getY()) < height / 6) {
                                if (this.lastPos.x < width / 2) {
                                    touchedView.seekBy(-this.manager.snapDistance);
                                } else {
                                    touchedView.seekBy(this.manager.snapDistance);
                                }
                            }
                        }
                    }
                    // Each release refreshes the stored position and time.
                    this.lastPos.x = event.getX();
                    this.lastPos.y = event.getY();
                    this.lastTap.timeMillis = timeMillis;
                    break;
                default:
                    // Other actions are not consumed, so the view can handle them itself.
                    return false;
            }
            return true;
        }
    }

    public static final class PlayListenerRelay implements PlayListener {
        final PlayerFloatingManagerImpl manager;

        PlayListenerRelay(PlayerFloatingManagerImpl manager) {
            this.manager = manager;
        }

        @Override
        public void onPlay(PlayerFloatingContainerView controller) {
            // Forwards each play event to every registered listener in the order they were added.
            for (PlaybackControls.FloatingManagerListener listener : this.manager.playListeners) {
                listener.onPlay();
            }
        }
    }

    public static final class ProgressRelay implements PlaybackControls.ProgressListener {
        final PlayerFloatingManagerImpl manager;

        ProgressRelay(PlayerFloatingManagerImpl manager) {
            this.manager = manager;
        }

        @Override
        public void onProgress(long currentMs, long totalMs, float fraction) {
            // Passes the current time, total and fraction unchanged to every registered progress
            // listener.
            for (PlaybackControls.ProgressListener listener : this.manager.progressListeners) {
                listener.onProgress(currentMs, totalMs, fraction);
            }
        }
    }
}
