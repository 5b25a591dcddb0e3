package com.evmevel.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class HistoryManagerTest {

    @After
    public void cleanUp() throws Exception {
        FavSettingsStart.cleanUp();
    }

    /** The manager the next start builds, through the same module. */
    private static HistoryManager nextStart(YApp app) throws Exception {
        HistoryManager manager = new HistoryModule(app).createHistoryManager();
        FavSettingsStart.awaitAsyncTasks();
        return manager;
    }

    @Test
    public void watchedVideoMovesToTheFrontAndIsReadBackAtTheNextStart() throws Exception {
        YApp app = FavSettingsStart.start();
        HistoryManager history = ApplicationGraph.provider.provideHistoryManager();
        history.clear();
        history.addFirst("aaaaaaaaaaa");
        history.addFirst("bbbbbbbbbbb");
        history.addFirst("aaaaaaaaaaa");
        history.addFirst("ccccccccccc");
        history.remove("ccccccccccc");
        assertEquals(Arrays.asList("aaaaaaaaaaa", "bbbbbbbbbbb"), history.get());

        assertEquals(Arrays.asList("aaaaaaaaaaa", "bbbbbbbbbbb"), nextStart(app).get());
    }

    @Test
    public void legacyHistoryIsMovedOnceIntoTheHistoryFile() throws Exception {
        YApp app = FavSettingsStart.start();
        SharedPreferences legacy = PreferenceManager.getDefaultSharedPreferences(app);
        legacy.edit().putString(Deobfuscator$sources$Release.a(-557822733417588L),
                StringUtils.toJsonArray(Collections.singletonList("ddddddddddd"))).commit();

        assertEquals(Collections.singletonList("ddddddddddd"), nextStart(app).get());
        assertFalse(legacy.contains(Deobfuscator$sources$Release.a(-557822733417588L)));
    }
}
