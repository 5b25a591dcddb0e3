/*
 * Holds the current search filters in memory and keeps a most-recent-first query history, saved as
 * a JSON array string in SharedPreferences. Searches and suggestion lookups run on AsyncTask
 * background threads. Both answer in two steps: an immediate notification (an empty result, or the
 * history prefix matches), then a second delivery from the background fetch. Both notify methods
 * call listeners on the main thread, re-posting through MainThreadPost when called from elsewhere,
 * and iterate under the listener list's lock. Fetched videos and channels are also stored in their
 * repositories.
 */
package com.evmevel.allvideodownloader;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.ArrayList;
import java.util.List;

public final class SearchManagerImpl implements SearchManager {
   /**
    * These four fields are public and are read by SearchTask only when it runs. A filter changed
    * after search() was called therefore still affects that search.
    */
   public SearchDuration duration;
   public SearchDate date;
   public SearchType type;
   public SearchSort sort;
   /**
    * Guarded by its own monitor in add, remove and both notify methods.
    */
   private final ArrayList<SearchManager.SearchManagerListener> listeners = new ArrayList<>();
   /**
    * Most recent query first; written to SharedPreferences on every change.
    */
   private final ArrayList<String> history;
   private final MainThreadPost mainThread;
   private final SharedPreferences prefs;
   public final YoutubeSuggestionApi suggestionApi;
   private final VideoRepository videoRepository;
   private final ChannelRepository channelRepository;
   private final YoutubeBlackApi blackApi;

   @Override
   public SearchDuration getDuration() {
      return this.duration;
   }

   @Override
   public void setDuration(SearchDuration duration) {
      this.duration = duration;
   }

   @Override
   public SearchDate getDate() {
      return this.date;
   }

   @Override
   public void setDate(SearchDate date) {
      this.date = date;
   }

   @Override
   public SearchType getType() {
      return this.type;
   }

   @Override
   public void setType(SearchType type) {
      this.type = type;
   }

   @Override
   public SearchSort getSort() {
      return this.sort;
   }

   @Override
   public void setSort(SearchSort sort) {
      this.sort = sort;
   }

   @Override
   public List<String> getHistory() {
      // Returns a new list, so callers cannot change the stored history through it.
      return new ArrayList<>(this.history);
   }

   @Override
   public void clearHistory() {
      this.history.clear();
      // Overwrites the stored history value rather than removing the key.
      this.prefs.edit().putString(Deobfuscator$sources$Release.getString(-451045551471732L),
            Deobfuscator$sources$Release.getString(-451075616242804L)).apply();
   }

   @Override
   public void requestSuggestions(String query) {
      // Listeners first get the history prefix matches. SuggestionTask later delivers those
      // matches again with the remote suggestions appended. For example, history [cats, cars,
      // dogs] and query "ca" give [cats, cars] now and [cats, cars, remote…] later.
      this.notifySuggestions(query, this.filterHistory(query));
      this.fetchSuggestionsAsync(query);
   }

   @Override
   public void removeSuggestion(String query) {
      this.history.remove(query);
      this.prefs.edit().putString(Deobfuscator$sources$Release.getString(-451105681013876L),
            StringUtils.toJsonArray(this.history)).apply();
      ArrayList<String> history = this.history;
      // After the removal, every remaining history entry is offered as a suggestion for query, not
      // just the entries that start with it.
      ArrayList<SearchSuggestion> suggestions = new ArrayList<>(app.core.CollectionUtils.sizeOrDefault(history, 10));
      for (String item : history) {
         suggestions.add(new SearchSuggestion(item, query));
      }
      this.notifySuggestions(query, suggestions);
   }

   @Override
   public SearchResult search(String query, int page, boolean exactMatch) {
      // Removing and then inserting at index 0 moves a repeated query to the front instead of
      // listing it twice. For example, history [b, a] searched with "a" becomes [a, b].
      if (this.history.contains(query)) {
         this.history.remove(query);
      }

      this.history.add(0, query);
      this.prefs.edit().putString(Deobfuscator$sources$Release.getString(-450895227616372L),
            StringUtils.toJsonArray(this.history)).apply();
      // Listeners get an empty result for this page at once, and that empty object is also what
      // search returns. SearchTask later notifies again with the fetched items.
      SearchResult result = SearchResult.ofEmpty(query, page, exactMatch);
      this.notifyResult(result);
      (new SearchManagerImpl.SearchTask(this, query, page, exactMatch)).execute(new Object[0]);
      return result;
   }

