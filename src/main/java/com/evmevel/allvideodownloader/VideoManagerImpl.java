/*
 * Loads video metadata for URLs from a repository cache, falling back to an HTTP lookup, and tells
 * registered listeners when a lookup finishes. getVideoOrQueue returns a cached video at once, or
 * starts a background thread for an unqueued URL and returns a Video1 built from the URL and fixed
 * values. That thread runs fetchAndNotify, which fetches and then passes the result to
 * notifyListeners. notifyListeners moves itself to the main thread, clears the URL from the
 * pending list and calls each listener. All state is static and set by the constructor, so an
 * instance must exist before any static method is used.
 */
package com.evmevel.allvideodownloader;

import android.net.Uri;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class VideoManagerImpl{
    /**
     * The repository, client and poster are null until the constructor runs; a later instance
     * replaces them for every caller.
     */
    private static VideoRepository repository;
    private static OkHttpClient httpClient;
    private static MainThreadPost mainThreadPost;
    /**
     * Guarded by synchronizing on the list itself.
     */
    private static final List<VideoManagerListener> listeners = new ArrayList<>();
    /**
     * URLs with a fetch in progress; guarded by synchronizing on this list.
     */
    private static final List<String> pendingUrls = new ArrayList<>();

    public static final  class VideoFetchTask implements Runnable {
        public final String url;

        public VideoFetchTask(String str) {
            this.url = str;
        }

        @Override
        public final void run() {
            VideoManagerImpl.fetchAndNotify(this.url);
        }
    }

    public static final  class VideoNotifyTask implements Runnable {
        public final Video1 video;
        public final String url;

        public VideoNotifyTask(String str, Video1 video) {
            this.url = str;
            this.video = video;
        }

        @Override
        public final void run() {
            VideoManagerImpl.notifyListeners(this.url, this.video);
        }
    }

    /**
     * Passes each dependency to Checks.checkNotNull, then writes them into the shared static
     * fields.
     */
    VideoManagerImpl(VideoRepository videoRepository, OkHttpClient okHttpClient, MainThreadPost mainThreadPost2) {
        Checks.checkNotNull(videoRepository);
        Checks.checkNotNull(okHttpClient);
        Checks.checkNotNull(mainThreadPost2);
        VideoManagerImpl.repository = videoRepository;
        httpClient = okHttpClient;
        mainThreadPost = mainThreadPost2;
    }

    public static void notifyListeners(String str, Video1 video) {
        // Off the main thread the call re-posts itself with no delay and returns, so listeners are
        // only called on the main thread.
        if (!mainThreadPost.isOnMainThread()) {
            mainThreadPost.post(new VideoNotifyTask(str, video), 0L);
            return;
        }
        synchronized (pendingUrls) {
            // Removing the URL before notifying lets a later getVideoOrQueue for the same URL
            // queue a new fetch if the video is still not cached.
            pendingUrls.remove(str);
        }
        List<VideoManagerListener> list = listeners;
        synchronized (list) {
            // Listeners are called in the order they were added, with the list lock held.
            Iterator<VideoManagerListener> it = list.iterator();
            while (it.hasNext()) {
                it.next().onVideoLoaded(str, video);
            }
        }
    }

    /**
     * For an uncached URL there are three cases, each returning a Video1 made from the URL, fixed
     * strings and -1. A URL already pending starts no new work. With more than four pending, the
     * URL is not queued. Otherwise it is added and a new thread is started. For example, with 4
     * pending a fifth URL is fetched, but with 5 pending a sixth is refused.
     */
    public static Video1 getVideoOrQueue(String str) {
        Video1 video;
        Checks.checkNotNull(str);
        Video1 video2 = repository.get(str);
        if (video2 != null) {
            return video2;
        }
        // The check and the add happen under one lock, so two callers asking for the same URL
        // cannot both start a thread.
        synchronized (pendingUrls) {
            if (!pendingUrls.contains(str)) {
                if (pendingUrls.size() > 4) {
                    video = new Video1(str, str, Deobfuscator$sources$Release.getString(-414959236250740L), Deobfuscator$sources$Release.getString(-414946351348852L), Deobfuscator$sources$Release.getString(-414950646316148L), -1L, Deobfuscator$sources$Release.getString(-414972121152628L), false);
                } else {
                    pendingUrls.add(str);
                    new Thread(new VideoFetchTask(str)).start();
                    video = new Video1(str, str, Deobfuscator$sources$Release.getString(-414976416119924L), Deobfuscator$sources$Release.getString(-414963531218036L), Deobfuscator$sources$Release.getString(-414967826185332L), -1L, Deobfuscator$sources$Release.getString(-414989301021812L), false);
                }
            } else {
                video = new Video1(str, str, Deobfuscator$sources$Release.getString(-414942056381556L), Deobfuscator$sources$Release.getString(-414929171479668L), Deobfuscator$sources$Release.getString(-414933466446964L), -1L, Deobfuscator$sources$Release.getString(-414954941283444L), false);
            }
        }
        return video;
    }

    /**
     * A cache hit returns at once. Otherwise execute() blocks for the HTTP call, which is why
     * getVideoOrQueue runs this on a new thread. An IOException from the call returns a Video1 of
     * fixed values; any other throwable returns null. A missing or unparsable body returns another
     * fixed Video1 that is not cached. An IOException while reading returns a third fixed Video1.
     * Any other throwable while reading returns whatever video holds at that point.
     */
    public static Video1 fetchVideo(String str) {
        Checks.checkNotNull(str);
        Video1 video2 = repository.get(str);
        if (video2 != null) {
            return video2;
        }
        Response execute;
        try {
            // The api secret and the requested url, encoded, go into the request URL. The api key is
            // sent as a header.
            execute = httpClient.newCall(new Request.Builder().url(Deobfuscator$sources$Release.getString(-414993595989108L) + Constants.getApiSecret() + Deobfuscator$sources$Release.getString(-414070178020468L) + Uri.encode(str)).header(Deobfuscator$sources$Release.getString(-413992868609140L), Constants.getApiKey()).build()).execute();
        } catch (IOException e) {
            // No response exists yet, so both arguments are null.
            NetworkManagerImpl.closer.closeQuietly(null, null);
            return new Video1(str, str, Deobfuscator$sources$Release.getString(-414194732072052L), Deobfuscator$sources$Release.getString(-414216206908532L), Deobfuscator$sources$Release.getString(-414220501875828L), -1L, Deobfuscator$sources$Release.getString(-414207616973940L), false);
        } catch (Throwable t) {
            // Any other failure yields no video
            NetworkManagerImpl.closer.closeQuietly(null, null);
            return null;
        }
        Video1 video = null;
        try {
            ResponseBody body = execute.body();
            if (body != null) {
                video = VideoUtils.parseVideo(str, body.string());
                // Only a successfully parsed video is stored, so a failed lookup goes to the
                // network again on the next request.
                if (video != null) {
                    repository.put(video);
                    NetworkManagerImpl.closer.closeQuietly(body, execute);
                    return video;
                }
            }
            NetworkManagerImpl.closer.closeQuietly(body, execute);
            return new Video1(str, str, Deobfuscator$sources$Release.getString(-414022933380212L), Deobfuscator$sources$Release.getString(-414181847170164L), Deobfuscator$sources$Release.getString(-414186142137460L), -1L, Deobfuscator$sources$Release.getString(-414173257235572L), false);
        } catch (IOException e) {
            NetworkManagerImpl.closer.closeQuietly(null, execute);
            return new Video1(str, str, Deobfuscator$sources$Release.getString(-414177552202868L), Deobfuscator$sources$Release.getString(-414199027039348L), Deobfuscator$sources$Release.getString(-414203322006644L), -1L, Deobfuscator$sources$Release.getString(-414190437104756L), false);
        } catch (Throwable t) {
            NetworkManagerImpl.closer.closeQuietly(null, execute);
            NetworkManagerImpl.closer.closeQuietly(null, null);
            return video;
        }
    }

    /**
     * Returns true only when the listener was registered.
     */
    public static boolean removeListener(VideoManagerListener videoManagerListener) {
        List<VideoManagerListener> list = listeners;
        synchronized (list) {
            return list.remove(videoManagerListener);
        }
    }

    public static boolean addListener(VideoManagerListener videoManagerListener) {
        List<VideoManagerListener> list = listeners;
        synchronized (list) {
            // A listener already present is not added twice, and the call returns false.
            return list.contains(videoManagerListener) ? false : list.add(videoManagerListener);
        }
    }

    /**
     * Runs on the fetch thread. Even a null result from an unexpected failure is delivered, which
     * also clears the pending entry, so listeners must accept a null video.
     */
    public static void fetchAndNotify(String str) {
        notifyListeners(str, fetchVideo(str));
    }
}
