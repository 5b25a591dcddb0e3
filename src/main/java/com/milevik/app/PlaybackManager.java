/*
 * Routes playback commands from the UI to one of several player back ends and keeps the current
 * routing mode in shared preferences. The mode chosen by applyMode sets the global App.isNightMode
 * and App.useOverlayPlayer flags. In night mode most calls go to MainActivity2's queue player.
 * Otherwise PlaybackFacade chooses the primary or secondary player from lastMode and the overlay
 * flags. Both players report finish and progress events through the two relays, which fan them out
 * to the listener lists that the facade maintains.
 */
package com.milevik.app;

import android.content.SharedPreferences;
import android.os.Build;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.core.AppConfig;
import core.ConstructorMarker;
import app.core.ExceptionUtils;
import core.ListUtils;
import core.Notifier;
import media.QueueInsertion;
import media.QueueItem;
import queue.QueueCommands;
import queue.QueuePlayer;
import reporting.CrashReporter;
import app.strings.StringDecoder;

public final class PlaybackManager implements PlaybackController {
    /**
     * flagF to flagK are copied once from the player in the constructor and are not refreshed
     * later in the shown code.
     */
    public boolean flagF;
    public boolean flagG;
    public boolean flagH;
    public boolean flagI;
    public boolean flagJ;
    public boolean flagK;
    public boolean flagM;
    public boolean loopEnabled;
    /**
     * Routing mode from 0 to 4. applyMode keeps it in sync with the stored preference and with the
     * App flags.
     */
    public int mode;
    /**
     * The mode the facade routes by. It is updated by setDisplayMode and playFromPath, and is
     * separate from mode.
     */
    public int lastMode;
    public final ArrayList<PlaybackController.StateListener> stateListeners;
    public final ArrayList<ItemStore.ItemStoreListener> progressListeners;
    public final ArrayList<PlaybackEvents.FinishListener> finishListeners;
    public final ArrayList<PlaybackEvents.PositionListener> positionListeners;
    public final PlaylistHost host;
    public final Object lock;
    public final PlayerControls2 primaryPlayer;
    public final PlayerControls secondaryPlayer;
    public final Player player;
    public final Notifier notifier;
    public final SharedPreferences prefs;
    public static final String prefKeyPrimary;
    public static final String prefKeySecondary;
    public static final String prefKeyCount;
    public static final String prefKeyIndex;
    /**
     * Static, so the last queue handed to setQueue outside night mode is shared by every manager
     * instance.
     */
    public static List<String> currentQueue;
    /**
     * Holds the codes 0 to 4 in ascending order. Nothing in the shown code reads it.
     */
    public final ArrayList<Integer> modeOrder;
    public final FinishRelay finishRelay;
    public final ProgressRelay progressRelay;
    public final PlaybackFacade facade;
    public boolean shuffleEnabled;
    public static final Companion COMPANION;

