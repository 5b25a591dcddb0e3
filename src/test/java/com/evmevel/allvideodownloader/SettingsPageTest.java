package com.evmevel.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsPageTest {
    private YApp app;
    private Activity home;
    private SettingsView page;

    @Before
    public void openSettingsPage() throws Exception {
        app = FavSettingsStart.start();
        home = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // The hidden-settings gesture on the home tab ends in this call.
        ApplicationGraph.provider.provideSettingsAvailableManager().refresh();
        settle();
        MainView main = find(home.getWindow().getDecorView(), MainView.class).get(0);
        main.showSettings();
        settle();
        page = main.settingsView;
        while (shadowOf(app).getNextStartedActivity() != null) {
            // Only what the settings page starts is looked at below.
        }
    }

    @After
    public void cleanUp() throws Exception {
        FavSettingsStart.cleanUp();
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static <T> List<T> find(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The settings list, laid out at a phone's size so every card is bound. */
    private RecyclerView list() {
        RecyclerView list = page.findViewById(R.id.abd);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    private <T extends View> T card(Class<T> type) {
        return find(list(), type).get(0);
    }

    @Test
    public void unlockedPageShowsTheVideoThemeAndStorageCards() {
        assertTrue(page.isAttachedToWindow());
        RecyclerView list = list();
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(list.getChildAt(0) instanceof SettingsVideoView);
        assertTrue(list.getChildAt(1) instanceof SettingsThemeView);
        assertTrue(list.getChildAt(2) instanceof SettingsStorageView);
    }

    @Test
    public void darkModeBoxSwitchesTheThemeAndShowsItsState() {
        ThemeManager themes = ApplicationGraph.provider.provideThemeManager();
        themes.setDarkMode(false);
        CheckBox box = card(SettingsThemeView.class).findViewById(R.id.settings_theme_check);
        assertFalse(box.isChecked());

        box.performClick();
        assertTrue(themes.isDarkMode());

        themes.setDarkMode(false);
        assertFalse(box.isChecked());
    }

    @Test
    public void storageCardClearsFavouritesAfterThePromptAndImportsAList() {
        FavoriteManager favorites = YApp.getMainComponent().getFavoriteManager();
        favorites.clear();
        favorites.add("aaaaaaaaaaa");
        SettingsStorageView storage = card(SettingsStorageView.class);
        TextView count = storage.findViewById(R.id.abs);
        View row = storage.findViewById(R.id.abu);
        row.performClick();
        assertEquals(app.getString(R.string.a6d), count.getText().toString());

        row.performLongClick();
        assertTrue(favorites.getIds().isEmpty());
        assertEquals(app.getString(R.string.a6e, 0), count.getText().toString());

        storage.findViewById(R.id.abj).performClick();
        enter("[\"bbbbbbbbbbb\",\"ccccccccccc\"]");
        assertEquals(2, favorites.getIds().size());
        assertTrue(favorites.getIds().containsAll(Arrays.asList("bbbbbbbbbbb", "ccccccccccc")));
        List<String> texts = new ArrayList<>();
        for (TextView text : find(home.getWindow().getDecorView(), TextView.class)) {
            texts.add(text.getText().toString());
        }
        assertTrue(texts.contains("2" + Deobfuscator$sources$Release.a(-430953694461044L)));
        assertFalse(texts.contains(Deobfuscator$sources$Release.a(-429987326819444L)));
    }

    @Test
    public void exportSharesTheFavouriteIdsAsJson() {
        FavoriteManager favorites = YApp.getMainComponent().getFavoriteManager();
        favorites.clear();
        favorites.add("aaaaaaaaaaa");
        card(SettingsStorageView.class).findViewById(R.id.abg).performClick();

        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("[\"aaaaaaaaaaa\"]", share.getStringExtra(Deobfuscator$sources$Release.a(-430068931198068L)));
    }

    @Test
    public void storageBoxAsksForThePermissionThroughThePermissionScreen() {
        CheckBox box = card(SettingsStorageView.class).findViewById(R.id.abo);
        assertFalse(box.isChecked());
        box.performClick();
        assertFalse(box.isChecked());

        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), request.getComponent().getClassName());
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class, request).setup().get();
        screen.findViewById(R.id.permission_grant).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(26, asked.requestCode);
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        screen.onRequestPermissionsResult(26, asked.requestedPermissions, new int[]{0, 0});

        assertTrue(screen.isFinishing());
        assertTrue(ApplicationGraph.provider.providePermissionManager().hasPermissions());
    }

    @Test
    public void folderPickerListsTheStorageFoldersAndReturnsThePickedOne() {
        shadowOf(app).grantPermissions(PermissionUtils.REQUIRED_PERMISSIONS);
        File root = Environment.getExternalStorageDirectory();
        new File(root, "Movies").mkdirs();

        FolderPickerActivity picker = Robolectric.buildActivity(FolderPickerActivity.class).setup().get();
        assertTrue(picker.fileAdapter.getData().contains("Movies"));
        picker.findViewById(R.id.a8g).performClick();
        assertEquals(root.getAbsolutePath(), shadowOf(picker).getResultIntent().getStringExtra(Deobfuscator$sources$Release.a(-560468433271924L)));
    }

    @Test
    public void floatingSizeIsSavedOnlyBetween150And250() {
        View sizeRow = card(SettingsVideoView.class).findViewById(R.id.ad0);
        PlayerFloatingSizeManager sizes = ApplicationGraph.provider.providePlayerFloatingSizeManager();

        sizeRow.performClick();
        enter("200");
        assertEquals(200, sizes.getSize());

        sizeRow.performClick();
        enter("100");
        assertEquals(200, sizes.getSize());
        assertEquals(Deobfuscator$sources$Release.getString(-427178418207860L), ShadowToast.getTextOfLatestToast());
    }

    /** Types into the latest edit dialog and confirms it. */
    private static void enter(String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).get(0).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }
}
