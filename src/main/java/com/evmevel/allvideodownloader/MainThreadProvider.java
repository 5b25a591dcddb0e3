/*
 * Gives access to a MainThreadPost for running work on the main thread.
 */
package com.evmevel.allvideodownloader;

public interface MainThreadProvider {

  MainThreadPost getMainThreadPost();
}
