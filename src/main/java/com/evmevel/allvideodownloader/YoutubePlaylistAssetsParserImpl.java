/*
 * Loads playlist video lists in the background and keeps the latest result per URL in a shared
 * map. load marks each URL that is not already loading or loaded as loading, then starts a
 * LoadTask. For each URL, the task decodes a payload through the Decoder, parses it as a JSON
 * array of videos and wraps it in a result. Each result goes to a ResultTask, started from the
 * main thread when possible, whose onPostExecute stores it and notifies listeners with the URL.
 * getResult returns copies, so callers never hold the stored lists.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class YoutubePlaylistAssetsParserImpl implements YoutubePlaylistAssetsParser {
  /**
   * Adds and removes lock on this list, and adding a listener that is already present does
   * nothing.
   */
  private final ArrayList<Listener> listeners = new ArrayList();

  /**
   * Keyed by the URL passed to load, which also serves as the playlist id given to getResult and
   * to listeners. load writes it on the caller's thread, and ResultTask.onPostExecute writes it on
   * the main thread.
   */
  public final HashMap<String, YoutubePlaylistAssetsParserResult> results = new HashMap();

  public final Decoder decoder;

  public YoutubePlaylistAssetsParserImpl(
      Decoder decoder) {
    this.decoder = decoder;
  }

  @Override
  public void addListener(Listener listener) {
    synchronized (listeners) {
      if (!listeners.contains(listener)) {
        listeners.add(listener);
      }
    }
  }

  @Override
  public void load(List<String> urls, Context context) {
    List myUrls = Collections.toArrayList(urls);
    Iterator iterator = myUrls.iterator();

    String o = null;
    while (true) {
      if (!iterator.hasNext()) {
        break;
      }
      o = (String) iterator.next();
      // URLs whose stored status is not 0 are removed: that covers loading (1) and loaded (2).
      // Unknown URLs and those that ended empty (0) stay and are loaded again. For example, input
      // [a, b, c] with a loaded, b empty and c unknown leaves [b, c].
      if (results.containsKey(o)) {
        YoutubePlaylistAssetsParserResult result = results.get(o);
        // A key that is present but mapped to null ends in a NullPointerException rather than
        // being treated as unknown.
        if (result == null) {
          StringUtils2.throwNpe();
          throw null;
        }
        if (result.getStatus() != 0) {
          iterator.remove();
        }
      }
    }

    if (!myUrls.isEmpty()) {
      for (Object obj : myUrls) {
        HashMap results = this.results;
        String urlVal = (String) obj;
        // Because the URLs are marked as loading before the task starts, a second load call made
        // while this one is in flight skips them. A URL listed twice stays in the list twice, so
        // it is decoded twice.
        results.put(urlVal, YoutubePlaylistAssetsParserResult.FACTORY.createLoading(
            urlVal));
      }
      // AsyncTask runs doInBackground off the calling thread; it receives the filtered list.
      new YoutubePlaylistAssetsParserImpl.LoadTask(this, myUrls, context).execute();
    }
  }

  @Override
  public YoutubePlaylistAssetsParserResult getResult(String playlistId) {
    // An unknown id gets a new empty result with status 0, and that result is not stored.
    if (!results.containsKey(playlistId)) {
      return YoutubePlaylistAssetsParserResult.FACTORY.createEmpty(
          playlistId);
    } else {
      YoutubePlaylistAssetsParserResult.Factory factory = YoutubePlaylistAssetsParserResult.FACTORY;
      YoutubePlaylistAssetsParserResult result = results.get(playlistId);
      if (result == null) {
        StringUtils2.throwNpe();
        throw null;
      } else {
        // The copy holds new list objects, so changes the caller makes to its lists do not reach
        // the stored result.
        return factory.copy(result);
      }
    }
  }

  @Override
  public void removeListener(Listener listener) {
    synchronized (listeners) {
      listeners.remove(listener);
    }
  }

  /**
   * Called from ResultTask.onPostExecute after the result has been stored; each listener receives
   * the id that changed.
   */
  public final void notifyListeners(String playlistId) {
    for (int i = 0; i < listeners.size(); i++) {
      Listener listener = this.listeners.get(i);
      try {
        listener.onUpdate(playlistId);
      } catch (Exception e) {
        // a failing listener must not stop the others
      }
    }
  }

  /**
   * Decodes and parses each URL in turn on a background thread, then hands each result to its own
   * ResultTask.
   */
  static final class LoadTask extends AsyncTask
  {
    final YoutubePlaylistAssetsParserImpl parser;

    final List urls;

    Context context;

    LoadTask(YoutubePlaylistAssetsParserImpl parser, List urls,
        Context context) {
      this.parser = parser;
      this.urls = urls;
      this.context = context;
    }

    @Override
    public final Object doInBackground(Object[] params) {
      Iterator iterator = urls.iterator();

      while (iterator.hasNext()) {
        Object item = iterator.next();
        String url = (String) item;
        YoutubePlaylistAssetsParserResult result;
        try {
          // The decoded string must be a JSON array. A payload that does not decode or parse
          // gives an empty result.
          result = YoutubePlaylistAssetsParserResult.FACTORY.createLoaded(url,
              YoutubeBlackApiVideo.PARSER.parseVideos(
                  new JSONArray(parser.decoder.decode(url))));
        } catch (JSONException | RuntimeException e) {
          e.printStackTrace();
          result = YoutubePlaylistAssetsParserResult.FACTORY.createEmpty(url);
        }

        try {
          // A separate final variable is needed because the anonymous Runnable captures it, and
          // result is reassigned in the catch block above.
          final YoutubePlaylistAssetsParserResult f = result;
          // Posting through a Handler on the context's main looper starts the ResultTask from the
          // main thread. If creating the Handler or posting throws, for example with a null
          // context, the task is started from this background thread instead.
          new Handler(context.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
              new ResultTask(LoadTask.this, f).execute();
            }
          });
        } catch (Exception e) {
          new ResultTask(LoadTask.this, result).execute();
        }
      }
      // Nothing reads this return value, since LoadTask has no onPostExecute.
      return Deobfuscator$sources$Release.getString(-1921427605257332L);
    }

    /**
     * Its background step only returns a fixed string. The real work is in onPostExecute, which
     * AsyncTask runs on the main thread.
     */
    static final class ResultTask extends AsyncTask
    {
      final YoutubePlaylistAssetsParserImpl.LoadTask loadTask;

      final YoutubePlaylistAssetsParserResult result;

      ResultTask(YoutubePlaylistAssetsParserImpl.LoadTask loadTask,
          YoutubePlaylistAssetsParserResult result) {
        this.loadTask = loadTask;
        this.result = result;
      }

      @Override
      public final Object doInBackground(Object[] params) {
        return Deobfuscator$sources$Release.getString(-1921423310290036L);
      }

      @Override
      protected final void onPostExecute(Object done) {
        // Stored before notifying, so a listener that calls getResult sees the new value. This
        // runs on the main thread, where listeners touch views.
        loadTask.parser.results.put(result.getPlaylistId(), result);
        loadTask.parser.notifyListeners(result.getPlaylistId());
      }
    }
  }

  /**
   * Turns a URL into the text that LoadTask parses as a JSON array; ParserDecoder is the
   * implementation the module builds.
   */
  public interface Decoder {
    String decode(String str);
  }
}
