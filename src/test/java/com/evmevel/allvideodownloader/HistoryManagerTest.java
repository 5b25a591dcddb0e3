package com.evmevel.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class HistoryManagerTest {

    @Test
    public void watchedVideoMovesToTheFrontAndSurvivesARestart() throws Exception {
        FavSettingsStart.restart();
        HistoryManager history = ApplicationGraph.provider.provideHistoryManager();
        history.clear();
        history.addFirst("aaaaaaaaaaa");
        history.addFirst("bbbbbbbbbbb");
        history.addFirst("aaaaaaaaaaa");
        history.addFirst("ccccccccccc");
        history.remove("ccccccccccc");
        assertEquals(Arrays.asList("aaaaaaaaaaa", "bbbbbbbbbbb"), history.get());

        FavSettingsStart.restart();

        assertEquals(Arrays.asList("aaaaaaaaaaa", "bbbbbbbbbbb"),
                ApplicationGraph.provider.provideHistoryManager().get());
    }

    @Test
    public void legacyHistoryIsMovedOnceIntoTheHistoryFile() throws Exception {
        YApp app = FavSettingsStart.restart();
        SharedPreferences legacy = PreferenceManager.getDefaultSharedPreferences(app);
        legacy.edit().putString(Deobfuscator$sources$Release.a(-557822733417588L),
                StringUtils.toJsonArray(Collections.singletonList("ddddddddddd"))).commit();

        FavSettingsStart.restart();

        assertEquals(Collections.singletonList("ddddddddddd"),
                ApplicationGraph.provider.provideHistoryManager().get());
        assertFalse(legacy.contains(Deobfuscator$sources$Release.a(-557822733417588L)));
    }
}
