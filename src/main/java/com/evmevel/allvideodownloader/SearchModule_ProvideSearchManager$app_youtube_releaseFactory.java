/*
 * Builds a SearchManager from a SearchModule plus a YApp, a YoutubeSuggestionApi and a
 * VideoRepository, all captured at construction. create only wraps the constructor. get hands the
 * stored objects to the static provideSearchManager, which calls createSearchManager on the
 * module. Nothing is cached here, so each get call yields whatever that module method returns.
 */
package com.evmevel.allvideodownloader;

public final class SearchModule_ProvideSearchManager$app_youtube_releaseFactory {
    private final SearchModule module;
    private final VideoRepository repositoryProvider;
    private final YoutubeSuggestionApi suggestionApiProvider;
    private final YApp youtubeProvider;

    /**
     * Arguments arrive in the order module, YApp, suggestion API, repository, which differs from
     * the field declaration order, so callers must follow this parameter order.
     */
    public SearchModule_ProvideSearchManager$app_youtube_releaseFactory(SearchModule searchModule, YApp provider, YoutubeSuggestionApi provider2, VideoRepository provider3) {
        this.module = searchModule;
        this.youtubeProvider = provider;
        this.suggestionApiProvider = provider2;
        this.repositoryProvider = provider3;
    }

    public static SearchModule_ProvideSearchManager$app_youtube_releaseFactory create(SearchModule searchModule, YApp provider, YoutubeSuggestionApi provider2, VideoRepository provider3) {
        return new SearchModule_ProvideSearchManager$app_youtube_releaseFactory(searchModule, provider, provider2, provider3);
    }

    public static SearchManager provideSearchManager(SearchModule searchModule, YApp youtubeApp, YoutubeSuggestionApi youtubeSuggestionApi, VideoRepository videoRepository) {
        return searchModule.createSearchManager(youtubeApp, youtubeSuggestionApi, videoRepository);
    }

    public SearchManager get() {
        return provideSearchManager(this.module, this.youtubeProvider, this.suggestionApiProvider, this.repositoryProvider);
    }
}
