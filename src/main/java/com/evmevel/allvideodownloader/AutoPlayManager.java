/*
 * Contract for per-URL auto-play lookups. Callers request a URL and read its result, while
 * listeners hear about new results and about changes to the enabled flag.
 */
package com.evmevel.allvideodownloader;

public interface AutoPlayManager {

    void addListener(AutoPlayListener listener);

    AutoPlayResult getResult(String str);

    boolean isAutoPlayAllowed();

    boolean isEnabled();

    void removeListener(AutoPlayListener listener);

    void requestAutoPlay(String str);

    void setEnabled(boolean enabled);

    public interface AutoPlayListener {

        void onEnabledChanged();

        void onResultReady(String str);
    }
}
