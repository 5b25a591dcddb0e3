/*
 * Builds the search services. The search manager is a SearchManagerImpl over a private (mode 0)
 * SharedPreferences file, using the main-thread poster, channel repository and search API from the
 * application graph. The suggestion API is backed by the graph's OkHttp client.
 */
package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public final class SearchModule {
   public final SearchManager createSearchManager(YApp app, YoutubeSuggestionApi suggestionApi, VideoRepository videoRepository) {
      return new SearchManagerImpl(ApplicationGraph.provider.getMainThreadPost(), app.getSharedPreferences(Deobfuscator$sources$Release.getString(-451273184738420L), 0), suggestionApi, videoRepository, ApplicationGraph.provider.provideChannelRepository(), ApplicationGraph.provider.provideYoutubeBlackApi());
   }

   public final YoutubeSuggestionApi createSuggestionApi() {
      return new YoutubeSuggestionApiOkHttp(ApplicationGraph.provider.provideOkHttpClient());
   }
}
