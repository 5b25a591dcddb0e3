/*
 * Creates the OkHttp-backed DeezerApi by pointing the given client at the base URL from
 * DeezerApiConstants.
 */
package com.evmevel.allvideodownloader;

import okhttp3.OkHttpClient;

public final class DeezerApiModule {
   public final DeezerApi provideDeezerApi(OkHttpClient client) {
      return new DeezerApiOkHttp(client, DeezerApiConstants.INSTANCE.getBaseUrl());
   }
}
