/*
 * Finds, for a given URL, the next video to auto-play and caches the outcome per URL.
 * requestAutoPlay stores a LOADING result and starts a background task. That task asks the YouTube
 * API for the next video, prefetches it through the video manager, and starts a second task that
 * builds a success or failure result. The result reaches storeResult from onPostExecute, which
 * updates the map and notifies every listener. The results map and listener list are plain
 * collections with no locking.
 */
package com.evmevel.allvideodownloader;

import android.os.AsyncTask;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.ArrayList;
import java.util.HashMap;

public final class AutoPlayManagerImpl implements AutoPlayManager {

    private final DeviceManager deviceManager;
    private final ProductManager productManager;
    private final RemoteConfig remoteConfig;
    public final VideoManagerImpl videoManager;
    public final YoutubeBlackApi youtubeBlackApi;
    /**
     * getResult looks entries up by URL while storeResult keys them by result.getId(), so a result
     * is found only if its id equals the requested URL.
     */
    private final HashMap<String, AutoPlayResult> results = new HashMap<>();
    private final ArrayList<AutoPlayListener> listeners = new ArrayList<>();
    /**
     * Only stored and broadcast here; it does not gate requestAutoPlay or isAutoPlayAllowed.
     */
    private boolean enabled;

    static final class AutoPlayLoadTask extends AsyncTask {

        final AutoPlayManagerImpl owner;
        final String url;
        /**
         * Never assigned in this class, so it stays 0 and doInBackground always runs its body.
         */
        int state;

        AutoPlayLoadTask(AutoPlayManagerImpl owner, String str, Object obj) {
            this.owner = owner;
            this.url = str;
        }

        @Override
        public final Object doInBackground(Object[] objArr) {
            if (this.state != 0) {
                return null;
            }
            // Runs on the AsyncTask worker thread; a null return means no next video was found and
            // leads to a failure result below.
            String videoUrl = this.owner.youtubeBlackApi.getAutoPlayNextVideoId(this.url);
            if (videoUrl != null) {
                VideoManagerImpl videoManager = this.owner.videoManager;
                // The prefetch finishes before the result task is created, so listeners are told
                // of the result only after fetchVideo returns.
                VideoManagerImpl.fetchVideo(videoUrl);
            }
            // Building the result in a second task lets it be handed back through that task's
            // onPostExecute.
            new AutoPlayResultTask(this, videoUrl, null).execute();
            return Deobfuscator$sources$Release.a(-281321328835700L);
        }

        static final class AutoPlayResultTask extends AsyncTask {

            final AutoPlayLoadTask parentTask;
            final String videoUrl;
            AutoPlayResult result;
            int state;

            AutoPlayResultTask(AutoPlayLoadTask autoPlayLoadTask, String str, Object obj) {
                this.parentTask = autoPlayLoadTask;
                this.videoUrl = str;
            }

            @Override
            public final Object doInBackground(Object[] objArr) {
                if (this.state != 0) {
                    return null;
                }
                // No resolved url means the lookup failed
                AutoPlayResult result = this.videoUrl == null ? AutoPlayResult.Companion.createFailure(this.parentTask.url) : AutoPlayResult.Companion.createSuccess(this.parentTask.url, this.videoUrl);
                // Stored in onPostExecute, so storing and listener callbacks happen on the
                // main thread.
                this.result = result;
                return Deobfuscator$sources$Release.a(-281334213737588L);
            }

            @Override
            protected final void onPostExecute(Object obj) {
                if (this.result != null) {
                    this.parentTask.owner.storeResult(this.result);
                }
            }
        }
    }

    public AutoPlayManagerImpl(DeviceManager deviceManager, ProductManager productManager, RemoteConfig remoteConfig, VideoManagerImpl videoManager, YoutubeBlackApi youtubeBlackApi) {
        this.deviceManager = deviceManager;
        this.productManager = productManager;
        this.remoteConfig = remoteConfig;
        this.videoManager = videoManager;
        this.youtubeBlackApi = youtubeBlackApi;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public AutoPlayResult getResult(String url) {
        // A URL that was never requested yields a fresh idle result that is not stored, so
        // repeated calls return new objects.
        if (!this.results.containsKey(url)) {
            return AutoPlayResult.Companion.createIdle(url);
        }
        AutoPlayResult result = results.get(url);
        // A key mapped to null is treated as an error; throw null raises a NullPointerException
        // even if throwNpe returns.
        if (result == null) {
            StringUtils2.throwNpe();
            throw null;
        }
        return result;
    }

    @Override
    public void addListener(AutoPlayListener listener) {
        // Duplicate registrations are ignored, so each listener is notified once per event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public boolean isAutoPlayAllowed() {
        // A suspended device allows auto-play before any config or product check is made.
        if (deviceManager.isSuspended()) {
            return true;
        }
        boolean betaChannel = this.remoteConfig.isBetaChannel();
        boolean productAvailable = this.productManager.isAvailable();
        // Reads as (beta && available) || !limited. Example: beta channel with product available
        // gives true; otherwise the result is true only when auto-play is not limited.
        return betaChannel && productAvailable || !this.remoteConfig.isAutoPlayLimited();
    }

    @Override
    public void removeListener(AutoPlayListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void requestAutoPlay(String url) {
        // A URL already LOADING or LOADED is ignored, so a second request while the first task
        // runs starts nothing; idle or any other kind starts a new lookup.
        AutoPlayResult.ResultKind kind = getResult(url).getKind();
        if (kind == AutoPlayResult.ResultKind.LOADING || kind == AutoPlayResult.ResultKind.LOADED) {
            return;
        }
        // The LOADING result is stored and announced before the task starts, which is what the
        // duplicate check above relies on.
        storeResult(AutoPlayResult.Companion.createLoading(url));
        new AutoPlayLoadTask(this, url, null).execute();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Every listener is called even when the value did not change.
        for (AutoPlayListener listener : this.listeners) {
            listener.onEnabledChanged();
        }
    }

    /**
     * Replaces any earlier result with the same id and notifies all listeners with that id;
     * listeners must not add or remove listeners inside the callback, because the for-each loop
     * over the ArrayList would throw ConcurrentModificationException.
     */
    public final void storeResult(AutoPlayResult result) {
        String uid = result.getId();
        results.put(uid, result);
        for (AutoPlayListener listener : listeners) {
            listener.onResultReady(uid);
        }
    }
}
