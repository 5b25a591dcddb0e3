/*
 * Callbacks for the start, stop and release of playback.
 */
package app.core;

public interface PlaybackListener {
    void onStart();
    void onStop();
    void onRelease();
}
