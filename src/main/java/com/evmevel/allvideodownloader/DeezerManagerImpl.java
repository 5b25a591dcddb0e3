/*
 * Turns a fetched list of named items into a player playlist. Each item's name and details value
 * are joined into a search query, and the video ids from every search result are collected in
 * order. The list is then handed to the PlayerManager on the main thread. startSync runs sync on
 * its own thread through SyncRunnable.
 */
package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.ArrayList;

import org.json.JSONObject;

public final class DeezerManagerImpl implements DeezerManager {
   private final DeezerApi api;
   /**
    * Stops startSync from launching a second sync thread. It is cleared when a sync ends, whatever
    * its outcome.
    */
   private volatile boolean syncing;
   private final YoutubeBlackApi youtubeApi;
   private final PlayerManager playerManager;

   @Override
   public synchronized void startSync() {
      if (!this.syncing) {
         this.syncing = true;
         new Thread(new SyncRunnable(this)).start();
      }
   }

   public final void sync() {
      this.syncing = true;
      try {
         // Mask 1 makes fetch$default substitute its built-in path for the null argument.
         JSONObject json = DeezerApi.DeezerApiDefaults.fetch$default(this.api, null, 1, null);
         // A null fetch result ends the sync without touching the playlist.
         if (json != null) {
            DeezerApiFlowResult result = DeezerApiFlowResult.PARSER.parse(json);
            final ArrayList<String> videoIds = new ArrayList<>();

            for (DeezerApiFlowResult.FlowItem item : result.getItems()) {
               // Elements that were not objects, and items without details, are skipped.
               if (item == null || item.getDetails() == null) {
                  continue;
               }
               // The query is the item name, a fixed separator and the details value; the other
               // arguments are left to search$default through mask 62. A null search result adds
               // nothing, and contents that are not videos are skipped.
               YoutubeBlackApiSearchResult searchResult = YoutubeBlackApi.YoutubeBlackApiDefaults.search$default(this.youtubeApi, item.getName() + Deobfuscator$sources$Release.a(-9346819783796L) + item.getDetails().getValue(), 0, (String)null, (String)null, (String)null, (String)null, 62, (Object)null);
               if (searchResult != null) {
                  for (YoutubeBlackApiSearchContent content : searchResult.getItems()) {
                     if (content instanceof YoutubeBlackApiVideo) {
                        videoIds.add(((YoutubeBlackApiVideo)content).getId());
                     }
                  }
               }
            }

            // The list is empty when no search returned a video. The player is driven from the
            // main thread.
            ApplicationGraph.provider.getMainThreadPost().post(new Runnable() {
               @Override
               public void run() {
                  playerManager.setPlaylist(videoIds);
               }
            }, 0L);
         }
      } finally {
         this.syncing = false;
      }
   }

   public DeezerManagerImpl(DeezerApi api, YoutubeBlackApi youtubeApi, PlayerManager playerManager) {
      this.api = api;
      this.youtubeApi = youtubeApi;
      this.playerManager = playerManager;
   }

   static final class SyncRunnable implements Runnable {
      final DeezerManagerImpl manager;

      @Override
      public final void run() {
         this.manager.sync();
      }

      SyncRunnable(DeezerManagerImpl manager) {
         this.manager = manager;
      }
   }
}
