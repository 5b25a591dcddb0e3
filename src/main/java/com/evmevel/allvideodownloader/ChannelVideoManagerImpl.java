/*
 * Keeps the latest ChannelVideoResult for each channel id and calls every listener whenever a
 * result is stored. A fetch first stores a loading result, then runs an AsyncTask that asks
 * YoutubeBlackApi for the channel's videos in doInBackground. If the response is null, a second
 * task stores an error result in its onPostExecute. Otherwise the videos are mapped and put into
 * the video repository, and a task stores a success result in its onPostExecute. AsyncTask runs
 * onPostExecute on the main thread, so the final store and the listener calls happen there.
 */
package com.evmevel.allvideodownloader;

import android.os.AsyncTask;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class ChannelVideoManagerImpl implements ChannelVideoManager {

    public final YoutubeBlackApi api;
    public final VideoRepository videoRepository;
    private final ArrayList<VideoListener> listeners;
    private final HashMap<String, ChannelVideoResult> results;

    @Override
    public ChannelVideoResult getResult (String channelId) {
        // A channel that was never fetched gets a new empty result with status 0, which is not
        // added to the map.
        if (!this.results.containsKey(channelId)) {
            return ChannelVideoResult.factory.createEmpty(channelId);
        } else {
            ChannelVideoResult result = this.results.get(channelId);
            Objects.requireNonNull(result);
            return result;
        }
    }

    @Override
    public void fetchVideos (String channelId) {
        // The loading result is stored, and listeners are called, synchronously, before the
        // background task starts.
        this.putResult(ChannelVideoResult.factory.createLoading(channelId));
        new ChannelVideoManagerImpl.FetchVideosTask(this, channelId).execute();
    }

    @Override
    public void addListener (VideoListener listener) {
        if (!this.listeners.contains(listener))
            this.listeners.add(listener);
    }

    @Override
    public void removeListener (VideoListener listener) {
        this.listeners.remove(listener);
    }

    public final void putResult (ChannelVideoResult result) {
        this.results.put(result.getChannelId(), result);
        this.notifyListeners();
    }

    private final void notifyListeners () {
        // Listeners are called in the order they were added, and every stored result notifies all
        // of them.
        for (int i = 0; i < this.listeners.size(); i++) {
            listeners.get(i).onVideosChanged();
        }
    }

    public ChannelVideoManagerImpl (YoutubeBlackApi api, VideoRepository videoRepository) {
        listeners = new ArrayList<>();
        results = new HashMap<>();
        this.api = api;
        this.videoRepository = videoRepository;
    }

    static final class FetchVideosTask extends AsyncTask {

        // Never changed; work is only done while it is 0.
        int state;

        @Override
        public final Object doInBackground (Object[] object) {
            if (this.state == 0) {
                YoutubeBlackApiChannelVideos channelVideos = YoutubeBlackApi.DefaultImpls.getChannelVideos(this.manager.api, this.channelId, false, 2, (Object) null);
                // A null response counts as a failure, so the error result replaces the loading
                // one.
                if (channelVideos == null) {
                    new ChannelVideoManagerImpl.FetchVideosTask.ReportErrorTask(this).execute();
                    return Deobfuscator$sources$Release.a(-16446400724084L);
                }

                List<Video1> videos = Video1.MAPPER.toVideos(channelVideos.getVideos());
                // The videos reach the shared repository on the background thread, before the
                // success result is published.
                this.manager.videoRepository.putAll(videos);
                (new ChannelVideoManagerImpl.FetchVideosTask.StoreVideosTask(this, videos)).execute();

                return Deobfuscator$sources$Release.a(-16467875560564L);
            } else {
                return null;
            }
        }

        FetchVideosTask (ChannelVideoManagerImpl manager, String channelId) {
            super();
            this.manager = manager;
            this.channelId = channelId;
        }

        final ChannelVideoManagerImpl manager;
        final String channelId;

        static final class StoreVideosTask extends AsyncTask {

            int state;

            @Override
            public final Object doInBackground (Object[] object) {
                if (this.state == 0) {
                    return Deobfuscator$sources$Release.a(-16442105756788L);
                } else {
                    return null;
                }
            }

            // Published on the main thread, where listeners update views.
            @Override
            protected final void onPostExecute (Object result) {
                // createSuccess copies the list, so the stored result does not share this task's
                // list.
                this.parent.manager.putResult( ChannelVideoResult.factory.createSuccess( this.parent.channelId, videos));
            }

            StoreVideosTask (ChannelVideoManagerImpl.FetchVideosTask fetchVideosTask, List videos) {
                this.parent = fetchVideosTask;
                this.videos = videos;
            }

            final ChannelVideoManagerImpl.FetchVideosTask parent;
            final List videos;
        }

        static final class ReportErrorTask extends AsyncTask {

            int state;

            @Override
            public final Object doInBackground (Object[] object) {
                if (this.state == 0) {
                    return Deobfuscator$sources$Release.a(-16454990658676L);
                }
                return null;
            }

            // Published on the main thread, where listeners update views.
            @Override
            protected final void onPostExecute (Object result) {
                // The error result has status 3 and an empty video list.
                this.parent.manager.putResult(ChannelVideoResult.factory.createError( this.parent.channelId));
            }

            ReportErrorTask (ChannelVideoManagerImpl.FetchVideosTask fetchVideosTask) {
                this.parent = fetchVideosTask;
            }

            final ChannelVideoManagerImpl.FetchVideosTask parent;
        }
    }
}
