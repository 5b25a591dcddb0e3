/*
 * Yields a YoutubeSuggestionApi by asking the SearchModule held since construction to run
 * createSuggestionApi. create wraps the constructor, and get forwards to the static
 * provideYoutubeSuggestionApi, which can also be called directly with any module. No result is
 * kept between calls.
 */
package com.evmevel.allvideodownloader;

public final class SearchModule_ProvideYoutubeSuggestionApi$app_youtube_releaseFactory {
    private final SearchModule module;

    public SearchModule_ProvideYoutubeSuggestionApi$app_youtube_releaseFactory(SearchModule searchModule) {
        this.module = searchModule;
    }

    public static SearchModule_ProvideYoutubeSuggestionApi$app_youtube_releaseFactory create(SearchModule searchModule) {
        return new SearchModule_ProvideYoutubeSuggestionApi$app_youtube_releaseFactory(searchModule);
    }

    public static YoutubeSuggestionApi provideYoutubeSuggestionApi(SearchModule searchModule) {
        return searchModule.createSuggestionApi();
    }

    public YoutubeSuggestionApi get() {
        return provideYoutubeSuggestionApi(this.module);
    }
}
