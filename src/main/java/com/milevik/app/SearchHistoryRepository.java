/*
 * Keeps a list of recent search queries, stored in SharedPreferences, next to four search filters,
 * and delivers search results and suggestions to registered FilterListener objects. The
 * constructor loads the history from a stored JSON list; search moves the query to the front and,
 * like removeQuery, writes the list back. setQuery sends history matches at once, then
 * LoadSuggestionsTask fetches remote suggestions in the background and sends the history matches
 * followed by them. search sends an immediate SectionItem, and SearchTask later sends the items
 * from performSearch, built with the filter values current when it runs. All delivery goes through
 * notifyResults and notifySuggestions, which wrap themselves in a Runnable for
 * Repository.Dispatch.a when dispatcher.b() is false.
 */
package com.milevik.app;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.core.ResultSink;
import app.core.SectionItem;
import app.core.Session;
import app.core.Suggestion;
import app.core.TrackGroup;
import app.core.UrlUtils;
import app.core.j5_2;
import app.strings.StringDecoder;

public final class SearchHistoryRepository implements FilterViewModel {
    /**
     * Registered callbacks, guarded by synchronizing on this list; addListener skips null and
     * listeners already present, so each one is notified once per event.
     */
    public final ArrayList<FilterListener> listeners;
    /**
     * Recent queries, newest at index 0; edits and the copy in filterHistory hold this list's
     * lock, and search and removeQuery store it in prefs as a JSON array.
     */
    public final ArrayList<String> history;
    public final Repository dispatcher;
    public final SharedPreferences prefs;
    public final Session store;
    public final ResultSink resultSink;
    public final ListSource cacheWriter;
    public final SearchService searchApi;
    /**
     * The four filter fields are plain, unsynchronized values that SearchTask reads when its
     * background work runs, so a setter called before then affects that search.
     */
    public DurationFilter sortMode;
    public UploadDateFilter filterMode;
    public ContentTypeFilter sizeMode;
    public SortOrder limitMode;

    public SearchHistoryRepository(Repository dispatcher, SharedPreferences prefs, Session store, ResultSink resultSink, ListSource cacheWriter, SearchService searchApi) {
        this.listeners = new ArrayList<>();
        this.dispatcher = dispatcher;
        this.prefs = prefs;
        this.store = store;
        this.resultSink = resultSink;
        this.cacheWriter = cacheWriter;
        this.searchApi = searchApi;
        this.history = new ArrayList<>();
        this.sortMode = DurationFilter.Default;
        this.filterMode = UploadDateFilter.Default;
        this.sizeMode = ContentTypeFilter.Default;
        this.limitMode = SortOrder.Default;

        try {
            // Reads the stored history with a fallback value; when parseJsonList returns null the
            // history stays empty, and a ClassCastException during the copy is ignored.
            String raw = prefs.getString(StringDecoder.a(-2871113041352232L), StringDecoder.a(-2871280545076776L));
            List<?> list = UrlUtils.parseJsonList(raw);
            if (list != null) {
                //noinspection unchecked
                this.history.addAll((List<String>) list);
            }
        } catch (ClassCastException ignored) {
        }
    }

    @Override
    public void setQuery(String query) {
        // History matches go out at once on the caller's thread; loadRemoteSuggestions later sends
        // history matches plus remote ones, so listeners get suggestions twice for one query.
        notifySuggestions(query, filterHistory(query));
        loadRemoteSuggestions(query);
    }

    @Override
    public ContentTypeFilter getType() {
        return sizeMode;
    }

