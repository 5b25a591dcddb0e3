package com.evmevel.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Properties;

/**
 * A link shared to the app: the system resolves the manifest's filter to ShareReceiverActivity,
 * which routes it. The link's markers and the intent comparison are hidden values, so an
 * ordinary link matches no video or playlist form and the home screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareReceiverTest {
    private static final String LINK = "https://www.example.com/watch?v=dQw4w9WgXcQ";

    @After
    public void dropServerValues() {
        System.clearProperty("remoteconfig.file");
    }

    /**
     * Starts the app with these server values, as the remote-config client reads them. The link
     * parser needs the API secret, a remote value (the endpoint key); without one it fails.
     */
    private static YApp startWithServerValues(boolean unlockRequired) throws Exception {
        Properties properties = new Properties();
        properties.setProperty(Deobfuscator$sources$Release.a(-479680098434164L), "s3cr3t");
        if (unlockRequired) {
            // Only ever served as "required": no served value turns the unlock gate off.
            properties.setProperty(Deobfuscator$sources$Release.a(-479813242420340L), "true");
        }
        FavSettingsStart.serve(properties);
        return FavSettingsStart.restart();
    }

    /** The VIEW intent the system sends for a tapped link, resolved through the manifest. */
    private static Intent viewIntent(YApp app, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
        assertEquals(1, found.size());
        assertEquals(ShareReceiverActivity.class.getName(), found.get(0).activityInfo.name);
        return intent.setClassName(app, found.get(0).activityInfo.name);
    }

    @Test
    public void sharedLinkOpensTheHomeScreenAndCloses() throws Exception {
        YApp app = startWithServerValues(false);
        ShareReceiverActivity screen = Robolectric.buildActivity(ShareReceiverActivity.class, viewIntent(app, LINK)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity2.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertTrue(YApp.companion.getComponent().getPlaylistRepository().get().isEmpty());
    }

    @Test
    public void linkOfTheVideoFormPlaysAndLinkOfThePlaylistFormImports() throws Exception {
        YApp app = startWithServerValues(false);
        // The link forms are hidden values; links built from them reach the two routes.
        String video = "https://www.example.com/" + Deobfuscator$sources$Release.a(-425396006780020L) + "s3cr3t"
                + Deobfuscator$sources$Release.a(-424506948549748L) + "dQw4w9WgXcQ";
        ShareReceiverActivity screen = Robolectric.buildActivity(ShareReceiverActivity.class, viewIntent(app, video)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        Intent played = shadowOf(app).getNextStartedActivity();
        assertNotNull(played);
        assertEquals(VideoPlayerActivity.class.getName(), played.getComponent().getClassName());

        String playlist = "https://www.example.com/" + Deobfuscator$sources$Release.a(-425932877692020L) + "s3cr3t"
                + Deobfuscator$sources$Release.a(-425984417299572L) + "PLabc";
        screen = Robolectric.buildActivity(ShareReceiverActivity.class, viewIntent(app, playlist)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("PLabc"));
        assertEquals(MainActivity2.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLinkEndingAtItsMarkerOrWithABareQueryPartOpensTheHomeScreen() throws Exception {
        YApp app = startWithServerValues(false);
        String cutShort = "https://www.example.com/" + Deobfuscator$sources$Release.a(-425932877692020L) + "s3cr3t"
                + Deobfuscator$sources$Release.a(-425984417299572L);
        for (String link : new String[] {cutShort, "https://www.example.com/watch?s3cr3t"}) {
            ShareReceiverActivity screen = Robolectric.buildActivity(ShareReceiverActivity.class, viewIntent(app, link)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(screen.isFinishing());
            assertEquals(MainActivity2.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void whenTheServerAsksForTheUnlockCodeAWrongCodeClosesWithoutRouting() throws Exception {
        YApp app = startWithServerValues(true);
        assertTrue(ApplicationGraph.provider.provideRemoteConfig().isUnlockRequired());

        ShareReceiverActivity screen = Robolectric.buildActivity(ShareReceiverActivity.class, viewIntent(app, LINK)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        PlaylistScreensTest.findEditText(prompt.getWindow().getDecorView()).setText("1234");
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
