/*
 * Supplies a VideoRepository from the module and app captured at creation. Each get() calls
 * provideVideoRepository again, which builds a new Room database object and a new repository
 * instead of returning a shared one.
 */
package com.evmevel.allvideodownloader;

public final class VideoModule_ProvideVideoRepositoryFactory {
    private final YApp app;
    private final VideoModule module;

    public VideoModule_ProvideVideoRepositoryFactory(VideoModule videoModule, YApp yApp) {
        this.module = videoModule;
        this.app = yApp;
    }

    public static VideoModule_ProvideVideoRepositoryFactory create(VideoModule videoModule, YApp yApp) {
        return new VideoModule_ProvideVideoRepositoryFactory(videoModule, yApp);
    }

    public static VideoRepository provideVideoRepository(VideoModule videoModule, YApp yApp) {
        return videoModule.provideVideoRepository(yApp);
    }

    public VideoRepository get() {
        return provideVideoRepository(this.module, this.app);
    }
}