    @Override
    public void removeListener(FilterListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    @Override
    public void reset() {
        // Clears the list under its lock, then overwrites the stored key with a fixed value rather
        // than serializing the now empty list.
        synchronized (history) {
            history.clear();
        }
        prefs.edit().putString(StringDecoder.a(-2871460933703208L), StringDecoder.a(-2871628437427752L)).apply();
    }

    @Override
    public List<String> getRecentQueries() {
        // Returns a new list, so callers can change it without touching the history.
        return new ArrayList<>(history);
    }

    @Override
    public void addListener(FilterListener listener) {
        synchronized (listeners) {
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    @Override
    public DurationFilter getDuration() {
        return sortMode;
    }

    @Override
    public void setType(ContentTypeFilter type) {
        this.sizeMode = type;
    }

    @Override
    public void removeQuery(String query) {
        synchronized (history) {
            history.remove(query);
        }
        // Removes the first equal entry, then stores the remaining entries as JSON.
        prefs.edit().putString(StringDecoder.a(-2871641322329640L), UrlUtils.toJsonArray(history)).apply();

        ArrayList<String> historyCopy = history;
        // The int passed to ArrayList only sets its initial capacity; the loop adds one Suggestion
        // per remaining entry, each tagged with the removed query, and the whole list goes to
        // listeners.
        ArrayList<Suggestion> saved = new ArrayList<>(nb.m2.a(historyCopy, 10));
        for (String item : historyCopy) {
            saved.add(new Suggestion(item, query));
        }
        notifySuggestions(query, saved);
    }

    @Override
    public void setDate(UploadDateFilter filter) {
        filterMode = filter;
    }

    @Override
    public UploadDateFilter getDate() {
        return filterMode;
    }

    @Override
    public void setDuration(DurationFilter filter) {
        this.sortMode = filter;
    }

    @Override
    public void setSortOrder(SortOrder order) {
        this.limitMode = order;
    }

    @Override
    public SectionItem search(String query, int count, boolean append) {
        synchronized (this.history) {
            // Removing and then inserting at index 0 keeps each query once and moves a repeat to
            // the front: [b, a] searched with a becomes [a, b].
            if (this.history.contains(query)) {
                this.history.remove(query);
            }

            this.history.add(0, query);
        }
        // Stored after the lock is released; apply queues the write instead of blocking the
        // caller.
        this.prefs.edit().putString(StringDecoder.a(-2871293429978664L), UrlUtils.toJsonArray(history)).apply();

        // Listeners get this SectionItem.single value before any search work starts, and the
        // caller gets the same object back; the real result follows from SearchTask's background
        // thread.
        SectionItem result = SectionItem.single(query, count, append);
        notifyResults(result);
        // A null callback makes SearchTask deliver through notifyResults.
        new SearchTask(this, query, count, append, null).execute();
        return result;
    }

    @Override
    public SortOrder getSortOrder() {
        return limitMode;
    }

    public final void notifyResults(SectionItem result) {
        // When dispatcher.b() is false the call is wrapped in ResultNotifier and given to
        // Repository.Dispatch.a; its run calls this method again, so listeners are called only
        // from the else branch. A listener must not add or remove listeners from inside onResult,
        // because changing the list during the for-each loop throws
        // ConcurrentModificationException.
        if (!this.dispatcher.b()) {
            Repository.Dispatch.a(this.dispatcher, new ResultNotifier(this, result), 0L, 2, null);
        } else {
            synchronized (this.listeners) {
                for (FilterListener l : this.listeners) {
                    l.onResult(result);
                }
            }
        }
    }

    public final void loadRemoteSuggestions(String query) {
        new LoadSuggestionsTask(this, query, null).execute();
    }

    public final void notifySuggestions(String query, List<Suggestion> suggestions) {
        // Same dispatch rule as notifyResults, with SuggestionsNotifier carrying the query and the
        // list.
        if (!this.dispatcher.b()) {
            Repository.Dispatch.a(this.dispatcher, new SuggestionsNotifier(this, query, suggestions), 0L, 2, null);
        } else {
            synchronized (this.listeners) {
                for (FilterListener l : this.listeners) {
                    l.onSuggestions(query, suggestions);
                }
            }
        }
    }

    public final List<Suggestion> filterHistory(String query) {
        ArrayList<String> historyCopy;
        // Copies the history under its lock so the match loop runs without holding it.
        synchronized (this.history) {
            historyCopy = new ArrayList<>(this.history);
        }
        ArrayList<String> matched = new ArrayList<>();
        for (String s : historyCopy) {
            // An entry is kept when j5_2.c(s, query, false, 2, null) returns true; kept entries
            // stay in history order, newest first.
            if (j5_2.c(s, query, false, 2, null)) {
                matched.add(s);
            }
        }

        // The result is a new mutable list, which LoadSuggestionsTask appends its remote
        // suggestions to.
        ArrayList<Suggestion> out = new ArrayList<>();
        for (String s : matched) {
            out.add(new Suggestion(s, query));
        }
        return out;
    }

    public final List performSearch(String query, int limit, DurationFilter filter, UploadDateFilter limit2, ContentTypeFilter type, SortOrder order) {
        TrackGroup grp = this.searchApi.a(query, limit, filter.getQueryValue(), limit2.getQueryValue(), type.getQueryValue(), order.getQueryValue());
        // A null group returns an empty list without touching resultSink or cacheWriter.
        if (grp == null) {
            return new ArrayList();
        } else {
            List rawItems = grp.getItems();
            // The list O_2.j.g builds from the group's items is what gets returned; lists derived
            // from it go to resultSink through a and d and to cacheWriter before the return.
            List items = O_2.j.g(rawItems);
            List urls = O_2.j.b(items);
            this.resultSink.a(urls);
            this.resultSink.d(O_2.j.b(items));
            this.cacheWriter.c(O_2.j.f(items));
            return items;
        }
    }

    /**
     * Fetches remote suggestions for one query on an AsyncTask background thread and merges them
     * after the history matches.
     */
    public static final class LoadSuggestionsTask extends AsyncTask<Object, Object, Object> {

        public final SearchHistoryRepository owner;
        public final String query;

        public LoadSuggestionsTask(SearchHistoryRepository owner, String query, Object marker) {
            this.owner = owner;
            this.query = query;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            try {
                // Starts empty, so when the fetch throws one of the two caught exceptions only
                // history matches are sent.
                List<String> result = new ArrayList<>();

                try {
                    // lets the checked IOException be caught; the call below does not declare it
                    if (false) {
                        throw (IOException) null;
                    }
                    result = (new Me.A0_2(ze.y_2.a)).h(query);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (De.e_2 e) {
                    e.printStackTrace();
                }

                // History matches come first and remote items are appended in their returned
                // order: one history match plus two remote items gives three suggestions, the
                // history one first.
                final List<Suggestion> suggestions = this.owner.filterHistory(query);
                for (String item : result) {
                    suggestions.add(new Suggestion(item, query));
                }

                // Delivery starts from a Runnable passed to App.runOnActiveActivity, which
                // launches NotifySuggestionsTask with the merged list.
                App.runOnActiveActivity(new Runnable() {
                    @Override
                    public void run() {
                        (new LoadSuggestionsTask.NotifySuggestionsTask(LoadSuggestionsTask.this, suggestions, null)).execute();
                    }
                });
            } catch (Error e) {
                // An Error from anywhere above is handed to W7.g_2.a().c instead of ending the
                // task.
                W7.g_2.a().c(e);
            }

            return null;
        }

        public static final class NotifySuggestionsTask extends AsyncTask<Object, Object, Object> {

            public final LoadSuggestionsTask parent;
            public final List<Suggestion> suggestions;
            /**
             * doInBackground notifies only while phase is 0, its initial value.
             */
            public int phase = 0;

            public NotifySuggestionsTask(LoadSuggestionsTask parent, List<Suggestion> suggestions, Object marker) {
                this.parent = parent;
                this.suggestions = suggestions;
            }

            @Override
            protected Object doInBackground(Object[] params) {
                if (this.phase == 0) {
                    // Runs off the caller's thread, so notifySuggestions uses dispatcher.b() to
                    // decide between calling listeners directly and reposting.
                    this.parent.owner.notifySuggestions(this.parent.query, this.suggestions);
                    return StringDecoder.a(-2871104451417640L);
                }
                return null;
            }
        }
    }

    /**
     * Runnable posted by notifyResults when dispatcher.b() is false; run re-enters notifyResults
     * with the same result.
     */
    public static final class ResultNotifier implements Runnable {
        public final SearchHistoryRepository owner;
        public final SectionItem result;

        public ResultNotifier(SearchHistoryRepository owner, SectionItem result) {
            this.owner = owner;
            this.result = result;
        }

        @Override
        public final void run() {
            this.owner.notifyResults(this.result);
        }
    }

    /**
     * Runnable posted by notifySuggestions; run re-enters it with the stored query and list.
     */
    public static final class SuggestionsNotifier implements Runnable {
        public final SearchHistoryRepository owner;
        public final String query;
        public final List<Suggestion> suggestions;

        public SuggestionsNotifier(SearchHistoryRepository owner, String query, List<Suggestion> suggestions) {
            this.owner = owner;
            this.query = query;
            this.suggestions = suggestions;
        }

        @Override
        public final void run() {
            this.owner.notifySuggestions(this.query, this.suggestions);
        }
    }

    public static final class SearchTask extends AsyncTask<Object, Object, Object> {

        public final SearchHistoryRepository owner;
        public final String query;
        public final int limit;
        public final boolean exact;
        /**
         * When null, results go to the owner's listeners; search passes null.
         */
        public SearchCallback callback;

        public SearchTask(SearchHistoryRepository owner, String query, int limit, boolean exact, SearchCallback callback) {
            this.owner = owner;
            this.query = query;
            this.limit = limit;
            this.exact = exact;
            this.callback = callback;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // The four filter fields are read here, on the background thread, not when search was
            // called; exact holds the append flag that search received.
            SectionItem result = SectionItem.withItems(this.query, this.owner.performSearch(this.query, this.limit, this.owner.sortMode, this.owner.filterMode, this.owner.sizeMode, this.owner.limitMode), this.limit, this.exact);

            try {
                SearchCallback cb = this.callback;
                // A callback, when set, replaces delivery to listeners; any Exception from either
                // path is printed and the task still returns normally.
                if (cb != null) {
                    cb.onResult(result);
                } else {
                    this.owner.notifyResults(result);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return StringDecoder.a(-2871108746384936L);
        }
    }

    public interface SearchCallback {
        void onResult(SectionItem result);
    }
}
