package com.evmevel.allvideodownloader;

/**
 * A player view inside the floating window and the in-app player.
 */
public interface PlayerView2 {
    boolean isPlaying();

    boolean isAudioOnly();

    boolean isReady();

    void hide();

    void show();

    void next();

    void play();

    void pausePlayback();

    void pause();

    void seekTo(long position);

    void load(String videoId, long positionMs);

    long getCurrentTimeMs();

    long getTotalTimeMs();

    boolean isVisible();

    void setIsAudioOnly(boolean audioOnly);

    void setPlayListener(PlayerViewPlayListener listener);

    void setStateListener(PlayerViewStateListener listener);

    void stop();

    interface PlayerViewPlayListener {
        void onPlayRequested();
    }

    interface PlayerViewStateListener {
        void onBuffered(long currentMs, long totalMs, float loadedFraction);

        void onProgress(long currentMs, long totalMs, boolean paused);

        void onCompleted();
    }

    interface LoadListener {
        void onLoadingChanged();
    }

    interface VolumeListener {
        void onVolumeChanged();
    }

    /**
     * Helpers for calls that leave out arguments: bit 2 of mask starts at 0 instead of pos.
     */
    final class PlayerCueHelper {
        private PlayerCueHelper() {
        }

        public static void cue(PlayerView2 view, String videoId, long pos, int mask, Object marker) {
            view.load(videoId, (mask & 2) != 0 ? 0L : pos);
        }

        public static void cueVideo(PlayerView2 view, String videoId, long pos, int mask, Object marker) {
            cue(view, videoId, pos, mask, marker);
        }
    }
}
