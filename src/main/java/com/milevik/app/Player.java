/*
 * Declares the player state that callers can query (metadata, position and duration, and many
 * boolean status flags), plus listener registration and release.
 */
package com.milevik.app;

public interface Player {
    void addListener(Listener listener);

    String getArtist();

    long getDuration();

    long getPosition();

    String getTitle();

    String getUrl();

    boolean isAutoPlay();

    boolean isBuffering();

    boolean isCompleted();

    boolean isEnded();

    boolean isFailed();

    boolean isFullscreen();

    boolean isHdr();

    boolean isLive();

    boolean isLocked();

    boolean isLooping();

    boolean isMuted();

    boolean isPrepared();

    boolean isReady();

    boolean isRepeating();

    boolean isSeekable();

    boolean isStalled();

    boolean isSubtitleOn();

    boolean isVisible();

    void release();

    void removeListener(Listener listener);

    /**
     * Declares no methods, so the listeners passed to addListener and removeListener carry no
     * callbacks in this type.
     */
    interface Listener {
    }
}
