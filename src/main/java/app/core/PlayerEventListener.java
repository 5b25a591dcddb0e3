/*
 * Start, stop and release callbacks, plus one receiving each TrackData event.
 */
package app.core;

import com.milevik.app.TrackData;

public interface PlayerEventListener {
    void onStart();
    void onStop();
    void onRelease();
    void onEvent(TrackData event);
}
