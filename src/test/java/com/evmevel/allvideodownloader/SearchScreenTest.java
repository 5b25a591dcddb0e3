package com.evmevel.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.Arrays;
import java.util.Properties;

/**
 * The search screen as the program opens it: the home top bar's search button starts it, and its
 * own views drive the presenter, the search manager and the offline banner.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {
    private YApp app;

    /** The server serves the flag that shows the home top bar's search button. */
    @Before
    public void start() throws Exception {
        Properties values = new Properties();
        values.setProperty(Deobfuscator$sources$Release.a(-480624991239284L), "true");
        FavSettingsStart.serve(values);
        app = FavSettingsStart.restart();
        SearchActivity.searchResultsShown = false;
    }

    @After
    public void dropServerValues() {
        System.clearProperty("remoteconfig.file");
    }

    /** Home → the visible top bar search button → the Intent it starts → the search screen. */
    private SearchActivity openFromTopBar() throws Exception {
        MainActivity2 home = Robolectric.buildActivity(MainActivity2.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.qi).getVisibility());
        home.findViewById(R.id.qi).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        settle();
        return search;
    }

    /** Lets the AsyncTasks (and the tasks they queue) finish, then delivers what they posted. */
    private static void settle() throws Exception {
        for (int i = 0; i < 3; i++) {
            FavSettingsStart.awaitAsyncTasks();
        }
    }

    @Test
    public void searchFromTheKeyboardShowsTheEmptyPageLabelAndKeepsTheQuery() throws Exception {
        SearchActivity search = openFromTopBar();
        EditText input = search.findViewById(R.id.a28);
        input.setText("cats");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();

        // The request address is a hidden value, so the page comes back empty: the label names
        // the query.
        TextView status = search.findViewById(R.id.a27);
        assertEquals(View.VISIBLE, status.getVisibility());
        assertTrue(status.getText().toString().contains("cats"));
        SearchManager manager = YApp.getMainComponent().getSearchManager();
        assertEquals("cats", manager.getHistory().get(0));
    }

    @Test
    public void typingListsMatchingHistoryAndLongPressRemovesIt() throws Exception {
        SearchManager manager = YApp.getMainComponent().getSearchManager();
        manager.search("dogs", 1, false);
        manager.search("cats", 1, false);
        manager.search("cat food", 1, false);
        settle();
        SearchActivity search = openFromTopBar();

        ((EditText) search.findViewById(R.id.a28)).setText("cat");
        settle();
        RecyclerView list = search.findViewById(R.id.a29);
        assertEquals(search.suggestionsAdapter, list.getAdapter());
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        SearchSuggestionRowView first = (SearchSuggestionRowView) list.getChildAt(0);
        assertEquals("cat food", first.getContent());

        first.performLongClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(Arrays.asList("cats", "dogs"), manager.getHistory());
    }

    @Test
    public void clearEmptiesTheFieldAndBackClosesTheScreen() throws Exception {
        SearchActivity search = openFromTopBar();
        EditText input = search.findViewById(R.id.a28);
        input.setText("cats");
        View clear = search.findViewById(R.id.a2g);
        assertEquals(View.VISIBLE, clear.getVisibility());

        clear.performClick();
        assertFalse(input.getText().toString().contains("cats"));
        assertEquals(View.GONE, clear.getVisibility());

        // Back plays the closing reveal, then the screen finishes.
        search.findViewById(R.id.a2f).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(search.isFinishing());
    }

    @Test
    public void appliedFiltersAreStoredAndTheSearchRunsAgain() throws Exception {
        SearchActivity search = openFromTopBar();
        ((EditText) search.findViewById(R.id.a28)).setText("news");
        search.findViewById(R.id.a2h).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertNotNull(popup);
        SearchFilterView filters = (SearchFilterView) popup.getContentView();
        ((Spinner) filters.findViewById(R.id.ab4)).setSelection(1);
        ((Spinner) filters.findViewById(R.id.ab2)).setSelection(3);
        ((Spinner) filters.findViewById(R.id.aba)).setSelection(2);
        filters.findViewById(R.id.aay).performClick();
        settle();

        SearchManager manager = YApp.getMainComponent().getSearchManager();
        assertEquals(SearchDuration.SHORT, manager.getDuration());
        assertEquals(SearchDate.THIS_WEEK, manager.getDate());
        assertEquals(SearchType.CHANNEL, manager.getType());
        assertFalse(popup.isShowing());
        assertEquals("news", manager.getHistory().get(0));
    }

    @Test
    public void offlineBannerFollowsTheConnectionAndRetryOpensSettings() throws Exception {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkInfo connected = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SearchActivity search = openFromTopBar();
        View banner = search.findViewById(R.id.a2b);
        assertEquals(View.VISIBLE, banner.getVisibility());

        banner.findViewById(R.id.abb).performClick();
        assertNotNull(shadowOf(app).getNextStartedActivity());

        // The connection comes back: the registered network callback tells the banner.
        shadowOf(connectivity).setActiveNetworkInfo(connected);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, banner.getVisibility());
    }
}
