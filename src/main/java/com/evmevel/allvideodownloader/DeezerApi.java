/*
 * Declares a single fetch call that returns a JSON object for a path. A static helper mimics a
 * default argument: when bit 0 of the mask is set, it swaps in a fixed default path before calling
 * fetch.
 */
package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import org.json.JSONObject;

public interface DeezerApi {
   JSONObject fetch(String path);

   final class DeezerApiDefaults {
      // Applies the default path when bit 0 of the mask is set
      public static JSONObject fetch$default(DeezerApi api, String path, int mask, Object marker) {
         // A non-null marker is rejected with UnsupportedOperationException before anything is
         // fetched.
         if (marker != null) {
            throw new UnsupportedOperationException(Deobfuscator$sources$Release.a(-10708324416628L));
         } else {
            if ((mask & 1) != 0) {
               path = Deobfuscator$sources$Release.a(-10669669710964L);
            }

            return api.fetch(path);
         }
      }
   }
}