    public PlaybackManager(Object lock, Object signal, Notifier notifier, PlayerControls2 primaryPlayer, PlayerControls secondaryPlayer, ControllerState initialState, Player player, SharedPreferences prefs, PlaylistHost host) {
        super();
        this.lock = lock;
        this.notifier = notifier;
        this.primaryPlayer = primaryPlayer;
        this.secondaryPlayer = secondaryPlayer;
        this.player = player;
        this.prefs = prefs;
        this.host = host;

        // These defaults apply only when the preference below has no stored value.
        this.mode = 2;
        this.lastMode = 1;
        this.stateListeners = new ArrayList<PlaybackController.StateListener>();
        this.progressListeners = new ArrayList<ItemStore.ItemStoreListener>();
        this.finishListeners = new ArrayList<PlaybackEvents.FinishListener>();
        this.positionListeners = new ArrayList<PlaybackEvents.PositionListener>();
        List ordering = ListUtils.listOf(new Integer[]{0, 1, 2, 3, 4});
        this.modeOrder = new ArrayList<Integer>(ordering);

        // The relays and the facade are built before the preferences are read and the players are
        // wired. The registrations at the end of the constructor need the relays to be non-null.
        this.finishRelay = createFinishRelay();
        this.progressRelay = createProgressRelay();
        this.facade = createFacade();

        this.mode = prefs.getInt(StringDecoder.decode(-2814952048989736L), this.mode);
        // On a fresh start, lastMode matches the stored mode until setDisplayMode or playFromPath
        // changes it.
        this.lastMode = this.mode;
        this.flagM = prefs.getBoolean(StringDecoder.decode(-2814973523826216L), this.flagM);
        this.loopEnabled = prefs.getBoolean(StringDecoder.decode(-2815080898008616L), this.loopEnabled);
        this.shuffleEnabled = player.isLive();
        this.flagF = player.isPrepared();
        this.flagG = player.isFullscreen();
        this.flagH = player.isCompleted();
        this.flagI = player.isLocked();
        this.flagJ = player.isLooping();
        this.flagK = player.isBuffering();
        this.player.setListener(new SettingsListener(this));

        // Both players share one relay of each kind, so their events reach the same listener
        // lists.
        primaryPlayer.addFinishListener(finishRelay);
        primaryPlayer.addPositionListener(progressRelay);
        secondaryPlayer.addFinishListener(finishRelay);
        secondaryPlayer.addPositionListener(progressRelay);
    }

    @Override
    public int getMode() {
        return mode;
    }

    @Override
    public boolean isLoopEnabled() {
        // Below API 26 this reports false whatever is stored.
        if (Build.VERSION.SDK_INT < 26) {
            return false;
        }
        return loopEnabled;
    }

    @Override
    public boolean isShuffleEnabled() {
        // Below API 26 this returns false. From API 26 it returns flagM, the stored boolean, not
        // the shuffleEnabled field.
        if (Build.VERSION.SDK_INT < 26) {
            return false;
        }
        return flagM;
    }