   @Override
   public void addListener(SearchManager.SearchManagerListener listener) {
      synchronized (this.listeners) {
         // Null and already registered listeners are ignored, so each listener gets each
         // notification once.
         if (listener != null && !this.listeners.contains(listener)) {
            this.listeners.add(listener);
         }
      }
   }

   @Override
   public void removeListener(SearchManager.SearchManagerListener listener) {
      synchronized (this.listeners) {
         this.listeners.remove(listener);
      }
   }

   private final void fetchSuggestionsAsync(String query) {
      (new SearchManagerImpl.SuggestionTask(this, query)).execute(new Object[0]);
   }

   public final void notifySuggestions(String query, List<SearchSuggestion> suggestions) {
      // On the main thread, listeners are called directly. Otherwise a runnable re-enters this
      // method on the main thread, so callbacks run there.
      if (this.mainThread.isOnMainThread()) {
         synchronized (this.listeners) {
            for (SearchManager.SearchManagerListener listener : this.listeners) {
               listener.onSuggestions(query, suggestions);
            }
         }

      } else {
         MainThreadPost.DefaultImpls.postWithDefaults(this.mainThread,
               new SearchManagerImpl.DeliverSuggestionsRunnable(this, query, suggestions), 0L, 2, null);
      }
   }

   public final void notifyResult(SearchResult result) {
      if (this.mainThread.isOnMainThread()) {
         synchronized (this.listeners) {
            for (SearchManager.SearchManagerListener listener : this.listeners) {
               listener.onResult(result);
            }
         }

      } else {
         MainThreadPost.DefaultImpls.postWithDefaults(this.mainThread, new SearchManagerImpl.DeliverResultRunnable(this, result),
               0L, 2, null);
      }
   }

   public final List<Content> fetchContent(String query, int page, SearchDuration duration, SearchDate date,
         SearchType type, SearchSort sort) {
      // Called from SearchTask's background thread. Each filter is translated by its getApiValue
      // before the API call.
      YoutubeBlackApiSearchResult searchContent = this.blackApi.search(query, page, duration.getApiValue(),
            date.getApiValue(), type.getApiValue(), sort.getApiValue());
      // A null API answer yields an empty list and leaves both repositories untouched.
      if (searchContent == null) {
         return new ArrayList<>();
      } else {
         List<YoutubeBlackApiSearchContent> contents = searchContent.getContents();
         Content.ContentFactory factory = Content.FACTORY;
         List<Content> contentFromResults = factory.fromSearchResults(contents);
         // Videos and channels from the results are saved before returning, so the repositories
         // hold every item this page contained.
         this.videoRepository.putAll(factory.getVideos(contentFromResults));
         this.channelRepository.saveChannels(factory.getChannels(contentFromResults));
         return contentFromResults;
      }
   }

   public final List<SearchSuggestion> filterHistory(String query) {
      ArrayList<String> history = this.history;
      ArrayList<String> matches = new ArrayList<>();
      for (String item : history) {
         // Case-sensitive prefix test, because ignoreCase is false. An empty query matches every
         // entry.
         if (StringsJVM.startsWith(item, query, false, 2, null)) {
            matches.add(item);
         }
      }

      ArrayList<SearchSuggestion> suggestions = new ArrayList<>();
      for (String item : matches) {
         suggestions.add(new SearchSuggestion(item, query));
      }

      return suggestions;
   }

   public SearchManagerImpl(MainThreadPost mainThread, SharedPreferences prefs, YoutubeSuggestionApi suggestionApi,
         VideoRepository videoRepository, ChannelRepository channelRepository, YoutubeBlackApi blackApi) {
      this.mainThread = mainThread;
      this.prefs = prefs;
      this.suggestionApi = suggestionApi;
      this.videoRepository = videoRepository;
      this.channelRepository = channelRepository;
      this.blackApi = blackApi;
      this.history = new ArrayList<>();
      this.duration = SearchDuration.ANY;
      this.date = SearchDate.ANY;
      this.type = SearchType.ANY;
      this.sort = SearchSort.RELEVANCE;

      // SharedPreferences.getString throws ClassCastException when the key holds a non-String
      // value. A null parse result also leaves the history empty.
      try {
         List<String> list = StringUtils.parseJsonList(prefs.getString(
               Deobfuscator$sources$Release.getString(-451659731795060L),
               Deobfuscator$sources$Release.getString(-450882342714484L)));
         if (list != null) {
            this.history.addAll(list);
         }
      } catch (ClassCastException ignored) {
         // an unreadable stored history is skipped
      }

   }

