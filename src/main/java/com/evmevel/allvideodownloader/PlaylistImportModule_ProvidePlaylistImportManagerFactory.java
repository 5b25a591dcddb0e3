/*
 * Factory that holds a module and both repositories, and asks the module for an import manager on
 * each get(). The static providePlaylistImportManager lets callers use a module directly without
 * creating a factory.
 */
package com.evmevel.allvideodownloader;

public final class PlaylistImportModule_ProvidePlaylistImportManagerFactory {
    private final PlaylistImportModule module;
    private final PlaylistRepository repository;
    private final VideoRepository videoRepository;

    public PlaylistImportModule_ProvidePlaylistImportManagerFactory(PlaylistImportModule module, PlaylistRepository repository, VideoRepository videoRepository) {
        this.module = module;
        this.repository = repository;
        this.videoRepository = videoRepository;
    }

    public static PlaylistImportModule_ProvidePlaylistImportManagerFactory create(PlaylistImportModule module, PlaylistRepository repository, VideoRepository videoRepository) {
        return new PlaylistImportModule_ProvidePlaylistImportManagerFactory(module, repository, videoRepository);
    }

    public static PlaylistImportManager providePlaylistImportManager(PlaylistImportModule instance, PlaylistRepository repository, VideoRepository videoRepository) {
        return instance.providePlaylistImportManager(repository, videoRepository);
    }

    /**
     * Not cached: each call creates a separate PlaylistImportManagerImpl with its own client
     * reference.
     */
    public PlaylistImportManager get() {
        return providePlaylistImportManager(this.module, this.repository, this.videoRepository);
    }
}