    @Override
    public void addStateListener(PlaybackController.StateListener listener) {
        // Skips duplicates, so each listener gets onStateChanged at most once per change.
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    @Override
    public void removeStateListener(PlaybackController.StateListener listener) {
        stateListeners.remove(listener);
    }

    @Override
    public void playTrack(final String trackId) {
        // Night mode without the overlay player hands the track to the activity. The overlay
        // player, when active, goes through playFromPath with lastMode 0, so the facade then
        // routes to the secondary player. An ID that the host rejects shows a message instead of
        // playing.
        if (App.isNightMode && !App.useOverlayPlayer) {
            MainActivity2.instance.playTrack(trackId, null);
        } else {
            if (App.useOverlayPlayer && App.overlayActive) {
                playFromPath(0, trackId);
                return;
            }
            if (!host.isValidTrack(trackId)) {
                host.showMessage(StringDecoder.decode(-2815437380294184L) + trackId + StringDecoder.decode(-2815484624934440L));
                return;
            }
            PlayerControls2.Defaults.playTrack(primaryPlayer, trackId, null, 2, null, false);
        }
    }

    @Override
    public void setQueue(final List list) {
        try {
            // In night mode every ID is resolved to a Track, and the first ID starts playback. The
            // view type decides between the panel, the sliding panel and the plain player screen.
            // An empty list throws on get(0), and the catch below records that.
            if (App.isNightMode) {
                final ArrayList<Track> arrayList = new ArrayList<Track>();
                for (final String s : (List<String>) list) {
                    arrayList.add(MainActivity2.findTrack(s));
                }
                final FrameLayout frameLayout = MainActivity2.instance.getPlayerView();
                if (frameLayout instanceof PlayerPanel) {
                    final PlayerPanel playerPanel = (PlayerPanel) frameLayout;
                    playerPanel.queueTracks = arrayList;
                    playerPanel.load((String) list.get(0), list, true, false, true);
                    MainActivity2.instance.playTrack((String) list.get(0), list);
                } else if (frameLayout instanceof PlayerSlidingPanel) {
                    MainActivity2.instance.openSlidingPlayer(MainActivity2.findTrack((String) list.get(0)), (String) list.get(0), list);
                } else {
                    final Track e = App.appComponent.getTrackRepository().findTrack((String) list.get(0));
                    MainActivity2.instance.openPlayer(e, (String) list.get(0), (List<String>) list, false);
                }
            } else {
                PlaybackManager.currentQueue = list;
                // Modes 2 and 3, or a matching config value, play the list on the primary player.
                // Mode 4 gives it to the host. In mode 1 without that config value, only
                // currentQueue changes.
                if (this.mode == 2 || this.mode == 3 || AppConfig.getStringPreference(StringDecoder.decode(-2815368660817448L), StringDecoder.decode(-2815390135653928L)).equals(StringDecoder.decode(-2815394430621224L))) {
                    PlayerControls2.Defaults.playQueue(this.primaryPlayer, list, null, 2, null, false);
                } else if (this.mode == 4) {
                    this.host.setPlaylist(list);
                }
            }
        } catch (Exception e2) {
            // Every failure while queueing is wrapped and reported, so the caller never sees an
            // exception.
            CrashReporter.getInstance().recordException(new Exception(StringDecoder.decode(-2815403020555816L), e2));
        }
    }

    @Override
    public void cycleMode() {
        // Cycles 3 → 2 → 4 → 1 → 3. Any other value, such as 0, is re-applied unchanged, and that
        // still writes the preference and notifies listeners.
        final int mode = this.getMode();
        int mode_next;
        if (mode == 3) {
            mode_next = 2;
        } else if (mode == 2) {
            mode_next = 4;
        } else if (mode == 4) {
            mode_next = 1;
        } else if (mode == 1) {
            mode_next = 3;
        } else {
            mode_next = mode;
        }
        this.applyMode(mode_next);
    }

    @Override
    public ItemStore getFacade() {
        return this.facade;
    }

    @Override
    public void notifyResumed() {
        // Each progress listener gets onFailed here.
        final Iterator<ItemStore.ItemStoreListener> iterator = this.progressListeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onFailed();
        }
    }

