/*
 * Holds a playlist as an id, a name and an ordered list of video ids, with equality over all three
 * fields. Factory makes every change by returning a new Playlist instead of altering the given
 * one. create assigns a random UUID id and an empty list, and the with and without methods keep
 * the id. The constructor stores the list it receives, so whoever holds that list shares its
 * changes.
 */
package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class Playlist {
   public static final Playlist.Factory FACTORY = new Playlist.Factory();
   private final String id;
   private final String name;
   private final List<String> videos;

   public Playlist(String id, String name, List<String> videos) {
      this.id = id;
      this.name = name;
      this.videos = videos;
   }

   public final String getId() {
      return this.id;
   }

   public final String getName() {
      return this.name;
   }

   public final List<String> getVideos() {
      return this.videos;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }

      if (!(other instanceof Playlist)) {
         return false;
      }

      Playlist playlist = (Playlist)other;
      return app.core.ExceptionUtils.equalsSafe(this.id, playlist.id) && app.core.ExceptionUtils.equalsSafe(this.name, playlist.name) && app.core.ExceptionUtils.equalsSafe(this.videos, playlist.videos);
   }

   @Override
   public int hashCode() {
      String id = this.id;
      int idHash;
      if (id != null) {
         idHash = id.hashCode();
      } else {
         idHash = 0;
      }

      String name = this.name;
      int nameHash;
      if (name != null) {
         nameHash = name.hashCode();
      } else {
         nameHash = 0;
      }

      List<String> videos = this.videos;
      int videosHash;
      if (videos != null) {
         videosHash = videos.hashCode();
      } else {
         videosHash = 0;
      }

      // Combines the hashes as 31*(31*id + name) + videos, with a null field counting as 0, over
      // the same fields that equals compares.
      return (idHash * 31 + nameHash) * 31 + videosHash;
   }

   @Override
   public String toString() {
      return Deobfuscator$sources$Release.a(-494063943908468L) + this.id + Deobfuscator$sources$Release.a(-493999519399028L) + this.name + Deobfuscator$sources$Release.a(-494171318090868L) + this.videos + Deobfuscator$sources$Release.a(-494222857698420L);
   }

   public static final class Factory {
      private Factory() {
      }

      public final Playlist create(String name) {
         String id = UUID.randomUUID().toString();
         return new Playlist(id, name, new ArrayList<>());
      }

      public final Playlist withVideo(Playlist playlist, String videoId) {
         // Copies the list before adding, so the original playlist stays untouched; an id that is
         // already present is not added a second time.
         ArrayList<String> videos = new ArrayList<>(playlist.getVideos());
         if (!videos.contains(videoId)) {
            videos.add(videoId);
         }

         return new Playlist(playlist.getId(), playlist.getName(), videos);
      }

      public final Playlist withoutVideo(Playlist playlist, String videoId) {
         ArrayList<String> videos = new ArrayList<>(playlist.getVideos());
         // Removes only the first equal id; an absent id yields an unchanged copy.
         videos.remove(videoId);
         return new Playlist(playlist.getId(), playlist.getName(), videos);
      }

      public final Playlist withName(Playlist playlist, String name) {
         // The new playlist shares the original's list object rather than a copy.
         return new Playlist(playlist.getId(), name, playlist.getVideos());
      }
   }
}
