/*
 * Runs posts through the given Handler and checks the current thread against the stored one.
 */
package com.evmevel.allvideodownloader;

import android.os.Handler;

public final class MainThreadPostImpl implements MainThreadPost {
  private final Thread thread;
  private final Handler handler;

  @Override
  public void post(Runnable r, long delay) {
    // Zero and negative delays both take the plain post path, so the task is queued with no wait.
    if (delay <= 0) {
      this.handler.post(r);
    } else {
      this.handler.postDelayed(r, delay);
    }

  }

  @Override
  public boolean isOnMainThread() {
    return Thread.currentThread() == this.thread;
  }

  public MainThreadPostImpl(Thread thread, Handler handler) {
    this.thread = thread;
    this.handler = handler;
  }
}
