/*
 * Reads and records when the store splash was last shown, in the manager's clock time.
 */
package com.evmevel.allvideodownloader;

public interface StoreSplashStorage {
   long getLastShown();

   void saveLastShown(long time);
}
