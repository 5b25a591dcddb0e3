/*
 * Stores a FavoriteModule, a YApp and a VideoRepository and passes them to
 * FavoriteModule.createFavoriteManager. get does this on every call, so each call builds a new
 * FavoriteManagerImpl, and each one starts its own load task.
 */
package com.evmevel.allvideodownloader;

public final class FavoriteModule_ProvideFavoriteManager$app_youtube_releaseFactory {
    private final YApp app;
    private final VideoRepository repository;
    private final FavoriteModule module;

    public FavoriteModule_ProvideFavoriteManager$app_youtube_releaseFactory(FavoriteModule module, YApp app, VideoRepository repository) {
        this.module = module;
        this.app = app;
        this.repository = repository;
    }

    public static FavoriteModule_ProvideFavoriteManager$app_youtube_releaseFactory create(FavoriteModule module, YApp app,
            VideoRepository repository) {
        return new FavoriteModule_ProvideFavoriteManager$app_youtube_releaseFactory(module, app, repository);
    }

    /**
     * Static form that needs no factory instance.
     */
    public static FavoriteManager provideFavoriteManager(FavoriteModule module, YApp app, VideoRepository repository) {
        return module.createFavoriteManager(app, repository);
    }

    public FavoriteManager get() {
        return provideFavoriteManager(module, app, repository);
    }
}
