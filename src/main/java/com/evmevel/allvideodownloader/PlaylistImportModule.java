/*
 * Builds the import manager from the given repositories and the shared OkHttp client taken from
 * ApplicationGraph.
 */
package com.evmevel.allvideodownloader;

public final class PlaylistImportModule {
    public final PlaylistImportManager providePlaylistImportManager(PlaylistRepository repository, VideoRepository videoRepository) {
        return new PlaylistImportManagerImpl(ApplicationGraph.provider.provideOkHttpClient(), repository, videoRepository);
    }
}