   /**
    * Runs fetchContent in the background with the filters current at execution time. It then sends
    * the page to listeners, and notifyResult moves that delivery to the main thread.
    */
   static final class SearchTask extends AsyncTask {
      final SearchManagerImpl manager;
      final String query;
      final int page;
      final boolean exactMatch;

      SearchTask(SearchManagerImpl manager, String query, int page, boolean exactMatch) {
         this.manager = manager;
         this.query = query;
         this.page = page;
         this.exactMatch = exactMatch;
      }

      @Override
      protected Object doInBackground(Object[] params) {
         SearchManagerImpl manager = this.manager;
         String query = this.query;
         SearchResult result = SearchResult.ofItems(query,
               manager.fetchContent(query, this.page, manager.duration, manager.date, manager.type, manager.sort),
               this.page, this.exactMatch);
         this.manager.notifyResult(result);
         return Deobfuscator$sources$Release.getString(-451672616696948L);
      }
   }

   static final class SuggestionTask extends AsyncTask {
      final SearchManagerImpl manager;
      final String query;
      final List<SearchSuggestion> historyMatches;

      /**
       * The history matches are taken on the calling thread when the request is made. The later
       * delivery therefore reflects the history as it was then, not after the network call.
       */
      SuggestionTask(SearchManagerImpl manager, String query) {
         this.manager = manager;
         this.query = query;
         this.historyMatches = manager.filterHistory(query);
      }

      @Override
      protected Object doInBackground(Object[] params) {
         List<String> suggestions = this.manager.suggestionApi.getSuggestions(this.query);
         List<SearchSuggestion> finalSuggestions = this.historyMatches;
         // A failed request answers null, which counts as no remote suggestions.
         if (suggestions != null) {
            // Remote suggestions are appended after the history matches, in the same list.
            for (String suggestion : suggestions) {
               finalSuggestions.add(new SearchSuggestion(suggestion, this.query));
            }
         }

         (new SearchManagerImpl.SuggestionTask.DeliverSuggestionsTask(this, finalSuggestions)).execute(new Object[0]);
         return null;
      }

      /**
       * A second AsyncTask whose background run calls notifySuggestions, which then posts the
       * delivery to the main thread. stage keeps its initial 0, which is the delivering branch.
       */
      static final class DeliverSuggestionsTask extends AsyncTask {
         int stage;
         final SearchManagerImpl.SuggestionTask task;
         final List<SearchSuggestion> suggestions;

         DeliverSuggestionsTask(SearchManagerImpl.SuggestionTask task, List<SearchSuggestion> suggestions) {
            this.task = task;
            this.suggestions = suggestions;
         }

         @Override
         protected Object doInBackground(Object[] params) {
            if (this.stage == 0) {
               SearchManagerImpl.SuggestionTask task = this.task;
               task.manager.notifySuggestions(task.query, this.suggestions);
               return Deobfuscator$sources$Release.getString(-451668321729652L);
            }
            return null;
         }
      }
   }

   /**
    * Posted by notifyResult when it is called off the main thread. Running it re-enters
    * notifyResult, now on the main thread.
    */
   static final class DeliverResultRunnable implements Runnable {
      final SearchManagerImpl manager;
      final SearchResult result;

      DeliverResultRunnable(SearchManagerImpl manager, SearchResult result) {
         this.manager = manager;
         this.result = result;
      }

      @Override
      public final void run() {
         this.manager.notifyResult(this.result);
      }
   }

   /**
    * The suggestion counterpart of DeliverResultRunnable: posted off the main thread, it re-enters
    * notifySuggestions on the main thread.
    */
   static final class DeliverSuggestionsRunnable implements Runnable {
      final SearchManagerImpl manager;
      final String query;
      final List<SearchSuggestion> suggestions;

      DeliverSuggestionsRunnable(SearchManagerImpl manager, String query, List<SearchSuggestion> suggestions) {
         this.manager = manager;
         this.query = query;
         this.suggestions = suggestions;
      }

      @Override
      public final void run() {
         this.manager.notifySuggestions(this.query, this.suggestions);
      }
   }
}
