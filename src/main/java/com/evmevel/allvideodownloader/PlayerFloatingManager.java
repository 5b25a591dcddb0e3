/*
 * Declares a floating player's playlist operations on top of PlayerEngine, and adds static helpers
 * for calls that leave optional arguments out. Each helper throws UnsupportedOperationException
 * when marker is non-null. If bit 2 of mask is set, the opening is replaced with null before
 * forwarding.
 */
package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.List;

public interface PlayerFloatingManager extends PlayerEngine {

   void deleteItem(String url);
   public final class PlayerFloatingManagerDefaults {
      /**
       * With mask 2 or 3, playUrl receives a null opening. With mask 0 or 1, the given opening is
       * passed through.
       */
      public static void playUrlDefaults(
         PlayerFloatingManager instance,
         String url,
         PlayerFloatingSizeOpening opening,
         int mask,
         Object marker) {
         if (marker != null) {
            throw new UnsupportedOperationException(
               Deobfuscator$sources$Release.a(-521328396303476L));
         }
         if ((mask & 2) != 0) {
            opening = null;
         }
         instance.playUrl(url, opening);
      }
      /**
       * Follows the same marker and mask rules as playUrlDefaults. shuffle is forwarded unchanged
       * whatever the mask holds.
       */
      public static void setPlaylistWithOpeningDefaults(
         PlayerFloatingManager instance,
         List urls,
         PlayerFloatingSizeOpening opening,
         int mask,
         Object marker,
         boolean shuffle) {
         if (marker != null) {
            throw new UnsupportedOperationException(
               Deobfuscator$sources$Release.a(-520709921012852L));
         }
         if ((mask & 2) != 0) {
            opening = null;
         }
         instance.setPlaylistWithOpening(urls, opening, shuffle);
      }
   }
   List<String> getUrls();
   String getCurrentUrl();
   void addUrl(String url);
   void setPlaylistWithOpening(List<String> urls, PlayerFloatingSizeOpening opening, boolean shuffle);
   void playUrl(String url, PlayerFloatingSizeOpening opening);
   void clearQueue();
   void removeUrl(String url);
   @Override
   void play();
   @Override
   void pause();
   @Override
   void stop();
   @Override
   boolean isPlaying();
   @Override
   void next();
   @Override
   void previous();
   @Override
   void seekTo(long currentPosition);}
