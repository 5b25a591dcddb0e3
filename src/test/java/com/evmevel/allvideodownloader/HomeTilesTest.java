package com.evmevel.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

@RunWith(RobolectricTestRunner.class)
public class HomeTilesTest {

    /**
     * The "suspended" switch is read once, when the device manager is built; nothing else writes
     * it. It is written first, then the app starts anew.
     */
    static Activity openHomeSuspended(boolean suspended) throws Exception {
        YApp app = FavSettingsStart.restart();
        app.getSharedPreferences(Deobfuscator$sources$Release.a(-9372589587572L), Context.MODE_PRIVATE)
                .edit().putBoolean(Deobfuscator$sources$Release.a(-9505733573748L), suspended).commit();
        FavSettingsStart.cleanUp();
        app.onCreate();
        FavSettingsStart.awaitAsyncTasks();
        Activity activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        HomeListTest.settle();
        return activity;
    }

    static TileTextView tile(Activity activity, int text) {
        VideosAdapter.TilesModel tiles = (VideosAdapter.TilesModel) HomeListTest.homeOf(activity).videosAdapter.getItems().get(0);
        for (View view : tiles.getViews()) {
            TileTextView tile = (TileTextView) view;
            if (activity.getString(text).equals(tile.text)) {
                return tile;
            }
        }
        throw new AssertionError("no tile " + activity.getString(text));
    }

    static Intent tap(TileTextView tile) {
        tile.findViewById(R.id.a75).performClick();
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void tilesOpenTheirScreens() throws Exception {
        Activity activity = openHomeSuspended(true);

        VideosAdapter.TilesModel tiles = (VideosAdapter.TilesModel) HomeListTest.homeOf(activity).videosAdapter.getItems().get(0);
        List<String> texts = new ArrayList<>();
        for (View view : tiles.getViews()) {
            texts.add(((TileTextView) view).text);
        }
        assertEquals(Arrays.asList(activity.getString(R.string.nk), activity.getString(R.string.nl),
                activity.getString(R.string.nm), activity.getString(R.string.nn),
                activity.getString(R.string.ni), activity.getString(R.string.nj)), texts);

        assertEquals(PlaylistsActivity.class.getName(), tap(tile(activity, R.string.nm)).getComponent().getClassName());
        assertEquals(ChFavsActi.class.getName(), tap(tile(activity, R.string.nn)).getComponent().getClassName());
        assertEquals(ScheduleVideoActivity.class.getName(), tap(tile(activity, R.string.ni)).getComponent().getClassName());

        YApp.getMainComponent().getFavoriteManager().add("aaaaaaaaaaa");
        ApplicationGraph.provider.provideHistoryManager().addFirst("bbbbbbbbbbb");
        FavSettingsStart.awaitAsyncTasks();
        assertEquals(VideosActivity.class.getName(), tap(tile(activity, R.string.nk)).getComponent().getClassName());
        assertEquals(VideosActivity.class.getName(), tap(tile(activity, R.string.nl)).getComponent().getClassName());
    }

    @Test
    public void emptyFavouritesOrHistoryAreRejectedAndTheTilesRowNeedsItsGate() throws Exception {
        Activity activity = openHomeSuspended(true);
        for (int text : new int[]{R.string.nk, R.string.nl}) {
            try {
                tap(tile(activity, text));
                fail("an empty list opened " + activity.getString(text));
            } catch (IllegalArgumentException expected) {
                // Videos' factories reject an empty list.
            }
        }

        Activity plain = openHomeSuspended(false);
        assertFalse(HomeListTest.homeOf(plain).videosAdapter.getItems().get(0) instanceof VideosAdapter.TilesModel);

        // The server's tiles flag shows the row without the suspended switch.
        Properties values = new Properties();
        values.setProperty(Deobfuscator$sources$Release.a(-480062350523508L), "true");
        FavSettingsStart.serve(values);
        try {
            Activity served = openHomeSuspended(false);
            assertTrue(HomeListTest.homeOf(served).videosAdapter.getItems().get(0) instanceof VideosAdapter.TilesModel);
        } finally {
            System.clearProperty("remoteconfig.file");
        }
    }
}
