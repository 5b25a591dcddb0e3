package com.evmevel.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.FrameLayout;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class HomePlaylistsTest {
    private static final String LOADING = Deobfuscator$sources$Release.a(-1921792677477492L);

    @Test
    public void serverPlaylistStaysLoadingUntilItsFetchEndsEmptyAndTellsOnTheMainThread() throws Exception {
        FavSettingsStart.restart();
        YoutubePlaylistManager manager = YApp.getMainComponent().getYoutubePlaylistManager();
        final List<Boolean> onMain = new ArrayList<>();
        manager.addListener(id -> onMain.add(Looper.myLooper() == Looper.getMainLooper()));

        CountDownLatch fetch = holdBackground();
        manager.load(Collections.singletonList(HomeListTest.PLAYLIST_A));
        assertEquals(LOADING, manager.getResult(HomeListTest.PLAYLIST_A).getStatus());

        fetch.countDown();
        HomeListTest.settle();
        // The request address is hidden: the fetch fails and the playlist is answered as empty.
        assertEquals(HomeListTest.EMPTY, manager.getResult(HomeListTest.PLAYLIST_A).getStatus());
        assertEquals(Arrays.asList(true, true), onMain);
    }

    @Test
    public void curatedAssetsWhosePayloadDoesNotDecodeEndEmptyOnTheMainThread() throws Exception {
        FavSettingsStart.restart();
        MainComponent component = YApp.getMainComponent();
        YoutubePlaylistAssetsParser parser = component.getYoutubePlaylistAssetsParser();
        final List<Boolean> onMain = new ArrayList<>();
        parser.addListener(title -> onMain.add(Looper.myLooper() == Looper.getMainLooper()));

        Robolectric.buildActivity(MainActivity2.class).setup();
        HomeListTest.settle();

        List<String> titles = YoutubePlaylistAssets.MAPPER.getTitles(component.getYoutubePlaylistAssetsManager().getAssets(false));
        assertEquals(7, titles.size());
        for (String title : titles) {
            assertEquals(0, parser.getResult(title).getStatus());
            assertTrue(parser.getResult(title).getVideos().isEmpty());
        }
        assertEquals(Collections.nCopies(7, true), onMain);
    }

    @Test
    public void playlistRowPlaysALoadedPlaylistAndNothingWhenItsLoadEndsEmpty() throws Exception {
        FavSettingsStart.restart();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        YoutubePlaylistManagerOkHttp manager = (YoutubePlaylistManagerOkHttp) YApp.getMainComponent().getYoutubePlaylistManager();
        manager.results.put("PLloaded", YoutubePlaylistResult.FACTORY.createWithVideos("PLloaded",
                Arrays.<Object>asList(new Video1("ddddddddddd", "Listed", "", "", "", 5L, "", false))));

        YoutubePlaylistRow loaded = row(activity, new YoutubePlaylist("PLloaded", "Loaded", "", 1));
        loaded.performClick();
        Intent player = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(player.getExtras().toString().contains("ddddddddddd"));

        YoutubePlaylistRow other = row(activity, new YoutubePlaylist("PLother", "Other", "", 3));
        CountDownLatch fetch = holdBackground();
        other.performClick();
        assertEquals(LOADING, manager.getResult("PLother").getStatus());
        fetch.countDown();
        HomeListTest.settle();
        assertEquals(HomeListTest.EMPTY, manager.getResult("PLother").getStatus());
        assertNull(shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Holds the background tasks' queue until the latch is counted down, so a fetch cannot end early. */
    private static CountDownLatch holdBackground() {
        CountDownLatch hold = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                hold.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        return hold;
    }

    /** As VideosAdapter's playlist delegate builds a search-result row. */
    private static YoutubePlaylistRow row(Activity activity, YoutubePlaylist playlist) {
        YoutubePlaylistRow row = new YoutubePlaylistRow(activity, null, 0, 6, null);
        row.setYoutubePlaylist(playlist);
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(row);
        return row;
    }
}
