package app.core;

/**
 * Contract for pushing playback settings and a text color resource to an implementer.
 */
public interface PlaybackControls {
    void setVolume(int volume);

    void setPosition(int position);

    void setMuted(boolean muted);

    void setPlaybackSpeed(int speed);

    void setTextPrimaryColorRes(int colorRes);
}
