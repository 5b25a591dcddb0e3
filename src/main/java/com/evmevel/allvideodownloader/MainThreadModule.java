/*
 * Builds a MainThreadPost tied to the main looper: its thread for isOnMainThread checks and a
 * Handler for posting.
 */
package com.evmevel.allvideodownloader;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadModule {
  public final MainThreadPost providePost() {
    Looper looper = Looper.getMainLooper();
    return new MainThreadPostImpl(looper.getThread(), new Handler(looper));
  }
}
