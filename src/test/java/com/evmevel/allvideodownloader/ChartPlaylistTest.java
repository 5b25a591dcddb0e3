package com.evmevel.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ChartPlaylistTest {

    private static boolean syncing(DeezerManager manager) throws Exception {
        Field field = DeezerManagerImpl.class.getDeclaredField("syncing");
        field.setAccessible(true);
        return field.getBoolean(manager);
    }

    private static void awaitSyncEnd(DeezerManager manager) throws Exception {
        for (int i = 0; i < 100 && syncing(manager); i++) {
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void chartTileSyncStopsAtTheHiddenAddressAndCanRunAgain() throws Exception {
        Activity activity = HomeTilesTest.openHomeSuspended(true);
        DeezerManager manager = ApplicationGraph.provider.provideDeezerManager();

        assertNull(HomeTilesTest.tap(HomeTilesTest.tile(activity, R.string.nj)));
        awaitSyncEnd(manager);
        // The chart address is hidden: the fetch fails, nothing is played, and the flag that
        // blocks a second sync is cleared, so the next tap syncs again.
        assertFalse(syncing(manager));
        assertNull(shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The second sync's fetch is held until the flag has been seen, so a fast failure cannot
        // clear it first.
        CountDownLatch seen = new CountDownLatch(1);
        Field apiField = DeezerManagerImpl.class.getDeclaredField("api");
        apiField.setAccessible(true);
        DeezerApi api = (DeezerApi) apiField.get(manager);
        apiField.set(manager, (DeezerApi) path -> {
            try {
                seen.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return api.fetch(path);
        });
        manager.startSync();
        assertTrue(syncing(manager));
        seen.countDown();
        awaitSyncEnd(manager);
        assertFalse(syncing(manager));
    }

    @Test
    public void chartItemsAreSearchedAndTheirVideosPlayedAsOneQueue() throws Exception {
        FavSettingsStart.restart();
        JSONObject chart = new JSONObject().put(Deobfuscator$sources$Release.a(-9943820237940L), new JSONArray()
                .put(item("First artist", "First song"))
                .put(item("Second artist", "Second song")));
        List<String> queries = Collections.synchronizedList(new ArrayList<String>());
        DeezerManagerImpl manager = new DeezerManagerImpl(path -> chart, recordingSearch(queries), YApp.getMainComponent().getPlayerManager());

        manager.startSync();
        awaitSyncEnd(manager);

        String separator = Deobfuscator$sources$Release.a(-9346819783796L);
        assertEquals(Arrays.asList("First artist" + separator + "First song", "Second artist" + separator + "Second song"), queries);
        Intent player = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertTrue(player.getExtras().toString().contains("aaaaaaaaaaa"));
        assertTrue(player.getExtras().toString().contains("bbbbbbbbbbb"));
    }

    @Test
    public void chartEntriesThatAreNoObjectsOrLackDetailsAreSkipped() throws Exception {
        FavSettingsStart.restart();
        JSONObject chart = new JSONObject().put(Deobfuscator$sources$Release.a(-9943820237940L), new JSONArray()
                .put("not an item")
                .put(new JSONObject().put(Deobfuscator$sources$Release.a(-10072669256820L), "No details"))
                .put(item("First artist", "First song")));
        List<String> queries = Collections.synchronizedList(new ArrayList<String>());
        DeezerManagerImpl manager = new DeezerManagerImpl(path -> chart, recordingSearch(queries), YApp.getMainComponent().getPlayerManager());

        manager.startSync();
        awaitSyncEnd(manager);

        assertEquals(Arrays.asList("First artist" + Deobfuscator$sources$Release.a(-9346819783796L) + "First song"), queries);
        Intent player = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(player.getExtras().toString().contains("aaaaaaaaaaa"));
    }

    /**
     * A search that records each query and answers one video: aaaaaaaaaaa for the first artist,
     * bbbbbbbbbbb for any other.
     */
    private static YoutubeBlackApi recordingSearch(final List<String> queries) {
        return new YoutubeBlackApi() {
            @Override
            public YoutubeBlackApiSearchResult search(String query, int page, ContentType contentType, Duration duration, Sort sort, Mapping mapping) {
                queries.add(query);
                String id = query.startsWith("First") ? "aaaaaaaaaaa" : "bbbbbbbbbbb";
                return new YoutubeBlackApiSearchResult(query, page, Arrays.asList(
                        new YoutubeBlackApiVideo(id, query, "", "", "", 60L, "", false, "")));
            }

            @Override
            public YoutubeBlackApiChannelVideos getChannelVideos(String channelId, boolean useAlternateParams) {
                return null;
            }

            @Override
            public String getAutoPlayNextVideoId(String videoId) {
                return null;
            }
        };
    }

    private static JSONObject item(String name, String value) throws Exception {
        return new JSONObject().put(Deobfuscator$sources$Release.a(-10072669256820L), name)
                .put(Deobfuscator$sources$Release.a(-10253057883252L),
                        new JSONObject().put(Deobfuscator$sources$Release.a(-9948115205236L), value));
    }
}
