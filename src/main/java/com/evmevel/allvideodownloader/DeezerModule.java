/*
 * Wires a DeezerManager from pieces in the graph: a DeezerApi built on the shared OkHttp client,
 * the YoutubeBlackApi and the PlayerManager. Each call to provideDeezerManager creates a new
 * manager and a new API wrapper.
 */
package com.evmevel.allvideodownloader;

import okhttp3.OkHttpClient;

public final class DeezerModule {
   private final DeezerManager createManager(DeezerApi api, YoutubeBlackApi youtubeApi, PlayerManager playerManager) {
      return new DeezerManagerImpl(api, youtubeApi, playerManager);
   }

   public final DeezerManager provideDeezerManager() {
      ApplicationGraph.GraphAccessor graph = ApplicationGraph.provider;
      OkHttpClient client = graph.provideOkHttpClient();
      return this.createManager(new DeezerApiModule().provideDeezerApi(client), graph.provideYoutubeBlackApi(), graph.providePlayerManager());
   }
}
