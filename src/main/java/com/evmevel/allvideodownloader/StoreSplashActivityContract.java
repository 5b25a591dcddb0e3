/*
 * Lets the presenter close the store splash screen without holding the activity.
 */
package com.evmevel.allvideodownloader;

public interface StoreSplashActivityContract {
   void close();
}
