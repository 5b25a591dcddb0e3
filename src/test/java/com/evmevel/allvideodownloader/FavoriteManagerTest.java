package com.evmevel.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FavoriteManagerTest {

    @After
    public void cleanUp() throws Exception {
        FavSettingsStart.cleanUp();
    }

    /** The manager the next start builds, through the same module. */
    private static FavoriteManager nextStart(YApp app) throws Exception {
        FavoriteManager manager = new FavoriteModule().createFavoriteManager(app, YApp.getMainComponent().getVideoRepository());
        FavSettingsStart.awaitAsyncTasks();
        return manager;
    }

    @Test
    public void favouritesAddedAndRemovedAreReadBackAtTheNextStart() throws Exception {
        YApp app = FavSettingsStart.start();
        FavoriteManager favorites = YApp.getMainComponent().getFavoriteManager();
        favorites.clear();
        favorites.add("aaaaaaaaaaa");
        favorites.add("bbbbbbbbbbb");
        favorites.add("aaaaaaaaaaa");
        favorites.add("ccccccccccc");
        favorites.remove("ccccccccccc");
        assertEquals(Arrays.asList("aaaaaaaaaaa", "bbbbbbbbbbb"), favorites.getIds());

        FavoriteManager reloaded = nextStart(app);
        assertEquals(Arrays.asList("aaaaaaaaaaa", "bbbbbbbbbbb"), reloaded.getIds());
        // An id the video repository does not know still lists, as a placeholder video.
        assertEquals("aaaaaaaaaaa", reloaded.get().get(0).getVideoId());
    }

    @Test
    public void legacyFavouritesAreMovedOnceSoLaterChangesStay() throws Exception {
        YApp app = FavSettingsStart.start();
        SharedPreferences legacy = PreferenceManager.getDefaultSharedPreferences(app);
        legacy.edit().putString(Deobfuscator$sources$Release.a(-546939286289524L),
                StringUtils.toJsonArray(Collections.singletonList("ddddddddddd"))).commit();

        FavoriteManager moved = nextStart(app);
        assertEquals(Collections.singletonList("ddddddddddd"), moved.getIds());
        moved.add("eeeeeeeeeee");
        assertEquals(Arrays.asList("eeeeeeeeeee", "ddddddddddd"), nextStart(app).getIds());
    }

    @Test
    public void fileCopyIsWrittenOnlyWithStoragePermissionAndRestoresAnEmptyList() throws Exception {
        YApp app = FavSettingsStart.start();
        File root = Environment.getExternalStorageDirectory();
        root.mkdirs();
        File copy = new File(root, Deobfuscator$sources$Release.a(-546535559363700L));
        FavoriteManager favorites = YApp.getMainComponent().getFavoriteManager();
        favorites.clear();
        favorites.add("aaaaaaaaaaa");
        FavSettingsStart.awaitAsyncTasks();
        assertFalse(copy.exists());

        shadowOf(app).grantPermissions(Deobfuscator$sources$Release.a(-524880334257268L),
                Deobfuscator$sources$Release.a(-523978391125108L));
        favorites.add("bbbbbbbbbbb");
        FavSettingsStart.awaitAsyncTasks();
        assertTrue(copy.exists());

        // A reinstall: the preferences are gone, the file copy on the storage is not.
        app.getSharedPreferences(Deobfuscator$sources$Release.a(-546733127859316L), Context.MODE_PRIVATE)
                .edit().clear().commit();
        assertEquals(Arrays.asList("bbbbbbbbbbb", "aaaaaaaaaaa"), nextStart(app).getIds());
    }
}
