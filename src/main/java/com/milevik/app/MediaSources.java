/*
 * Contract for a registry of MediaSource objects keyed by a preset string, with registrable change
 * listeners.
 */
package com.milevik.app;

public interface MediaSources {
    void addListener(Listener listener);

    void removeListener(Listener listener);

    MediaSource loadSource(String preset);

    void removeSource(String preset);

    interface Listener {
        void onChanged();
    }
}
