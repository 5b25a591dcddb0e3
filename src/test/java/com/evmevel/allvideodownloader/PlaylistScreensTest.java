package com.evmevel.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The playlist store from the graph, the playlists screen and the "add to playlist" screen, each
 * opened through its own launcher. The DAO's SQL is a hidden value, so every write stops at the
 * database step: the in-memory store changes at once, but the repository never notifies, and
 * open screens show a change only when they are built again.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaylistScreensTest {
    private YApp app;
    private PlaylistRepository repository;

    @Before
    public void start() throws Exception {
        app = FavSettingsStart.restart();
        repository = YApp.companion.getComponent().getPlaylistRepository();
    }

    /** Runs what is posted, including the next layout frames. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static AlertDialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog is shown", dialog);
        return (AlertDialog) dialog;
    }

    private PlaylistsActivity openPlaylists() {
        PlaylistsActivity.launcher.launch(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PlaylistsActivity.class.getName(), intent.getComponent().getClassName());
        PlaylistsActivity screen = Robolectric.buildActivity(PlaylistsActivity.class, intent).setup().get();
        idle();
        return screen;
    }

    /**
     * Deletes the playlist database, as a reinstall does, starts the app again and waits until
     * Room has opened the file; answers the tables it then holds.
     */
    private List<String> tablesAfterReinstall(String name) throws Exception {
        app.deleteDatabase(name);
        FavSettingsStart.cleanUp();
        FavSettingsStart.start();
        File database = app.getDatabasePath(name);
        VideoStart.waitUntil(() -> tables(database).contains("room_master_table"));
        return tables(database);
    }

    private static List<String> tables(File database) {
        List<String> names = new ArrayList<>();
        try {
            SQLiteDatabase db = SQLiteDatabase.openDatabase(database.getPath(), null, SQLiteDatabase.OPEN_READONLY);
            try (Cursor found = db.rawQuery("SELECT name FROM sqlite_master", null)) {
                while (found.moveToNext()) {
                    names.add(found.getString(0));
                }
            } finally {
                db.close();
            }
        } catch (RuntimeException notYetWritten) {
            // Room has not created the file yet.
        }
        return names;
    }

    @Test
    public void startRestoresTheBackedUpDatabaseOnlyWithStoragePermission() throws Exception {
        String name = Deobfuscator$sources$Release.getString(-509658970160244L);
        File backup = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + Deobfuscator$sources$Release.getString(-509993977609332L), name);
        backup.getParentFile().mkdirs();
        SQLiteDatabase earlier = SQLiteDatabase.openOrCreateDatabase(backup, null);
        earlier.execSQL("CREATE TABLE earlier_install (x INTEGER)");
        earlier.close();

        assertFalse(tablesAfterReinstall(name).contains("earlier_install"));

        shadowOf(app).grantPermissions(Deobfuscator$sources$Release.a(-524880334257268L),
                Deobfuscator$sources$Release.a(-523978391125108L));
        assertTrue(tablesAfterReinstall(name).contains("earlier_install"));
    }

    @Test
    public void storeRulesForCreateAddRemoveRenameAndDelete() {
        Playlist trip = repository.createPlaylist("Road trip");
        Playlist other = repository.createPlaylist("Road trip");
        assertNotEquals(trip.getId(), other.getId());

        repository.addVideo(trip.getId(), "aaaaaaaaaa1");
        repository.addVideo(trip.getId(), "aaaaaaaaaa2");
        repository.addVideo(trip.getId(), "aaaaaaaaaa1");
        assertEquals(Arrays.asList("aaaaaaaaaa1", "aaaaaaaaaa2"), repository.findById(trip.getId()).getVideos());

        repository.removeVideo(trip.getId(), "aaaaaaaaaa1");
        repository.renamePlaylist(trip.getId(), "Gym");
        Playlist renamed = repository.findById(trip.getId());
        assertEquals("Gym", renamed.getName());
        assertEquals(Collections.singletonList("aaaaaaaaaa2"), renamed.getVideos());

        repository.delete(other.getId());
        assertNull(repository.findById(other.getId()));
        assertEquals(Collections.singletonList(renamed), repository.get());

        // Unknown ids change nothing.
        repository.addVideo("missing", "aaaaaaaaaa3");
        repository.renamePlaylist("missing", "x");
        assertNull(repository.findById("missing"));
        assertEquals(1, repository.get().size());
    }

    @Test
    public void addButtonCreatesAPlaylistThatTheScreenListsAndItsRowRenamesAndDeletesIt() {
        PlaylistsActivity screen = openPlaylists();
        screen.findViewById(R.id.e1).performClick();
        AlertDialog nameDialog = latestDialog();
        EditText name = findEditText(nameDialog.getWindow().getDecorView());
        name.setText("Road trip");
        nameDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, repository.get().size());
        assertEquals("Road trip", repository.get().get(0).getName());

        // Built again, the screen reads the store: one row with the name and a count of 0.
        screen = openPlaylists();
        RecyclerView list = screen.findViewById(R.id.e2);
        assertEquals(1, list.getChildCount());
        PlaylistRowView row = (PlaylistRowView) list.getChildAt(0);
        assertEquals("Road trip", ((TextView) row.findViewById(R.id.aaq)).getText().toString());
        assertEquals("0", ((TextView) row.findViewById(R.id.aao)).getText().toString());

        row.findViewById(R.id.aam).performClick();
        AlertDialog renameDialog = latestDialog();
        findEditText(renameDialog.getWindow().getDecorView()).setText("Gym");
        renameDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Gym", repository.get().get(0).getName());

        row.findViewById(R.id.aai).performClick();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(repository.get().isEmpty());
    }

    @Test
    public void playlistRowOpensPlaysAndShufflesItsVideos() {
        Playlist trip = repository.createPlaylist("Road trip");
        repository.addVideo(trip.getId(), "aaaaaaaaaa1");
        repository.addVideo(trip.getId(), "aaaaaaaaaa2");
        PlaylistRowView row = (PlaylistRowView) ((RecyclerView) openPlaylists().findViewById(R.id.e2)).getChildAt(0);

        row.findViewById(R.id.aah).performClick();
        assertEquals(VideosActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        row.findViewById(R.id.aal).performClick();
        assertEquals(Arrays.asList("aaaaaaaaaa1", "aaaaaaaaaa2"), VideoStart.playedIds());

        row.findViewById(R.id.aan).performClick();
        assertEquals(new java.util.HashSet<>(Arrays.asList("aaaaaaaaaa1", "aaaaaaaaaa2")), new java.util.HashSet<>(VideoStart.playedIds()));
    }

    @Test
    public void choosingAPlaylistAddsTheVideoShowsAToastAndCloses() {
        Playlist later = repository.createPlaylist("Later");
        PlaylistsAddActivity.launcher.launch(app, "dQw4w9WgXcQ");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PlaylistsAddActivity.class.getName(), intent.getComponent().getClassName());
        PlaylistsAddActivity screen = Robolectric.buildActivity(PlaylistsAddActivity.class, intent).setup().get();
        idle();

        RecyclerView list = screen.findViewById(R.id.dx);
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).findViewById(R.id.aah).performClick();
        idle();

        assertEquals(Collections.singletonList("dQw4w9WgXcQ"), repository.findById(later.getId()).getVideos());
        assertNotNull(ShadowToast.getLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void confirmingTheRateDialogOpensTheStoreEvenAfterACollection() {
        PlaylistsAddActivity.launcher.launch(app, "dQw4w9WgXcQ");
        PlaylistsAddActivity screen = Robolectric.buildActivity(PlaylistsAddActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        screen.findViewById(R.id.e0).performClick();
        AlertDialog dialog = latestDialog();

        WeakReference<Object> probe = new WeakReference<>(new Object());
        while (probe.get() != null) {
            System.gc();
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNotNull(shadowOf(screen).getNextStartedActivity());
    }

    static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