    @Override
    public void notifyPaused() {
        // Each progress listener gets onCleared. The facade's night-mode removeItem also calls
        // this after changing the queue.
        final Iterator<ItemStore.ItemStoreListener> iterator = this.progressListeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onCleared();
        }
    }

    @Override
    public void setDisplayMode(final int lastMode) {
        this.lastMode = lastMode;
        // The name comes from the facade, so it is read under the lastMode just set. A non-null
        // name is published and also sent to every progress listener as an added item.
        final String name = this.facade.getName();
        String s;
        if (name == null) {
            new StringBuilder().append(StringDecoder.decode(-2815566229313064L)).append(lastMode);
        } else {
            this.publishTitle(name);
            s = name;
            for (final ItemStore.ItemStoreListener next : this.progressListeners) {
                next.onItemAdded(s);
            }
        }
    }

    public final void publishTitle(final String videoTitle) {
        notifier.publish(videoTitle);
    }

    public void reloadPlaylist() {
        if (App.isNightMode) {
            return;
        }
        secondaryPlayer.reloadPlaylist();
    }

    public final void applyMode(final int mode) {
        this.mode = mode;
        // The mode is stored before the flags change, so a restart restores the same routing.
        this.prefs.edit().putInt(StringDecoder.decode(-2815183977223720L), mode).apply();
        // Example: mode 2 sets night mode on and overlay on, storing 1. Mode 4 sets both off,
        // storing 0. Mode 0 matches none of these branches, so both flags keep their old values.
        if (this.mode == 2 || this.mode == 1) {
            App.isNightMode = true;
        } else if (this.mode == 3 || this.mode == 4) {
            App.isNightMode = false;
        }
        if (this.mode == 4 || this.mode == 1) {
            App.useOverlayPlayer = false;
            App.getAppPreferences().edit().putInt(StringDecoder.decode(-2815205452060200L), 0).apply();
        } else if (this.mode == 3 || this.mode == 2) {
            App.useOverlayPlayer = true;
            App.getAppPreferences().edit().putInt(StringDecoder.decode(-2815235516831272L), 1).apply();
        }
        // Listeners run after both flags are set, so they see the new routing.
        this.notifyStateChanged();
    }

    public void reloadQueue() {
        if (App.isNightMode) {
            return;
        }
        secondaryPlayer.reloadQueue();
    }

    public final FinishRelay createFinishRelay() {
        return new FinishRelay((PlaybackManager) this);
    }

    public final ProgressRelay createProgressRelay() {
        return new ProgressRelay((PlaybackManager) this);
    }

    public final PlaybackFacade createFacade() {
        return new PlaybackFacade((PlaybackManager) this);
    }

    public final void notifyStateChanged() {
        // Uses an iterator, so a listener that adds or removes state listeners during this loop
        // causes a ConcurrentModificationException.
        final Iterator<PlaybackController.StateListener> iterator = this.stateListeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onStateChanged();
        }
    }

    public void playFromPath(int lastMode, String tag) {
        String string = tag;
        // The title is published before the night-mode check. Night mode still publishes it but
        // leaves lastMode and the listeners alone.
        if (tag != null) {
            this.publishTitle(string);
        }
        if (App.isNightMode) {
            return;
        }
        this.lastMode = lastMode;
        if (string == null) {
            new StringBuilder().append(StringDecoder.decode(-2815695078331944L)).append(lastMode);
        }
        else {
            Iterator<ItemStore.ItemStoreListener> iterator = this.progressListeners.iterator();
            while (iterator.hasNext()) {
                // Each progress listener is told the item moved, passing 1 as the second argument.
                iterator.next().onItemMoved(string, 1);
            }
        }
    }

    public void showCollapsed(List<String> list) {
        // A null list means re-show the facade's current items under the collapsed source type.
        if (list == null) {
            list = this.facade.getItems();
        }
        this.primaryPlayer.setQueue(list, SourceType.Collapsed, false);
    }

    public void showDefault(List<String> list) {
        // Same fallback as showCollapsed, but under the default source type.
        if (list == null) {
            list = this.facade.getItems();
        }
        this.primaryPlayer.setQueue(list, SourceType.Default, false);
    }

    public void cycleNextMode() {
        // Moves between the paired modes based on the overlay flag. With the overlay on: 3 → 4 and
        // 1 → 2. With it off: 4 → 3 and 2 → 1. Any other pairing re-applies the same mode.
        int mode = this.getMode();
        if (App.useOverlayPlayer && mode == 3) {
            mode = 4;
        } else if (App.useOverlayPlayer && mode == 1) {
            mode = 2;
        } else if (!App.useOverlayPlayer && mode == 4) {
            mode = 3;
        } else if (!App.useOverlayPlayer && mode == 2) {
            mode = 1;
        }
        this.applyMode(mode);
    }

    /**
     * Supplied by the owner for checking a track ID, for messages, and for taking the playlist in
     * mode 4.
     */
    public interface PlaylistHost {
        void showMessage(String message);

        void setPlaylist(List list);

        boolean isValidTrack(String trackId);
    }

    public static final class FinishRelay implements PlaybackEvents.FinishListener {
        public final PlaybackManager owner;

        public FinishRelay(PlaybackManager manager) {
            owner = manager;
        }
        public void onFinished() {
            // Indexes by position and re-reads size on every pass. A listener added while events
            // are dispatched is therefore called in the same pass.
            int i = 0;
            while (i < owner.finishListeners.size()) {
                ((PlaybackEvents.FinishListener) owner.finishListeners.get(i)).onFinished();
                i++;
            }
        }
    }
    public static final class ProgressRelay implements PlaybackEvents.PositionListener {
        public final PlaybackManager owner;

        public ProgressRelay(PlaybackManager manager) {
            owner = manager;
        }
        public void onProgress(long positionMs, long durationMs, float timeMs) {
            int i = 0;
            // Same indexed fan-out as FinishRelay, passing the three values through unchanged.
            while (i < owner.positionListeners.size()) {
                ((PlaybackEvents.PositionListener) owner.positionListeners.get(i)).onProgress(positionMs, durationMs, timeMs);
                i++;
            }
        }
    }
    /**
     * Each call first checks night mode. Otherwise lastMode 0 or 1, or an overlay that is both in
     * use and active, picks the secondary player. lastMode 2 or 3 picks the primary player. Any
     * other lastMode does nothing, or returns a neutral value.
     */
    public static final class PlaybackFacade implements ItemStore {
        public final PlaybackManager owner;

        public PlaybackFacade(PlaybackManager manager) {
            owner = manager;
        }

        public void removeItem(String item) {
            if (App.isNightMode) {
                try {
                    App.appComponent.getTrackRepository().findTrack(item);
                    List items = MainActivity2.instance.queuePlayer.getQueue().getItems();
                    String current = MainActivity2.instance.queuePlayer.queue.getCurrentItem().getMediaId();
                    // The part after the first separator is the track ID. Removing the only item
                    // while it is current stops playback instead of emptying the queue.
                    final boolean isCurrent = ExceptionUtils.equalsSafe(item, current.substring(current.indexOf(StringDecoder.decode(-2814921984218664L)) + 1));
                    if (!(isCurrent) || items.size() != 1) {
                        int position = 0;
                        Iterator iterator = ((List) items).iterator();

                        int index;
                        while (true) {
                            if (!iterator.hasNext()) {
                                index = -1;
                                break;
                            }

                            QueueItem queueItem = (QueueItem) iterator.next();
                            // Matches the part of the media id after the first separator, so the
                            // first item with that exact id is the one removed.
                            String mediaId = queueItem.getMediaId();
                            if (ExceptionUtils.equalsSafe(item, mediaId.substring(mediaId.indexOf(StringDecoder.decode(-2814921984218664L)) + 1))) {
                                index = position;
                                break;
                            }

                            ++position;
                        }

                        // -1 means no item matched, so the queue is left unchanged. A failing
                        // activity callback is printed and does not block the skip or the
                        // notification below.
                        if (index != -1) {
                            MainActivity2.instance.queuePlayer.queue.removeAt(index);

                            try {
                                MainActivity2.instance.onQueueItemRemoved(index);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // If the removed item was playing, playback moves on to the next item.
                        if (isCurrent) {
                            this.next();
                        }

                        this.owner.notifyPaused();
                    } else {
                        this.stop();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (this.owner.lastMode != 0 && this.owner.lastMode != 1 && (!App.useOverlayPlayer || !App.overlayActive)) {
                // Outside night mode and overlay routing, modes 2 and 3 pass the item to
                // setCurrentAlbum on the primary player.
                if (this.owner.lastMode == 2 || this.owner.lastMode == 3) {
                    this.owner.primaryPlayer.setCurrentAlbum(item);
                }
            } else {
                this.owner.secondaryPlayer.removeItem(item);
            }

        }

        public void addFinishListener(PlaybackEvents.FinishListener listener) {
            // In night mode the listener is not added at all, so it gets no finish events.
            if (!App.isNightMode) {
                if (!this.owner.finishListeners.contains(listener)) {
                    this.owner.finishListeners.add(listener);
                }
            }

        }

        public void removeListener(ItemStore.ItemStoreListener listener) {
            this.owner.progressListeners.remove(listener);
        }

        public void addPositionListener(PlaybackEvents.PositionListener listener) {
            if (!this.owner.positionListeners.contains(listener)) {
                this.owner.positionListeners.add(listener);
            }

        }

        /**
         * Returns track IDs with the media-ID prefix stripped. If reading the night-mode queue
         * throws, the method falls through to the mode-based routing below instead of returning.
         */
        public List getItems() {
            if (App.isNightMode) {
                try {
                    List queueItems = MainActivity2.instance.queuePlayer.getQueue().getItems();
                    ArrayList ids = new ArrayList<>();
                    for (QueueItem queueItem : (List<QueueItem>) queueItems) {
                        String mediaId = queueItem.getMediaId();
                        ids.add(mediaId.substring(mediaId.indexOf(StringDecoder.decode(-2814930574153256L)) + 1));
                    }
                    return ids;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Modes 0 and 1, or an active overlay player, are served by the secondary player; modes 2 and 3 by the primary one.
            if (this.owner.lastMode != 0 && this.owner.lastMode != 1 && (!App.useOverlayPlayer || !App.overlayActive)) {
                // For a lastMode above 3, the list holds only getName's value, or is empty when
                // that is null.
                if (this.owner.lastMode != 2 && this.owner.lastMode != 3) {
                    String name = this.getName();
                    ArrayList result = new ArrayList();
                    if (name == null) {
                        return result;
                    } else {
                        result.add(name);
                        return result;
                    }
                } else {
                    return this.owner.primaryPlayer.getItems();
                }
            } else {
                return this.owner.secondaryPlayer.getItems();
            }
        }

        public void seekTo(long timeMs) {
            // In night mode seeking does nothing.
            if (!App.isNightMode) {
                if (this.owner.lastMode != 0 && this.owner.lastMode != 1 && (!App.useOverlayPlayer || !App.overlayActive)) {
                    if (this.owner.lastMode == 2 || this.owner.lastMode == 3) {
                        this.owner.primaryPlayer.seekTo(timeMs);
                    }
                } else {
                    this.owner.secondaryPlayer.seekTo(timeMs);
                }
            }

        }

        public String getName() {
            if (App.isNightMode) {
                try {
                    String mediaId = MainActivity2.instance.queuePlayer.getQueue().getCurrentItem().getMediaId();
                    // If the separator is absent, indexOf gives -1, and -1 + 1 = 0 keeps the whole
                    // media ID.
                    return mediaId.substring(mediaId.indexOf(StringDecoder.decode(-2814939164087848L)) + 1);
                } catch (Exception e) {
                    // Any failure, such as no current item, returns a fixed fallback string
                    // instead of throwing.
                    return StringDecoder.decode(-2814947754022440L);
                }
            } else if (this.owner.lastMode != 0 && this.owner.lastMode != 1 && (!App.useOverlayPlayer || !App.overlayActive)) {
                return this.owner.lastMode != 2 && this.owner.lastMode != 3 ? null : this.owner.primaryPlayer.getName();
            } else {
                return this.owner.secondaryPlayer.getName();
            }
        }

        public void removeFinishListener(PlaybackEvents.FinishListener observer) {
            this.owner.finishListeners.remove(observer);
        }

        public boolean isPlaying() {
            boolean playing = true;
            // In night mode a missing queue player counts as not playing, but an exception counts
            // as playing.
            if (App.isNightMode) {
                try {
                    QueuePlayer queuePlayer = MainActivity2.instance.queuePlayer;
                    if (queuePlayer == null || !queuePlayer.isPlaying()) {
                        playing = false;
                    }

                    return playing;
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
            } else if (this.owner.lastMode != 0 && this.owner.lastMode != 1 && (!App.useOverlayPlayer || !App.overlayActive)) {
                return this.owner.lastMode != 2 && this.owner.lastMode != 3 ? false : this.owner.primaryPlayer.isPlaying();
            } else {
                return this.owner.secondaryPlayer.isPlaying();
            }
        }

        public void next() {
            if (App.isNightMode) {
                try {
                    MainActivity2.instance.queuePlayer.skipToNext();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (this.owner.lastMode != 0 && this.owner.lastMode != 1 && (!App.useOverlayPlayer || !App.overlayActive)) {
                if (this.owner.lastMode == 2 || this.owner.lastMode == 3) {
                    this.owner.primaryPlayer.next();
                }
            } else {
                this.owner.secondaryPlayer.next();
            }

        }

        public void addListener(ItemStore.ItemStoreListener listener) {
            if (!this.owner.progressListeners.contains(listener)) {
                this.owner.progressListeners.add(listener);
            }

        }

        public void pause() {
            // Night mode toggles, the same call that play makes, so the outcome depends on the
            // queue player's current state.
            if (App.isNightMode) {
                try {
                    MainActivity2.instance.queuePlayer.togglePlayPause();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (this.owner.lastMode != 0 && this.owner.lastMode != 1 && (!App.useOverlayPlayer || !App.overlayActive)) {
                if (this.owner.lastMode == 2 || this.owner.lastMode == 3) {
                    this.owner.primaryPlayer.pause();
                }
            } else {
                this.owner.secondaryPlayer.pause();
            }

        }

        public void play() {
            // Same toggle call as pause in night mode.
            if (App.isNightMode) {
                try {
                    MainActivity2.instance.queuePlayer.togglePlayPause();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (this.owner.lastMode != 0 && this.owner.lastMode != 1 && (!App.useOverlayPlayer || !App.overlayActive)) {
                if (this.owner.lastMode == 2 || this.owner.lastMode == 3) {
                    this.owner.primaryPlayer.play();
                }
            } else {
                this.owner.secondaryPlayer.play();
            }

        }

        public void previous() {
            if (App.isNightMode) {
                try {
                    MainActivity2.instance.queuePlayer.skipToPrevious();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (this.owner.lastMode != 0 && this.owner.lastMode != 1 && (!App.useOverlayPlayer || !App.overlayActive)) {
                if (this.owner.lastMode == 2 || this.owner.lastMode == 3) {
                    this.owner.primaryPlayer.previous();
                }
            } else {
                this.owner.secondaryPlayer.previous();
            }

        }

        public void stop() {
            if (App.isNightMode) {
                try {
                    MainActivity2.instance.queuePlayer.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (this.owner.lastMode != 0 && this.owner.lastMode != 1 && (!App.useOverlayPlayer || !App.overlayActive)) {
                if (this.owner.lastMode == 2 || this.owner.lastMode == 3) {
                    this.owner.primaryPlayer.stop();
                }
            } else {
                this.owner.secondaryPlayer.stop();
            }

        }

        /**
         * Removal applies in every mode, matching addPositionListener.
         */
        public void removePositionListener(PlaybackEvents.PositionListener observer) {
            this.owner.positionListeners.remove(observer);

        }

        public void addItem(String item) {
            // In night mode the track is sent as a queue insertion with 0 as its second argument,
            // and the item is shown in the queue view. The view cast assumes a PlayerPanel when
            // the overlay is in use and a PlayerSlidingPanel otherwise. A wrong type throws
            // ClassCastException, which is printed.
            if (App.isNightMode) {
                try {
                    List tracks = new ArrayList<>();
                    tracks.add(MainActivity2.findTrack(item));
                    if (App.isNightMode) {
                        QueueCommands.dispatch(MainActivity2.instance, new QueueInsertion(tracks, 0));
                    }
                    if (App.useOverlayPlayer) {
                        ((PlayerPanel) MainActivity2.instance.getPlayerView()).getQueueView().addItem(item);
                    }
                    else {
                        ((PlayerSlidingPanel) MainActivity2.instance.getPlayerView()).getQueueView().addItem(item);
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (this.owner.lastMode != 0 && this.owner.lastMode != 1 && (!App.useOverlayPlayer || !App.overlayActive)) {
                if (this.owner.lastMode == 2 || this.owner.lastMode == 3) {
                    // In the primary-player modes, the item goes to setCurrentTitle rather than
                    // being added to a queue.
                    this.owner.primaryPlayer.setCurrentTitle(item);
                }
            } else {
                this.owner.secondaryPlayer.addItem(item);
            }

        }

        public long getPosition() {
            if (App.isNightMode) {
                try {
                    return MainActivity2.instance.queuePlayer.getPosition();
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure, or a lastMode above 3 in the next branch, reports position 0.
                    return 0L;
                }
            } else if (this.owner.lastMode != 0 && this.owner.lastMode != 1 && (!App.useOverlayPlayer || !App.overlayActive)) {
                return this.owner.lastMode != 2 && this.owner.lastMode != 3 ? 0L : this.owner.primaryPlayer.getPosition();
            } else {
                return this.owner.secondaryPlayer.getPosition();
            }
        }

        public void selectItem(String item) {
            try {
                // Counts calls in the app preferences. commit writes synchronously before the
                // check. The stored count was read before the increment. Example: with a config
                // value of 3, the calls see counts 0, 1, 2 and 3, so the fourth call triggers
                // onPlayCountReached. Because the count keeps rising, the trigger fires only once.
                int count = App.getAppPreferences().getInt(StringDecoder.decode(-2814775955330600L), 0);
                App.getAppPreferences().edit().putInt(StringDecoder.decode(-2814823199970856L), count + 1).commit();
                if (count == Integer.parseInt(AppConfig.getStringPreference(StringDecoder.decode(-2814870444611112L), StringDecoder.decode(-2814913394284072L)))) {
                    MainActivity2.instance.onPlayCountReached();
                }
            } catch (Exception e) {
                // A non-numeric config value throws here and is reported, and the selection below
                // still runs.
                e.printStackTrace();
                AppConfig.reportThrowable(e);
            }

            if (App.isNightMode) {
                try {
                    Iterator iterator = MainActivity2.instance.queuePlayer.getQueue().getItems().iterator();

                    QueueItem match;
                    // When no media id matches item, the loop leaves match as null and nothing is
                    // started. On an empty queue it exits on the first check.
                    do {
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }

                        match = (QueueItem) iterator.next();
                    } while (!ExceptionUtils.equalsSafe(item, match.getMediaId().substring(match.getMediaId().indexOf(StringDecoder.decode(-2814921984218664L)) + 1)));

                    if (match != null) {
                        // The match becomes the current item before start, so playback begins from
                        // it.
                        MainActivity2.instance.queuePlayer.setCurrentItem(match);
                        MainActivity2.instance.queuePlayer.start();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (this.owner.lastMode != 0 && this.owner.lastMode != 1 && (!App.useOverlayPlayer || !App.overlayActive)) {
                if (this.owner.lastMode == 2 || this.owner.lastMode == 3) {
                    // In the primary-player modes, the selected item goes to setCurrentArtwork.
                    this.owner.primaryPlayer.setCurrentArtwork(item);
                }
            } else {
                this.owner.secondaryPlayer.selectItem(item);
            }

        }
    }
    /**
     * Registered on the player in the constructor. It declares no callbacks of its own here.
     */
    public static final class SettingsListener implements Player.Listener {
        public final PlaybackManager owner;

        public SettingsListener(PlaybackManager manager) {
            owner = manager;
        }

    }

    public static final class Companion {
        public Companion(ConstructorMarker marker) {
            this();
        }

        /**
         * Returns a fixed decoded string and keeps no state.
         */
        public final String getText() {
            return StringDecoder.decode(-2814715825788456L);
        }

        public Companion() {
        }
    }
    static {
        // The preference keys are decoded once, when the class loads.
        prefKeyPrimary = StringDecoder.decode(-2815931301533224L);
        prefKeySecondary = StringDecoder.decode(-2815991431075368L);
        prefKeyCount = StringDecoder.decode(-2816012905911848L);
        prefKeyIndex = StringDecoder.decode(-2816115985126952L);
        COMPANION = new Companion((ConstructorMarker) null);
    }
}
