/*
 * Declares a player engine extended with a string playlist, a source URL, a current title and an
 * attachable player view. Instance holds one shared PlayerActivityManagerImpl, created on the
 * first getInstance call and returned on every later one.
 */
package com.evmevel.allvideodownloader;

import java.util.List;
import java.util.Objects;

public interface PlayerActivityManager extends PlayerEngine {
   void addItem(String item);

   List<String> getPlaylist();

   void removeItem(String item);

   void setSourceUrl(String url);

   String getCurrentTitle();

   void attachPlayerView(PlayerActivityPlayerView view);

   final class Instance {
      private static PlayerActivityManager instance;
      public static final PlayerActivityManager.Instance INSTANCE = new PlayerActivityManager.Instance();

      private Instance() {
      }

      // Creates the shared manager lazily on first use.
      public final PlayerActivityManager getInstance() {
         if (Instance.instance == null) {
            Instance.instance = new PlayerActivityManagerImpl();
         }

         // The field is set just above whenever it was null, so this check never fails.
         PlayerActivityManager manager = Instance.instance;
         Objects.requireNonNull(manager);
         return manager;
      }
   }
}
