/*
 * Holds the base URL string behind a singleton; DeezerApiModule reads it through INSTANCE when it
 * builds the OkHttp-backed API.
 */
package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public final class DeezerApiConstants {
   public static final DeezerApiConstants INSTANCE = new DeezerApiConstants();

   public final String getBaseUrl() {
      return Deobfuscator$sources$Release.a(-9965295074420L);
   }

   private DeezerApiConstants() {
   }
}
