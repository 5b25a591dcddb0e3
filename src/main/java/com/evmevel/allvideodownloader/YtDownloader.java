/*
 * Takes a list of video IDs to download and lets callers register or remove Listener objects.
 */
package com.evmevel.allvideodownloader;

public interface YtDownloader {
   void addListener(YtDownloader.Listener listener);

   void removeListener(YtDownloader.Listener listener);

   void downloadAll(java.util.List<String> videoIds);

   public interface Listener {
   }
}
