package com.evmevel.allvideodownloader;

/**
 * startSync launches a sync on a new thread and returns at once.
 */
public interface DeezerManager {
   void startSync();
}
