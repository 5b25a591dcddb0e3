/*
 * Contract for a playlist manager that loads by URL without a Context, returns a
 * YoutubePlaylistResult per playlist id and reports changes to listeners by id.
 */
package com.evmevel.allvideodownloader;

import java.util.List;

public interface YoutubePlaylistManager {
  void load(List<String> urls);

  YoutubePlaylistResult getResult(String playlistId);

  void addListener(Listener snapshotStateListener);

  void removeListener(Listener snapshotStateListener);

  interface Listener {
    void onUpdate(String str);
  }
}
