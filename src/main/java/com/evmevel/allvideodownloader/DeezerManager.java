package com.evmevel.allvideodownloader;

/**
 * start2 launches a sync on a new thread and returns at once.
 */
public interface DeezerManager {
   void start2();
}
