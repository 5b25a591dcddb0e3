/*
 * Fills a page template with a video id. The template is read once through PlayerHtml and cached
 * in a static field, and buildPage substitutes the id for a fixed marker.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.Objects;

public final class PlayerUtils {
   public static final PlayerUtils INSTANCE;
   private static String userAgent;

   static {
      PlayerUtils instance = new PlayerUtils();
      INSTANCE = instance;
   }

   private PlayerUtils() {
   }

   public final String buildPage(String youtubeId, Context context) {
      String cached = userAgent;
      // Reads again when the cache is null or blank; requireNonNull then fails at once if the read
      // still produced null.
      if (cached == null || cached.trim().isEmpty()) {
         userAgent = PlayerHtml.INSTANCE.read(context);
      }

      String source = userAgent;
      Objects.requireNonNull(source);
      return StringsJVM.replace$default(source, Deobfuscator$sources$Release.a(-495786225794164L), youtubeId, false, 4, null);
   }
}
