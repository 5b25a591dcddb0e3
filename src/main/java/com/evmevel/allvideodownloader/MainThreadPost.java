/*
 * Schedules work on the main thread and tells whether the caller is already on it. DefaultImpls
 * supplies a zero delay when none is given.
 */
package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public interface MainThreadPost {

  void post(Runnable runnable, long delayMillis);

  boolean isOnMainThread();

  public final class DefaultImpls {
    // Bit 2 of the mask means the delay was omitted and defaults to zero.
    public static void postWithDefaults(MainThreadPost post, Runnable runnable, long delayMillis,
        int mask, Object marker) {
      // The marker must be null, and any other value throws. Example: mask 2 with delay 500 posts
      // at once.
      if (marker != null) {
        throw new UnsupportedOperationException(Deobfuscator$sources$Release.a(-542575599516788L));
      } else {
        if ((mask & 2) != 0) {
          delayMillis = 0L;
        }

        post.post(runnable, delayMillis);
      }
    }
  }
}
