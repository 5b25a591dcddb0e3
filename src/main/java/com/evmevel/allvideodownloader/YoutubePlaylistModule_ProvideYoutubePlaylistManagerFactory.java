/*
 * Provider that builds a YoutubePlaylistManager from a module and a repository fixed at creation.
 * create and the constructor only store those two values. Each get call goes through
 * provideManager to the module's createPlaylistManager, which makes a new manager every time, so
 * two get calls return two separate managers with separate result maps and listener lists.
 */
package com.evmevel.allvideodownloader;

public final class YoutubePlaylistModule_ProvideYoutubePlaylistManagerFactory {
    public YoutubePlaylistModule_ProvideYoutubePlaylistManagerFactory(YoutubePlaylistModule module, VideoRepository repository) {
        this.module = module;
        this.repository = repository;
    }

    public YoutubePlaylistManager get() {
        return com.evmevel.allvideodownloader.YoutubePlaylistModule_ProvideYoutubePlaylistManagerFactory.provideManager(module, repository);
    }

    public static com.evmevel.allvideodownloader.YoutubePlaylistModule_ProvideYoutubePlaylistManagerFactory create(
            YoutubePlaylistModule module, VideoRepository repository) {
        return new com.evmevel.allvideodownloader.YoutubePlaylistModule_ProvideYoutubePlaylistManagerFactory(module, repository);
    }

    public static YoutubePlaylistManager provideManager(YoutubePlaylistModule instance, VideoRepository repository) {
        return instance.createPlaylistManager(repository);
    }

    private final YoutubePlaylistModule module;
    private final VideoRepository repository;
}
