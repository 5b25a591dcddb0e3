/*
 * Defines the search service: four filter values that the filter screen reads and writes, a query
 * history, and suggestion and search requests. Outcomes reach registered SearchManagerListener
 * callbacks, and search also returns a result directly.
 */
package com.evmevel.allvideodownloader;

import java.util.List;

public interface SearchManager {
   SearchDuration getDuration();

   SearchDate getDate();

   SearchType getType();

   SearchSort getSort();

   List<String> getHistory();

   void setType(SearchType type);

   void setDuration(SearchDuration duration);

   void setDate(SearchDate date);

   void setSort(SearchSort sort);

   void clearHistory();

   void requestSuggestions(String query);

   void removeSuggestion(String query);

   SearchResult search(String query, int page, boolean exactMatch);

   void addListener(SearchManager.SearchManagerListener listener);

   void removeListener(SearchManager.SearchManagerListener listener);

   interface SearchManagerListener {
      void onSuggestions(String query, List<SearchSuggestion> suggestions);

      void onResult(SearchResult result);
   }
}
