/*
 * Supplies a VideoManagerImpl from the module and repository captured at creation. Each get()
 * calls provideVideoManager again and builds a new manager. Because the manager's fields are
 * static, the dependencies of the most recent one are the ones every static call uses.
 */
package com.evmevel.allvideodownloader;

public final class VideoModule_ProvideGetMetadataManagerFactory {
    private final VideoModule module;
    private final VideoRepository repository;

    public VideoModule_ProvideGetMetadataManagerFactory(VideoModule videoModule, VideoRepository videoRepository) {
        this.module = videoModule;
        this.repository = videoRepository;
    }

    public static VideoModule_ProvideGetMetadataManagerFactory create(VideoModule videoModule, VideoRepository videoRepository) {
        return new VideoModule_ProvideGetMetadataManagerFactory(videoModule, videoRepository);
    }

    public static VideoManagerImpl provideMetadataManager(VideoModule videoModule, VideoRepository videoRepository) {
        return videoModule.provideVideoManager(videoRepository);
    }

    public VideoManagerImpl get() {
        return provideMetadataManager(this.module, this.repository);
    }
}
