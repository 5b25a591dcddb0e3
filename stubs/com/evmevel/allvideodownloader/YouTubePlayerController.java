/*
 * Stand-in for the player controller of an outside YouTube player SDK (no registry serves it).
 * It plays nothing; it keeps the loaded id and the play state and reports them to its listeners.
 */
package com.evmevel.allvideodownloader;

public class YouTubePlayerController {
    public interface YouTubePlayerListener {
        void onInitializationSuccess(PlaybackInfo playbackInfo, YouTubePlayerController playerController, boolean playWhenReady);

        void onInitializationFailure(PlaybackInfo playbackInfo, PlayerError error);
    }

    public interface PlaybackEventListener {
        void onStopped();

        void onBuffering(boolean buffering);

        void onSeekTo(int position);

        void onPlaying();

        void onPaused();
    }

    public interface PlayerEventListener {
        void onLoading();

        void onVideoStarted();

        void onAdStarted();

        void onLoaded(String videoId);

        void onVideoEnded();

        void onQualityChanged(PlaybackQuality playbackQuality);
    }

    public static class PlaybackInfo {
    }

    public enum PlaybackQuality {
        DEFAULT
    }

    public enum OverlayVisibility {
        VISIBLE,
        HIDDEN
    }

    private PlayerEventListener playerEventListener;
    private PlaybackEventListener playbackEventListener;
    private OverlayVisibility overlayVisibility = OverlayVisibility.VISIBLE;
    private String videoId;
    private boolean playing;
    private boolean released;
    private int positionMillis;

    public void setPlayerEventListener(PlayerEventListener listener) {
        this.playerEventListener = listener;
    }

    public void setPlaybackEventListener(PlaybackEventListener listener) {
        this.playbackEventListener = listener;
    }

    public void loadVideo(String videoId) {
        if (released) {
            return;
        }
        this.videoId = videoId;
        this.positionMillis = 0;
        if (playerEventListener != null) {
            playerEventListener.onLoading();
            playerEventListener.onLoaded(videoId);
        }
    }

    public void play() {
        if (released) {
            return;
        }
        playing = true;
        if (playbackEventListener != null) {
            playbackEventListener.onPlaying();
        }
    }

    public void pause() {
        if (released) {
            return;
        }
        playing = false;
        if (playbackEventListener != null) {
            playbackEventListener.onPaused();
        }
    }

    public void seekToMillis(int positionMillis) {
        this.positionMillis = positionMillis;
        if (playbackEventListener != null) {
            playbackEventListener.onSeekTo(positionMillis);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public void release() {
        playing = false;
        released = true;
    }

    public void setOverlayVisibility(OverlayVisibility visibility) {
        this.overlayVisibility = visibility;
    }

    public String getVideoId() {
        return videoId;
    }

    public OverlayVisibility getOverlayVisibility() {
        return overlayVisibility;
    }
}
