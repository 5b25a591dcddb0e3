package app.core;

/**
 * Callbacks for start, stop, refresh and title changes sent to a listener.
 */
public interface StatusListener {
    void onStart();

    void onStop();

    void setTitle(String str);

    void onRefresh();
}
