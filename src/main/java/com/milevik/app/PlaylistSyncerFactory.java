/*
 * Creates PlaylistRefresher instances typed as CompletionListener, either from given collaborators
 * or from AppSettings.store, with the playlist repository made by ApiFactory over the settings'
 * OkHttp client.
 */
package com.milevik.app;

import app.core.ApiFactory;
import app.core.CompletionListener;

import okhttp3.OkHttpClient;

public final class PlaylistSyncerFactory {
    public final CompletionListener createSyncer(PlaylistRepository repository,
                       SearchService videoRepository, ResultSink resultSink) {
        return new PlaylistRefresher(repository, videoRepository, resultSink);
    }

    public final CompletionListener createDefaultSyncer() {
        AppSettings.SettingsStore appSettings = AppSettings.store;
        OkHttpClient api = appSettings.getHttpClient();
        // Each call builds a new repository, so every default syncer gets its own.
        PlaylistRepository playlistRepository = new ApiFactory().createApi(api);
        SearchService videoRepository = appSettings.getSearchService();
        ResultSink resultSink = appSettings.getResultSink();
        return this.createSyncer(playlistRepository, videoRepository, resultSink);
    }
}
