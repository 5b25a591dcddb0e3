/*
 * Contract for loading playlist data by URL, reading a result snapshot per playlist and
 * subscribing to updates. Listeners receive the id of the playlist whose result changed.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;

import java.util.List;

public interface YoutubePlaylistAssetsParser {
  void load(List<String> urls, Context context);

  YoutubePlaylistAssetsParserResult getResult(String playlistId);

  void addListener(Listener snapshotStateListener);

  void removeListener(Listener snapshotStateListener);

  interface Listener {
    void onUpdate(String str);
  }
}
