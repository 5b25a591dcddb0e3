/*
 * Factory holding a module and an app. Each get() calls providePlaylistRepository, which restores
 * the database file and builds a new repository and Room database every time.
 */
package com.evmevel.allvideodownloader;

public final class PlaylistModule_ProvidePlaylistRepositoryFactory {
    private final YApp app;
    private final PlaylistModule module;

    public PlaylistModule_ProvidePlaylistRepositoryFactory(PlaylistModule module, YApp app) {
        this.module = module;
        this.app = app;
    }

    public static PlaylistModule_ProvidePlaylistRepositoryFactory create(PlaylistModule module, YApp app) {
        return new PlaylistModule_ProvidePlaylistRepositoryFactory(module, app);
    }

    public static PlaylistRepository providePlaylistRepository(PlaylistModule instance, YApp app) {
        return instance.providePlaylistRepository(app);
    }

    /**
     * A caller that needs one shared repository has to call this only once and keep the result.
     */
    public PlaylistRepository get() {
        return providePlaylistRepository(this.module, this.app);
    }
}
