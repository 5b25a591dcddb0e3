/*
 * Keeps one result per playlist id and fetches each playlist's videos over HTTP with OkHttp. load
 * marks every requested id as loading and tells listeners at once. It then starts a background
 * task that fetches the ids one after another through fetchVideos and starts one small task per
 * playlist; that task stores the result, hands the videos to the repository and tells listeners
 * again. Listeners read the stored entry back through getResult. The results map is guarded by its
 * own lock and the listener list by a second one.
 */
package com.evmevel.allvideodownloader;

import android.os.AsyncTask;

import androidx.annotation.NonNull;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class YoutubePlaylistManagerOkHttp implements YoutubePlaylistManager {

    @NonNull
    private final OkHttpClient client;

    @NonNull
    private final ArrayList<Listener> listeners = new ArrayList<>();

    @NonNull
    public final VideoRepository repository;
    @NonNull
    private static final String headerValue = Constants.getApiKey();

    @NonNull
    public final HashMap<String, YoutubePlaylistResult> results = new HashMap<>();

    public YoutubePlaylistManagerOkHttp (@NonNull OkHttpClient client,
                                         @NonNull VideoRepository repository) {

        this.client = client;
        this.repository = repository;
    }
    @NonNull
    private String buildUrl(@NonNull String playlistId) {
        // The URL is a constant prefix, then the API secret, then a second constant, with the
        // playlist id appended last.
        return Deobfuscator$sources$Release.a(-1921440490159220L) + Constants.getApiSecret()
                + Deobfuscator$sources$Release.a(-1921633763687540L) + playlistId;
    }

    @Override
    public final void removeListener(@NonNull Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public final void addListener(@NonNull Listener listener) {
        // Adding a listener that is already registered does nothing, so it is told once per
        // update.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    @NonNull
    public final YoutubePlaylistResult getResult(@NonNull String playlistId) {
        // An unknown id and a stored entry with no videos both give a fresh empty result. Loading
        // entries also carry an empty list; they are answered as they are.
        synchronized (results) {
            if (!results.containsKey(playlistId)) {
                return YoutubePlaylistResult.FACTORY.createEmpty(playlistId);
            }
            YoutubePlaylistResult result = results.get(playlistId);
            // A failed or empty fetch is stored through createWithVideos with an empty list, so
            // unless that entry equals the loading entry for the id, it comes back here as a fresh
            // createEmpty result.
            if (result.getVideos() != null && result.getVideos().size() == 0 && !result.equals(YoutubePlaylistResult.FACTORY.createLoading(playlistId))) {
                return YoutubePlaylistResult.FACTORY.createEmpty(playlistId);
            }
            return result;
        }
    }

    @Override
    public final void load(@NonNull List<String> playlistIds) {
        // Listeners are told while this lock is held; a listener that calls getResult on the same
        // thread re-enters it, since Java monitors are reentrant.
        synchronized (results) {
            for (String id : playlistIds) {
                results.put(id, YoutubePlaylistResult.FACTORY.createLoading(id));
                notifyListeners(id);
            }
        }

        // The fetch starts only after the lock is released, so the loading entries are already
        // visible to readers.
        new FetchPlaylistsTask(this, playlistIds, null).execute();
    }

    @NonNull
    public final List<Object> fetchVideos(@NonNull String playlistId) {
        String url = buildUrl(playlistId);

        ArrayList<Object> videos = new ArrayList<>();

        // Both start as null so the finally block can close whatever was opened, even when the
        // call throws before the body is read.
        Response response = null;
        ResponseBody body = null;

        try {
            response = this.client.newCall((new Request.Builder()).url(url)
                    .header(Deobfuscator$sources$Release.a(-1921565044210804L), headerValue).build()).execute();
            body = response.body();
            if (body == null) {
                StringUtils2.throwNpe();
            }
            // The whole body is read as one string and parsed into the playlist's videos.
            List<Video1> items = YoutubePlaylistUtils.parseInitialVideos(body.string());
            Objects.requireNonNull(items);
            videos.addAll(items);
        } catch (Throwable e) {
            // a failed request or parse leaves the list empty
        } finally {
            // Runs on success and on failure alike, closing the body and the response.
            ResponseCloser.INSTANCE.close(body, response);
        }

        return videos;
    }

    public final void notifyListeners(@NonNull String playlistId) {
        synchronized (this.listeners) {
            // A copy, so a listener may remove itself while being told.
            ArrayList listeners = new ArrayList<>(this.listeners);

            for (int i = 0; i < listeners.size(); ++i) {
                ((Listener) listeners.get(i)).onUpdate(playlistId);
            }

        }
    }

    /**
     * Background task for one load call, which fetches each requested id in turn on its worker
     * thread.
     */
    static final class FetchPlaylistsTask extends AsyncTask {

        final YoutubePlaylistManagerOkHttp manager;
        final List playlistIds;

        @Override
        public final Object doInBackground(Object[] params) {
            if (stage == 0) {
                Iterator iterator = playlistIds.iterator();

                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    String playlistId = (String) item;
                    // Each fetch blocks this worker until its request finishes, so playlists are
                    // fetched in list order, one at a time.
                    List videos = this.manager.fetchVideos(playlistId);

                    if (videos != null) {
                        // Storing is handed to a separate task per playlist so that listeners are
                        // told from its onPostExecute as soon as that playlist is ready.
                        new FetchPlaylistTask(this, playlistId, videos, null).execute();
                    }
                }
                return Deobfuscator$sources$Release.a(-1921419015322740L);
            } else {
                return null;
            }
        }

        /**
         * At its default of 0 it selects the fetching branch of doInBackground.
         */
        int stage;

        /**
         * The third argument is not used.
         */
        FetchPlaylistsTask(YoutubePlaylistManagerOkHttp manager, List playlistIds, Object unused) {
            this.manager = manager;
            this.playlistIds = playlistIds;
        }

        /**
         * Stores one playlist's fetched videos and then notifies listeners for that id.
         */
        static final class FetchPlaylistTask extends AsyncTask {
            @Override
            public final Object doInBackground(Object[] params) {
                if (stage == 0) {
                    synchronized (parent.manager.results) {
                        // createWithVideos copies the fetched list into its own ArrayList.
                        parent.manager.results.put(playlistId, YoutubePlaylistResult.FACTORY.createWithVideos(playlistId, videos));
                    }
                    // The repository write happens outside the results lock, so readers of results
                    // do not wait on it.
                    parent.manager.repository.putAll(videos);
                    return Deobfuscator$sources$Release.a(-1921414720355444L);
                } else {
                    return null;
                }
            }

            @Override
            protected final void onPostExecute(Object result) {
                // Listeners are told on the main thread.
                parent.manager.notifyListeners(playlistId);
            }

            final FetchPlaylistsTask parent;
            final String playlistId;
            final List videos;
            int stage;

            FetchPlaylistTask(FetchPlaylistsTask parent, String playlistId, List videos, Object unused) {
                this.parent = parent;
                this.playlistId = playlistId;
                this.videos = videos;
            }
        }
    }
}
