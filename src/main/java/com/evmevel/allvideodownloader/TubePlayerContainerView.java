/*
 * Hosts a YouTubePlayerView and drives it as a looping playlist of video ids. The player
 * controller arrives through ControllerListener.onInitializationSuccess. Until then, setIds only
 * records index 0 in pendingIndex, and the play, pause and skip methods do nothing. Once the
 * controller is stored, the pending index is loaded and player events feed back: a loaded id fills
 * in currentIndex, a video end advances to the next id, and stop, play and pause go to the
 * TubePlayerContainer listener. release is one-way; after it, every control call is ignored and a
 * controller that arrives later is released at once.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public final class TubePlayerContainerView extends FrameLayout {

    /**
     * Null until initialization succeeds; each control method checks it together with released.
     */
    public YouTubePlayerController playerController;
    /**
     * Playlist in order. Duplicates are allowed, and lookups by id use the first match.
     */
    public final ArrayList<String> youtubeIds;
    // 播放器就绪前请求的待播放下标，-1 表示没有
    public int pendingIndex;
    /**
     * Index of the id being shown, or -1 when none is chosen; playNext and playPrevious wrap it
     * around the list.
     */
    public int currentIndex;
    /**
     * Set once by release and never cleared.
     */
    private boolean released;

    /**
     * May be null; every event forward checks it first.
     */
    public TubePlayerContainer playbackListener;

    public TubePlayerContainerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        YouTubePlayerView lvYoutubePlayer = new YouTubePlayerView(context);

        this.youtubeIds = new ArrayList<>();
        this.pendingIndex = -1;

        this.currentIndex = -1;

        // The controller only reaches this view through the ControllerListener built here.
        lvYoutubePlayer.initialize(YoutubePlayerConstants.instance.getConstant(), createPlayerListener());
        addView(lvYoutubePlayer);

    }

    // mask 第 1、2 位为 1 时分别使用 attrs、defStyle 的默认值
    public TubePlayerContainerView(Context context, AttributeSet attrs, int defStyle, int mask, Object marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    public String getYoutubeId() {
        // Null when no index is chosen or the index lies past the end. Example: ids [a, b] with
        // currentIndex 2 after a removeId.
        int idsCount = this.youtubeIds.size();
        return this.currentIndex >= 0 && this.currentIndex < idsCount && idsCount >= 1 ? (String)this.youtubeIds.get(this.currentIndex) : null;

    }

    public List<String> getYoutubeIds() {
        // Returns a copy, so callers cannot change the playlist through it.
        return new ArrayList<>(youtubeIds);
    }

    public final void selectId(String id) {
        // Only fills an unset index; once currentIndex is set, this call is ignored. An id not in
        // the list leaves it at -1.
        if (this.currentIndex == -1) {
            int idsCount = this.youtubeIds.size();

            for(int i = 0; i < idsCount; ++i) {
                if (StringUtils2.areEqual(this.youtubeIds.get(i), id)) {
                    this.currentIndex = i;
                    break;
                }
            }
        }

    }

    public void addId(String id) {
        // Appends without loading anything or moving currentIndex.
        this.youtubeIds.add(id);
    }

    public void removeId(String id) {
        // Removes only the first equal id. currentIndex and pendingIndex are not shifted, so they
        // may then point at the next id or past the end.
        this.youtubeIds.remove(id);
    }

    public void setIds(List<String> ids) {
        // An empty list is ignored, and the old playlist stays.
        if (!ids.isEmpty()) {
            this.youtubeIds.clear();
            // Copies the ids, so later changes to the caller's list have no effect here.
            this.youtubeIds.addAll(ids);
            this.currentIndex = 0;
            // With a live controller, the first id loads at once; otherwise index 0 waits in
            // pendingIndex for onInitializationSuccess.
            if (this.playerController != null && !this.released) {
                this.pendingIndex = -1;
                YouTubePlayerController controller = this.playerController;
                if (controller != null) {

                    controller.loadVideo((String)this.youtubeIds.get(0));
                }
            } else {
                this.pendingIndex = 0;
            }
        }

    }

    public void setPlaybackEventListener(TubePlayerContainer playbackListener) {
        this.playbackListener = playbackListener;
    }

    public void setOverlayViewVisibility(boolean visible) {
        // Ignored before the controller exists or after release.
        if (this.playerController != null && !this.released) {
            YouTubePlayerController controller = this.playerController;
            if (controller != null) {
                controller.setOverlayVisibility(visible ? YouTubePlayerController.OverlayVisibility.VISIBLE : YouTubePlayerController.OverlayVisibility.HIDDEN);
            } else {
                return;
            }
        }

    }

    public void release() {
        // Repeat calls do nothing. If no controller exists yet, onInitializationSuccess sees the
        // flag and releases the late controller instead.
        if (!this.released) {
            this.released = true;
            YouTubePlayerController controller = this.playerController;
            if (controller != null) {
                controller.release();
            }

        }
    }

    private final int indexOfId(List<String> ids, String id) {
        // Linear scan that returns the first index whose id matches under StringUtils2.areEqual,
        // or -1.
        int index = 0;

        for(int size = ids.size(); index < size; ++index) {
            if (StringUtils2.areEqual(id, ids.get(index))) {
                return index;
            }
        }

        return -1;
    }

    public void playId(String id) {
        // No-op before initialization, after release, or when id is not in the list.
        if (this.playerController != null && !this.released) {
            int index = this.indexOfId(this.youtubeIds, id);
            if (index >= 0) {
                this.pendingIndex = -1;
                this.currentIndex = index;
                YouTubePlayerController controller = this.playerController;
                if (controller != null) {
                    controller.loadVideo((String)this.youtubeIds.get(index));
                }
            }
        }

    }

    public void play() {
        if (this.playerController != null && !this.released) {
            YouTubePlayerController controller = this.playerController;
            if (controller != null) {
                controller.play();
            }

        }
    }

    public void playNext() {
        if (this.playerController != null && !this.released) {
            int idsCount = this.youtubeIds.size();
            if (idsCount > 0) {
                this.pendingIndex = -1;
                YouTubePlayerController controller;
                // A single id is restarted from 0 ms instead of being reloaded.
                if (idsCount == 1) {
                    controller = this.playerController;
                    if (controller != null) {
                        controller.seekToMillis(0 );
                    }

                    controller = this.playerController;
                    if (controller != null) {
                        controller.play();
                    }
                } else {
                    // Wraps to 0 after the last id. Example: with 3 ids, currentIndex 2 gives 0,
                    // and currentIndex -1 also gives 0.
                    this.currentIndex = this.currentIndex < idsCount - 1 ? this.currentIndex + 1 : 0;
                    controller = this.playerController;
                    if (controller != null) {
                        controller.loadVideo((String)this.youtubeIds.get(this.currentIndex));
                    }
                }
            }
        }

    }

    public void playPrevious() {
        if (this.playerController != null && !this.released) {
            int idsCount = this.youtubeIds.size();
            if (idsCount > 0) {
                this.pendingIndex = -1;
                YouTubePlayerController controller;
                // Same single-id restart as in playNext.
                if (idsCount == 1) {
                    controller = this.playerController;
                    if (controller != null) {
                        controller.seekToMillis(0);
                    }

                    controller = this.playerController;
                    if (controller != null) {
                        controller.play();
                    }
                } else {
                    // Wraps to the last id from 0 or from -1. Example: with 3 ids, currentIndex 0
                    // gives 2, and currentIndex 2 gives 1.
                    this.currentIndex = this.currentIndex <= 0 ? idsCount - 1 : this.currentIndex - 1;
                    controller = this.playerController;
                    if (controller != null) {
                        controller.loadVideo((String)this.youtubeIds.get(this.currentIndex));
                    }
                }
            }
        }

    }

    public void pause() {
        if (this.playerController != null && !this.released) {
            YouTubePlayerController controller = this.playerController;
            if (controller != null) {
                controller.pause();
            }

        }
    }

    public boolean isPlaying() {
        // False before initialization or after release.
        if (this.playerController != null && !this.released) {
            YouTubePlayerController controller = this.playerController;
            if (controller != null) {
                return controller.isPlaying();
            }
        }

        return false;
    }

    private final ControllerListener createPlayerListener() {
        return new ControllerListener(this);
    }

    public static final class ControllerListener implements YouTubePlayerController.YouTubePlayerListener {
        final com.evmevel.allvideodownloader.TubePlayerContainerView view;

        ControllerListener(com.evmevel.allvideodownloader.TubePlayerContainerView view) {
            this.view = view;
        }

        @Override
        public void onInitializationSuccess(
                YouTubePlayerController.PlaybackInfo playbackInfo,
                YouTubePlayerController playerController,
                boolean playWhenReady) {
            // release ran before the player was ready, so the new controller is released and never
            // stored.
            if (this.view.released) {
                playerController.release();
                return;
            }
            // Storing the controller here is what lets every control method act.
            this.view.playerController = playerController;
            playerController.setPlayerEventListener(new PlayerEventsListener(this));
            playerController.setPlaybackEventListener(new PlaybackEventsListener(this));
            // The queued index must still be in range. A removeId after setIds can leave it past
            // the end, and then it is skipped.
            if (this.view.pendingIndex > -1 && this.view.pendingIndex < this.view.youtubeIds.size()) {
                // Loads the queued id, then makes it current and clears the queue, so the queued
                // index is used once.
                playerController.loadVideo((String) this.view.youtubeIds.get(this.view.pendingIndex));
                this.view.currentIndex = this.view.pendingIndex;
                this.view.pendingIndex = -1;
            }

            // Starts playback straight after setup when the player reports playWhenReady.
            if (playWhenReady) {
                playerController.play();
            }

        }

        @Override
        public void onInitializationFailure(YouTubePlayerController.PlaybackInfo playbackInfo, PlayerError error) {
        }

        /**
         * Forwards playback state to playbackListener. A stop is reported as onEnded, playing and
         * pause pass through, and buffering and seeks are ignored.
         */
        public static final class PlaybackEventsListener implements YouTubePlayerController.PlaybackEventListener {

            @Override
            public void onStopped() {
                TubePlayerContainer listener = outer.view.playbackListener;
                if (listener != null) {
                    listener.onEnded();
                }

            }

            @Override
            public void onBuffering(boolean buffering) {

            }

            @Override
            public void onSeekTo(int position) {

            }

            @Override
            public void onPlaying() {
                TubePlayerContainer listener = outer.view.playbackListener;
                if (listener != null) {
                    listener.onPlaying();
                }

            }

            @Override
            public void onPaused() {
                TubePlayerContainer listener = outer.view.playbackListener;
                if (listener != null) {
                    listener.onPaused();
                }

            }

            PlaybackEventsListener(com.evmevel.allvideodownloader.TubePlayerContainerView.ControllerListener outer) {
                this.outer = outer;
            }

            final com.evmevel.allvideodownloader.TubePlayerContainerView.ControllerListener outer;
        }

        /**
         * Reacts to player events: a loaded id syncs currentIndex through selectId, and a finished
         * video moves to the next one. Other events are ignored.
         */
        public static final class PlayerEventsListener implements YouTubePlayerController.PlayerEventListener {

            @Override
            public void onLoading() {
            }


            @Override
            public void onVideoStarted() {

            }

            @Override
            public void onAdStarted() {

            }

            @Override
            public void onLoaded(String videoId) {
                // A null id is skipped. selectId then only has an effect while currentIndex is
                // still -1.
                if (videoId != null) {
                    outer.view.selectId(videoId);
                }

            }

            @Override
            public void onVideoEnded() {
                // Video end moves on to the next item of the playlist.
                com.evmevel.allvideodownloader.TubePlayerContainerView view = outer.view;
                view.playNext();
            }

            @Override
            public void onQualityChanged(YouTubePlayerController.PlaybackQuality playbackQuality) {

            }

            PlayerEventsListener(com.evmevel.allvideodownloader.TubePlayerContainerView.ControllerListener outer) {
                this.outer = outer;
            }

            final com.evmevel.allvideodownloader.TubePlayerContainerView.ControllerListener outer;
        }
    }

}
