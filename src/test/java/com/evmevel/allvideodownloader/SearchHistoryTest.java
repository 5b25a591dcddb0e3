package com.evmevel.allvideodownloader;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * History and suggestion rules of the search manager the component builds.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {
    private YApp app;
    private SearchManager manager;
    private final List<List<String>> notices = new ArrayList<>();

    @Before
    public void start() throws Exception {
        app = FavSettingsStart.restart();
        manager = YApp.getMainComponent().getSearchManager();
        manager.addListener(new SearchManager.SearchManagerListener() {
            @Override
            public void onSuggestions(String query, List<SearchSuggestion> suggestions) {
                List<String> texts = new ArrayList<>();
                for (SearchSuggestion suggestion : suggestions) {
                    texts.add(suggestion.getText());
                }
                notices.add(texts);
            }

            @Override
            public void onResult(SearchResult result) {
            }
        });
    }

    private static void settle() throws Exception {
        for (int i = 0; i < 3; i++) {
            FavSettingsStart.awaitAsyncTasks();
        }
    }

    @Test
    public void aRepeatedQueryMovesToTheFrontAndTheStoredHistoryIsReadBack() throws Exception {
        manager.search("a", 1, false);
        manager.search("b", 1, false);
        manager.search("a", 1, false);
        settle();
        assertEquals(Arrays.asList("a", "b"), manager.getHistory());

        // A manager built later by the same module reads the history written under the same key.
        SearchManager later = new SearchModule().createSearchManager(app, null,
                YApp.getMainComponent().getVideoRepository());
        assertEquals(Arrays.asList("a", "b"), later.getHistory());
    }

    @Test
    public void suggestionsArePrefixMatchesInHistoryOrderAndAFailedRequestAddsNothing() throws Exception {
        manager.search("dog", 1, false);
        manager.search("Cats", 1, false);
        manager.search("cats", 1, false);
        manager.search("cat food", 1, false);
        settle();
        notices.clear();

        manager.requestSuggestions("cat");
        settle();
        // At once the history matches; later the same matches, as the remote request fails (its
        // address is a hidden value) and answers no suggestions.
        assertEquals(Arrays.asList(Arrays.asList("cat food", "cats"), Arrays.asList("cat food", "cats")), notices);

        notices.clear();
        manager.removeSuggestion("cats");
        assertEquals(Arrays.asList(Arrays.asList("cat food", "Cats", "dog")), notices);
    }
}
