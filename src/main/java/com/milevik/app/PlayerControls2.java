/*
 * Extends Player with methods for loading sources, managing the queue, setting metadata and
 * controlling transport. Defaults holds static helpers that take a bitmask and an extra argument.
 * A non-null extra argument is rejected with UnsupportedOperationException, and mask bit 2
 * replaces the given SourceType with null before the call goes to the matching instance method.
 */
package com.milevik.app;

import java.util.List;

import app.strings.StringDecoder;

/**
 * Provides basic standard controls for the base Player implementation.
 */

public interface PlayerControls2 extends Player {
    void playSource(String url, SourceType type, boolean preload);

    void setQueue(List sources, SourceType type, boolean play);

    void setCurrentArtwork(String artwork);

    void setCurrentAlbum(String album);

    void setCurrentTitle(String title);

    List getQueue();

    boolean isPlaying();

    void play();

    void pause();

    void stop();

    void next();

    void previous();

    void seekTo(long time);

    void clear();

    String getCurrentSource();

    abstract class Defaults {
        public static void playSource(PlayerControls2 player, String url, SourceType type, int mask, Object fun, boolean preload) {
            if (fun != null) throw new UnsupportedOperationException(StringDecoder.decode(-2809922642286120L));
            // For example, mask 2 turns playSource(p, url, someType, 2, null, true) into
            // p.playSource(url, null, true), while mask 0 passes someType through.
            if ((mask & 2L) != 0)
                type = null;
            player.playSource(url, type, preload);
        }

        public static void setQueue(PlayerControls2 player, List sources, SourceType type, int mask, Object fun, boolean play) {
            if (fun != null)
                throw new UnsupportedOperationException(StringDecoder.decode(-2810266239669800L));
            // Same mask rule as playSource; the sources list and the play flag are always passed
            // through unchanged.
            if ((mask & 2L) != 0)
                type = null;
            player.setQueue(sources, type, play);
        }
    }
}
