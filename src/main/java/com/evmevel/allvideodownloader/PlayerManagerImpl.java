/*
 * Chooses which playback path handles a video request from an integer mode from 0 to 4. The mode
 * is restored from SharedPreferences and narrowed by remote config flags. setPlaybackMode checks a
 * new mode against getAvailableModes, then stores it in both playbackMode and playerTarget, saves
 * it and notifies state listeners. setVideoUrl and setPlaylist dispatch on playbackMode to the
 * callbacks or the floating manager. The nested VideoPlayerRouter dispatches player commands on
 * playerTarget, while PlaybackRelay, ProgressRelay and RemoteConfigSync share this instance's
 * listener lists and flags.
 */
package com.evmevel.allvideodownloader;

import android.content.SharedPreferences;
import android.os.Build;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PlayerManagerImpl implements PlayerManager {
    /**
     * Shared stateless helper; PlayerModule also uses its getPrefsName for the SharedPreferences
     * file this manager receives.
     */
    public static final PlaybackModeUtil modeUtils;
    private final Object target;
    private final DeviceManager deviceManager;
    private final HistoryManager historyManager;
    public final PlayerFloatingManager floatingManager;
    public final PlayerActivityManager activityManager;
    public final RemoteConfig remoteConfig;
    private final SharedPreferences prefs;
    private final PlayerCallbacks callbacks;
    /**
     * Mode read by setVideoUrl, setPlaylist and getState; it starts at 1 and is then overwritten
     * by the saved value, if any.
     */
    public int playbackMode;
    /**
     * Mode read by every VideoPlayerRouter command. It equals playbackMode after construction and
     * setPlaybackMode, but seekTo can set it alone to any int. Values outside 0 to 3 turn router
     * calls into no-ops or default results.
     */
    public int playerTarget;
    private final ArrayList<PlaybackCallback> stateListeners;
    public final ArrayList<VideoPlayer.PlayerListener> playerListeners;
    public final ArrayList<PlaybackControls.FloatingManagerListener> playbackListeners;
    public final ArrayList<PlaybackControls.ProgressListener> progressListeners;
    private boolean pictureInPicture;
    private boolean backgroundPlayback;
    /**
     * Each force flag, when true and the device is not suspended, makes getAvailableModes return
     * only its own mode; they are checked in the order 4, 1, 3, 2.
     */
    public boolean forceMode1;
    public boolean forceMode2;
    public boolean forceMode3;
    public boolean forceMode4;
    /**
     * Hide flags drop their mode (0, 2 or 3) from the available list unless a force flag applies
     * first.
     */
    public boolean hideMode0;
    public boolean hideMode2;
    private boolean hideMode3;
    /**
     * Full mode list in cycling order; getAvailableModes copies it, so removals never change this
     * list.
     */
    private final ArrayList<Integer> modeOptions;
    private final VideoPlayerRouter videoPlayer;

    static {
        // Results of these lookups are discarded; only modeUtils gets a value in this block.
        Deobfuscator$sources$Release.a(-498328846433396L);
        Deobfuscator$sources$Release.a(-498234357152884L);
        Deobfuscator$sources$Release.a(-498255831989364L);
        Deobfuscator$sources$Release.a(-498358911204468L);
        modeUtils = new PlaybackModeUtil();
    }

    public PlayerManagerImpl(Object target, DeviceManager deviceManager, HistoryManager historyManager, PlayerFloatingManager floatingManager, PlayerActivityManager activityManager, ProductManager productManager, RemoteConfig remoteConfig, SharedPreferences prefs, PlayerCallbacks callbacks) {
        super();
        this.target = target;
        this.deviceManager = deviceManager;
        this.historyManager = historyManager;
        this.floatingManager = floatingManager;
        this.activityManager = activityManager;
        this.remoteConfig = remoteConfig;
        this.prefs = prefs;
        this.callbacks = callbacks;
        // These defaults act as fallbacks for the prefs reads below when no value has been saved.
        this.playbackMode = 1;
        this.playerTarget = 1;
        this.stateListeners = new ArrayList();
        this.playerListeners = new ArrayList();
        this.playbackListeners = new ArrayList();
        this.progressListeners = new ArrayList();
        this.modeOptions = new ArrayList(java.util.Arrays.asList(new Integer[]{0, 1, 2, 3, 4}));
        // The router and relays only keep a reference to this manager, so they can be created
        // before the remaining fields are filled in.
        this.videoPlayer = this.createVideoPlayer();
        PlaybackRelay playbackRelay = this.createPlaybackRelay();
        ProgressRelay progressRelay = this.createProgressRelay();
        // The restored mode is not checked against getAvailableModes here. A saved mode that
        // config now forbids stays active until a config fetch or a mode change moves it.
        this.playbackMode = prefs.getInt(Deobfuscator$sources$Release.a(-498706803555444L), this.playbackMode);
        // Router commands start out on the same player that setVideoUrl uses.
        this.playerTarget = this.playbackMode;
        this.pictureInPicture = prefs.getBoolean(Deobfuscator$sources$Release.a(-498728278391924L), this.pictureInPicture);
        this.backgroundPlayback = prefs.getBoolean(Deobfuscator$sources$Release.a(-498681033751668L), this.backgroundPlayback);
        // Snapshot of the remote flags; RemoteConfigSync rereads all seven on each config change.
        this.forceMode1 = remoteConfig.isWifiOnly();
        this.forceMode2 = remoteConfig.isSafeSearch();
        this.forceMode3 = remoteConfig.isPremiumUser();
        this.forceMode4 = remoteConfig.isLoggingEnabled();
        this.hideMode0 = remoteConfig.isNotificationEnabled();
        this.hideMode2 = remoteConfig.isAutoPlay();
        this.hideMode3 = remoteConfig.isCrashReportingEnabled();
        // Registered after the flags are read, so a later fetch overwrites the snapshot above.
        remoteConfig.addFetchListener(new RemoteConfigSync(this));
        // The same two relay instances go to both the floating and the activity manager, so
        // registered listeners receive events from whichever player emits them.
        floatingManager.addPlayListener(playbackRelay);
        floatingManager.addProgressListener(progressRelay);
        activityManager.addPlayListener(playbackRelay);
        activityManager.addProgressListener(progressRelay);
    }

    @Override  // com.evmevel.allvideodownloader.PlayerManager
    public VideoPlayer getVideoPlayer() {
        return this.videoPlayer;
    }

    @Override  // com.evmevel.allvideodownloader.PlayerManager
    public int getState() {
        return this.playbackMode;
    }

    @Override  // com.evmevel.allvideodownloader.PlayerManager
    public void setPlaybackEnabled(boolean enabled) {
        if(Build.VERSION.SDK_INT >= 26) {
            this.pictureInPicture = enabled;
            this.prefs.edit().putBoolean(Deobfuscator$sources$Release.a(-498204292381812L), this.pictureInPicture).apply();
        }
    }

    @Override  // com.evmevel.allvideodownloader.PlayerManager
    public boolean isPlaying() {
        if(Build.VERSION.SDK_INT < 26) {
            return false;
        }

        return this.backgroundPlayback;
    }

    @Override  // com.evmevel.allvideodownloader.PlayerManager
    public boolean isLoaded() {
        if(Build.VERSION.SDK_INT < 26) {
            return false;
        }

        return this.pictureInPicture;
    }

    @Override  // com.evmevel.allvideodownloader.PlayerManager
    public void setLooping(boolean enabled) {
        if(Build.VERSION.SDK_INT >= 26) {
            this.backgroundPlayback = enabled;
            this.prefs.edit().putBoolean(Deobfuscator$sources$Release.a(-498805587803252L), this.backgroundPlayback).apply();
        }
    }

    @Override  // com.evmevel.allvideodownloader.PlayerManager
    public void setVideoUrl(String url) {
        // The callbacks decide validity; PlayerCallbacksImpl accepts only lengths 10 to 15. A
        // 9-character string shows a toast containing the input and plays nothing.
        if(!this.callbacks.isValidInput(url)) {
            PlayerCallbacks callbacks = this.callbacks;
            callbacks.showToast(Deobfuscator$sources$Release.a(-498908667018356L) + url + Deobfuscator$sources$Release.a(-498955911658612L));
            return;
        }

        // Dispatch uses playbackMode, not playerTarget. Modes 0 and 1 both open the activity,
        // differing only in the boolean; 2 and 3 go to the floating manager, and 4 opens an
        // external link. Any other value is ignored.
        switch(this.playbackMode) {
            case 0: {
                callbacks.playVideo(url, true);
                return;
            }
            case 1: {
                callbacks.playVideo(url, false);
                return;
            }
            case 2: 
            case 3: {
                PlayerFloatingManager.PlayerFloatingManagerDefaults.playUrlDefaults(this.floatingManager, url, null, 2, null);
                return;
            }
            case 4: {
                callbacks.openExternalLink(url);
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override  // com.evmevel.allvideodownloader.PlayerManager
    public void setPlaylist(List<String> urls) {
        switch(this.playbackMode) {
            case 0: {
                this.callbacks.playPlaylist(urls, true);
                return;
            }
            case 1: {
                this.callbacks.playPlaylist(urls, false);
                return;
            }
            case 2: 
            case 3: {
                PlayerFloatingManager.PlayerFloatingManagerDefaults.setPlaylistWithOpeningDefaults(this.floatingManager, urls, null, 2, null, false);
                return;
            }
            case 4: {
                this.callbacks.playFirst(urls);
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override  // com.evmevel.allvideodownloader.PlayerManager
    public void pause() {
        Iterator iterator = this.playerListeners.iterator();
        while(true) {
            if(!iterator.hasNext()) {
                return;
            }

            ((VideoPlayer.PlayerListener)iterator.next()).onStarted();
        }
    }

    @Override  // com.evmevel.allvideodownloader.PlayerManager
    public void prepare() {
        Iterator iterator = this.playerListeners.iterator();
        while(true) {
            if(!iterator.hasNext()) {
                return;
            }

            ((VideoPlayer.PlayerListener)iterator.next()).onCompleted();
        }
    }

    @Override  // com.evmevel.allvideodownloader.PlayerManager
    public void release() {
        this.setPlaybackMode(modeUtils.nextMode(this.getState(), this.getAvailableModes()));
    }

    @Override  // com.evmevel.allvideodownloader.PlayerManager
    public void addPlaybackCallback(PlaybackCallback listener) {
        // Duplicates are skipped, so each callback gets one notifyStateChanged call per change.
        if(!this.stateListeners.contains(listener)) {
            this.stateListeners.add(listener);
        }
    }

    @Override  // com.evmevel.allvideodownloader.PlayerManager
    public void removePlaybackCallback(PlaybackCallback listener) {
        this.stateListeners.remove(listener);
    }

    @Override  // com.evmevel.allvideodownloader.PlayerManager
    public void seekTo(int newTarget) {
        this.playerTarget = newTarget;
        VideoPlayer videoPlayer = this.videoPlayer;
        // For targets 0 and 1 this value comes from the activity manager's getCurrentTitle; for
        // other targets outside 2 and 3 it is null.
        String currentUrl = videoPlayer.getCurrentUrl();
        // With no current URL, nothing goes into history and no listener is notified.
        if(currentUrl == null) {
            StringBuilder message = new StringBuilder();
            message.append(Deobfuscator$sources$Release.a(-499054695906420L));
            message.append(newTarget);
            return;
        }

        // The URL goes into history before player listeners are called through onPlayerChanged
        // with that URL.
        this.addHistory(currentUrl);
        Iterator iterator = this.playerListeners.iterator();

        while(iterator.hasNext()) {
            ((VideoPlayer.PlayerListener)iterator.next()).onPlayerChanged(currentUrl);
        }
    }

    private final PlaybackRelay createPlaybackRelay() {
        return new PlaybackRelay(this);
    }

    private final ProgressRelay createProgressRelay() {
        return new ProgressRelay(this);
    }

    private final VideoPlayerRouter createVideoPlayer() {
        return new VideoPlayerRouter(this);
    }

    /**
     * A suspended device gets all five modes without consulting config. Otherwise config is
     * refreshed, a force flag returns a one-element list, and then hidden modes are removed.
     * Example: hideMode2 and hideMode0 true give [1, 3, 4]. Modes 1 and 4 are never removed, so
     * the list is never empty.
     */
    public final List<Integer> getAvailableModes() {
        ArrayList<Integer> modes = new ArrayList<>(this.modeOptions);
        if(this.deviceManager.isSuspended()) {
            return modes;
        }

        // Runs on every non-suspended call, including the calls from setPlaybackMode, release and
        // onConfigChanged.
        this.remoteConfig.refresh();
        if(this.forceMode4) {
            return new ArrayList<>(java.util.Collections.singletonList(Integer.valueOf(4)));
        }

        if(this.forceMode1) {
            return new ArrayList<>(java.util.Collections.singletonList(Integer.valueOf(1)));
        }

        if(this.forceMode3) {
            return new ArrayList<>(java.util.Collections.singletonList(Integer.valueOf(3)));
        }

        if(this.forceMode2) {
            return new ArrayList<>(java.util.Collections.singletonList(Integer.valueOf(2)));
        }

        // Modes are removed by value, not by position
        if(this.hideMode2) {
            modes.remove(Integer.valueOf(2));
        }

        if(this.hideMode3) {
            modes.remove(Integer.valueOf(3));
        }

        if(this.hideMode0) {
            modes.remove(Integer.valueOf(0));
        }

        return modes;
    }

    private final void addHistory(String url) {
        // New entries go to the front of the history.
        this.historyManager.addFirst(url);
    }

    private final void notifyStateChanged() {
        // Each state listener gets onCompleted after a mode change.
        Iterator iterator = this.stateListeners.iterator();
        while(iterator.hasNext()) {
            ((PlaybackCallback)iterator.next()).onCompleted();
        }
    }

    public final void setPlaybackMode(int mode) {
        // Does nothing when the mode is unchanged or unavailable, so no listener is notified and
        // prefs keep the old value.
        if(this.playbackMode != mode && this.getAvailableModes().contains(mode)) {
            // Commands follow the new mode's player from now on.
            this.playbackMode = mode;
            this.playerTarget = mode;
            // The mode is saved with apply, which writes asynchronously.
            this.prefs.edit().putInt(Deobfuscator$sources$Release.a(-498784112966772L), mode).apply();
            this.notifyStateChanged();
        }
    }

    /**
     * Holds the cycling logic and the prefs file name; its constructor is private, so modeUtils is
     * the only instance.
     */
    public static final class PlaybackModeUtil {
        /**
         * Returns the first matching index, or 0 when the mode is absent, so a missing mode is
         * treated as the first entry.
         */
        private final int indexOf(int mode, List<Integer> modes) {
            int index;
            for(index = 0; index < modes.size(); ++index) {
                if(modes.get(index).intValue() == mode) {
                    return index;
                }
            }

            return 0;
        }

        /**
         * Throws on an empty list. Example with [1, 3, 4]: mode 3 is at index 1, which gives 4;
         * mode 4 is at the last index, so it wraps to 1.
         */
        public final int nextMode(int mode, List<Integer> modes) {
            if(modes.isEmpty()) {
                throw new IllegalStateException(Deobfuscator$sources$Release.a(-499668876229748L));
            }

            int index = this.indexOf(mode, modes);
            return modes.get(index >= modes.size() - 1 ? 0 : index + 1).intValue();
        }

        /**
         * PlayerModule opens the SharedPreferences passed to this manager under this name.
         */
        public final String getPrefsName() {
            return Deobfuscator$sources$Release.a(-499591566818420L);
        }

        private PlaybackModeUtil() {
            super();
        }
    }

    /**
     * Forwards onPlay from either player manager to every listener in playbackListeners.
     */
    public static final class PlaybackRelay implements PlaybackControls.FloatingManagerListener {
        final PlayerManagerImpl manager;

        PlaybackRelay(PlayerManagerImpl manager) {
            super();
            this.manager = manager;
        }

        @Override  // com.evmevel.allvideodownloader.PlaybackControls$FloatingManagerListener
        public void onPlay() {
            Iterator iterator = this.manager.playbackListeners.iterator();
            while(iterator.hasNext()) {
                ((PlaybackControls.FloatingManagerListener)iterator.next()).onPlay();
            }
        }
    }

    /**
     * Passes position, duration and progress unchanged to every listener in progressListeners.
     */
    public static final class ProgressRelay implements PlaybackControls.ProgressListener {
        final PlayerManagerImpl manager;

        ProgressRelay(PlayerManagerImpl manager) {
            super();
            this.manager = manager;
        }

        @Override  // com.evmevel.allvideodownloader.PlaybackControls$ProgressListener
        public void onProgress(long position, long duration, float progress) {
            Iterator iterator = this.manager.progressListeners.iterator();
            while(iterator.hasNext()) {
                ((PlaybackControls.ProgressListener)iterator.next()).onProgress(position, duration, progress);
            }
        }
    }

    /**
     * Rereads all seven flags on each config change, then moves off the current mode if it is no
     * longer available.
     */
    public static final class RemoteConfigSync implements RemoteConfig.ConfigListener {
        final PlayerManagerImpl manager;

        RemoteConfigSync(PlayerManagerImpl manager) {
            super();
            this.manager = manager;
        }

        @Override  // com.evmevel.allvideodownloader.RemoteConfig$ConfigListener
        public void onConfigChanged() {
            this.manager.forceMode1 = this.manager.remoteConfig.isWifiOnly();
            this.manager.forceMode2 = this.manager.remoteConfig.isSafeSearch();
            this.manager.forceMode3 = this.manager.remoteConfig.isPremiumUser();
            this.manager.forceMode4 = this.manager.remoteConfig.isLoggingEnabled();
            this.manager.hideMode2 = this.manager.remoteConfig.isAutoPlay();
            this.manager.hideMode0 = this.manager.remoteConfig.isNotificationEnabled();
            this.manager.hideMode3 = this.manager.remoteConfig.isCrashReportingEnabled();
            // getAvailableModes refreshes config again here. A suspended device gets all five
            // modes, so no switch happens.
            List<Integer> availableModes = this.manager.getAvailableModes();
            if(!availableModes.contains(this.manager.playbackMode)) {
                // Switches to the first allowed mode. Example: forceMode1 turns true while in mode
                // 3, so the list is [1] and the mode becomes 1.
                this.manager.setPlaybackMode(((Number)availableModes.get(0)).intValue());
            }
        }
    }

    /**
     * Host-side actions the manager cannot do itself: launching players, opening links, showing
     * toasts and checking input.
     */
    public interface PlayerCallbacks {
        void openExternalLink(String url);

        void showToast(String message);

        void playPlaylist(List<String> urls, boolean isMode0);

        void playVideo(String url, boolean isMode0);

        boolean isValidInput(String input);

        void playFirst(List<String> urls);
    }

    // Forwards player commands to the activity player (targets 0 and 1) or the floating player (targets 2 and 3)
    public static final class VideoPlayerRouter implements VideoPlayer {
        final PlayerManagerImpl manager;

        VideoPlayerRouter(PlayerManagerImpl manager) {
            super();
            this.manager = manager;
        }

        @Override  // com.evmevel.allvideodownloader.VideoPlayer
        public void play() {
            // playerTarget is read on each call, so a mode change applies to the very next
            // command.
            int target = this.manager.playerTarget;
            switch(target) {
                case 0: 
                case 1: {
                    this.manager.activityManager.play();
                    return;
                }
                case 2: 
                case 3: {
                    this.manager.floatingManager.play();
                    return;
                }
                default: {
                    return;
                }
            }
        }

        @Override  // com.evmevel.allvideodownloader.VideoPlayer
        public void addListener(PlayerListener listener) {
            // Listener lists skip duplicates; remove calls leave the lists unchanged when the
            // listener is absent.
            if(!this.manager.playerListeners.contains(listener)) {
                this.manager.playerListeners.add(listener);
            }
        }

        @Override  // com.evmevel.allvideodownloader.VideoPlayer
        public void addPlaybackListener(PlaybackControls.FloatingManagerListener listener) {
            if(!this.manager.playbackListeners.contains(listener)) {
                this.manager.playbackListeners.add(listener);
            }
        }

        @Override  // com.evmevel.allvideodownloader.VideoPlayer
        public void addProgressListener(PlaybackControls.ProgressListener listener) {
            if(!this.manager.progressListeners.contains(listener)) {
                this.manager.progressListeners.add(listener);
            }
        }

        @Override  // com.evmevel.allvideodownloader.VideoPlayer
        public void seekTo(long position) {
            int target = this.manager.playerTarget;
            switch(target) {
                case 0: 
                case 1: {
                    this.manager.activityManager.seekTo(position);
                    return;
                }
                case 2: 
                case 3: {
                    this.manager.floatingManager.seekTo(position);
                    return;
                }
                default: {
                    return;
                }
            }
        }

        @Override  // com.evmevel.allvideodownloader.VideoPlayer
        public String getCurrentUrl() {
            // Targets 0 and 1 return the activity manager's current title. Any target outside 0 to
            // 3 returns null.
            int target = this.manager.playerTarget;
            switch(target) {
                case 0: 
                case 1: {
                    return this.manager.activityManager.getCurrentTitle();
                }
                case 2: 
                case 3: {
                    return this.manager.floatingManager.getCurrentUrl();
                }
                default: {
                    return null;
                }
            }
        }

        @Override  // com.evmevel.allvideodownloader.VideoPlayer
        public List<String> getQualities() {
            int target = this.manager.playerTarget;
            switch(target) {
                case 0: 
                case 1: {
                    return this.manager.activityManager.getPlaylist();
                }
                case 2: 
                case 3: {
                    return this.manager.floatingManager.getUrls();
                }
                default: {
                    String currentUrl = this.getCurrentUrl();
                    ArrayList<String> urls = new ArrayList<>();
                    if(currentUrl == null) {
                        return urls;
                    }

                    urls.add(currentUrl);
                    return urls;
                }
            }
        }

        @Override  // com.evmevel.allvideodownloader.VideoPlayer
        public long getPosition() {
            int target = this.manager.playerTarget;
            switch(target) {
                case 0: 
                case 1: {
                    return this.manager.activityManager.getPosition();
                }
                case 2: 
                case 3: {
                    return this.manager.floatingManager.getPosition();
                }
                default: {
                    // Unknown targets report position 0, and getDuration likewise reports 0.
                    return 0;
                }
            }
        }

        @Override  // com.evmevel.allvideodownloader.VideoPlayer
        public long getDuration() {
            int target = this.manager.playerTarget;
            switch(target) {
                case 0: 
                case 1: {
                    return this.manager.activityManager.getTotalTimeMs();
                }
                case 2: 
                case 3: {
                    return this.manager.floatingManager.getTotalTimeMs();
                }
                default: {
                    return 0;
                }
            }
        }

        @Override  // com.evmevel.allvideodownloader.VideoPlayer
        public boolean isPlaying() {
            int target = this.manager.playerTarget;
            switch(target) {
                case 0: 
                case 1: {
                    return this.manager.activityManager.isPlaying();
                }
                case 2: 
                case 3: {
                    return this.manager.floatingManager.isPlaying();
                }
                default: {
                    return false;
                }
            }
        }

        @Override  // com.evmevel.allvideodownloader.VideoPlayer
        public void next() {
            int target = this.manager.playerTarget;
            switch(target) {
                case 0: 
                case 1: {
                    this.manager.activityManager.next();
                    return;
                }
                case 2: 
                case 3: {
                    this.manager.floatingManager.next();
                    return;
                }
                default: {
                    return;
                }
            }
        }

        @Override  // com.evmevel.allvideodownloader.VideoPlayer
        public void pause() {
            int target = this.manager.playerTarget;
            switch(target) {
                case 0: 
                case 1: {
                    this.manager.activityManager.pause();
                    return;
                }
                case 2: 
                case 3: {
                    this.manager.floatingManager.pause();
                    return;
                }
                default: {
                    return;
                }
            }
        }

        @Override  // com.evmevel.allvideodownloader.VideoPlayer
        public void loadUrl(String url) {
            int target = this.manager.playerTarget;
            switch(target) {
                case 0: 
                case 1: {
                    this.manager.activityManager.addItem(url);
                    return;
                }
                case 2: 
                case 3: {
                    this.manager.floatingManager.playUrl(url, null);
                    return;
                }
                default: {
                    return;
                }
            }
        }

        @Override  // com.evmevel.allvideodownloader.VideoPlayer
        public void previous() {
            int target = this.manager.playerTarget;
            switch(target) {
                case 0: 
                case 1: {
                    this.manager.activityManager.previous();
                    return;
                }
                case 2: 
                case 3: {
                    this.manager.floatingManager.previous();
                    return;
                }
                default: {
                    return;
                }
            }
        }

        @Override  // com.evmevel.allvideodownloader.VideoPlayer
        public void removeListener(PlayerListener listener) {
            this.manager.playerListeners.remove(listener);
        }

        @Override  // com.evmevel.allvideodownloader.VideoPlayer
        public void removePlaybackListener(PlaybackControls.FloatingManagerListener listener) {
            this.manager.playbackListeners.remove(listener);
        }

        @Override  // com.evmevel.allvideodownloader.VideoPlayer
        public void removeProgressListener(PlaybackControls.ProgressListener listener) {
            this.manager.progressListeners.remove(listener);
        }

        @Override  // com.evmevel.allvideodownloader.VideoPlayer
        public void setAudioTrack(String url) {
            int target = this.manager.playerTarget;
            switch(target) {
                case 0: 
                case 1: {
                    this.manager.activityManager.setSourceUrl(url);
                    return;
                }
                case 2: 
                case 3: {
                    this.manager.floatingManager.addUrl(url);
                    return;
                }
                default: {
                    return;
                }
            }
        }

        @Override  // com.evmevel.allvideodownloader.VideoPlayer
        public void setSubtitleUrl(String url) {
            int target = this.manager.playerTarget;
            switch(target) {
                case 0: 
                case 1: {
                    this.manager.activityManager.removeItem(url);
                    return;
                }
                case 2: 
                case 3: {
                    this.manager.floatingManager.removeUrl(url);
                    return;
                }
                default: {
                    return;
                }
            }
        }

        @Override  // com.evmevel.allvideodownloader.VideoPlayer
        public void stop() {
            int target = this.manager.playerTarget;
            switch(target) {
                case 0: 
                case 1: {
                    this.manager.activityManager.stop();
                    return;
                }
                case 2: 
                case 3: {
                    this.manager.floatingManager.stop();
                    return;
                }
                default: {
                    return;
                }
            }
        }
    }

}
