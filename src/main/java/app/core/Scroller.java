package app.core;

/**
 * Contract for receiving pause, resume and scroll-offset events from a host.
 */
public interface Scroller {
    void onPause();

    void onResume();

    void onScroll(int dx, int dy);
}
