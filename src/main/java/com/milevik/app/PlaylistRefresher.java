/*
 * Builds a list of video ids when a completion is signalled. onCompleted starts one background
 * thread unless a refresh is already marked running. That thread fetches playlists and searches
 * for videos for each entry. Each query joins the entry's owner name, a decoded separator and its
 * target id. Video ids come from results that are MediaExtras and are collected in order. The
 * whole list goes to the result sink. The running flag is set before the thread starts and is
 * cleared again in RefreshTask's finally block.
 */
package com.milevik.app;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.core.CompletionListener;
import app.core.DataSource;
import app.core.TrackGroup;
import app.strings.StringDecoder;

import org.json.JSONObject;

public final class PlaylistRefresher implements CompletionListener {

    public boolean running;

    public final PlaylistRepository playlistRepository;

    public final ResultSink resultSink;

    public final SearchService videoRepository;

    public PlaylistRefresher(PlaylistRepository playlistRepository, SearchService videoRepository, ResultSink resultSink) {
        this.playlistRepository = playlistRepository;
        this.videoRepository = videoRepository;
        this.resultSink = resultSink;
    }

    @Override
    public void onCompleted() {
        // Setting the flag here, before the thread starts, makes a second onCompleted during a
        // refresh do nothing.
        if (!this.running) {
            this.running = true;
            (new Thread(new RefreshTask(this))).start();
        }

    }

    public final void loadVideos() {
        this.running = true;

        // If the fetch returns null, nothing is sent to the sink; the flag is still cleared by
        // RefreshTask.
        JSONObject playlists = PlaylistRepository.DefaultImpls.fetchPlaylists$default(playlistRepository, null, 1, null);
        if (playlists != null) {
            PlaylistResponse response = PlaylistResponse.Companion.parse(playlists);
            List entries = response.getEntries();
            ArrayList trackIds = new ArrayList();
            Iterator entryIterator = entries.iterator();

            while (entryIterator.hasNext()) {
                PlaylistResponse.PlaylistEntry entry = (PlaylistResponse.PlaylistEntry) entryIterator.next();
                // The search returns a TrackGroup, and a null result simply contributes no ids for
                // this entry.
                TrackGroup videos = SearchService.DefaultImpls.search$default(this.videoRepository, entry.getOwnerName() + StringDecoder.decode(-2719006774564392L) + entry.getTarget().getId(), 0, null, null, null, null, 62, null);
                if (videos != null) {
                    List videoEntries = videos.getEntries();
                    Iterator videoIterator = videoEntries.iterator();

                    while (videoIterator.hasNext()) {
                        DataSource source = (DataSource) videoIterator.next();
                        // Entries that are not MediaExtras are skipped, so an entry can contribute
                        // anything from zero to all of its videos.
                        if (source instanceof MediaExtras) {
                            trackIds.add(((MediaExtras) source).getVideoId());
                        }
                    }
                }
            }

            // The sink can receive an empty list when no search produced MediaExtras entries.
            this.resultSink.accept(trackIds);
            this.running = false;
        }
    }

    public static final class RefreshTask implements Runnable {
        public final PlaylistRefresher refresher;

        public RefreshTask(PlaylistRefresher refresher) {
            this.refresher = refresher;
        }

        @Override
        public final void run() {
            try {
                this.refresher.loadVideos();
            } finally {
                // The flag is reset even when loadVideos throws, so a later onCompleted can start
                // a new refresh.
                this.refresher.running = false;
            }
        }
    }
}
