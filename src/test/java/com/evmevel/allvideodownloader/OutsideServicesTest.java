package com.evmevel.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.drawable.AnimationDrawable;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** Analytics, the store splash, billing and the promotion rows, from the real start. */
@RunWith(RobolectricTestRunner.class)
public class OutsideServicesTest {

    @Test
    public void openingAScreenPingsTheLocalCollector() throws Exception {
        AnalyticsCollector collector = AnalyticsCollector.start(0);
        System.setProperty("analytics.collector", collector.getAddress());
        try {
            YApp app = VideoStart.restartWithVideos();
            VideoDetailActivity.Companion.start(app, "vid00000001");
            VideoStart.openStarted(VideoDetailActivity.class);

            String screen = Deobfuscator$sources$Release.a(-416140352257140L);
            List<Map<String, String>> pings = collector.awaitPings(1, 10000);
            Map<String, String> ping = pings.stream().filter(p -> screen.equals(p.get("act"))).findFirst()
                    .orElseThrow(() -> new AssertionError("no ping for the detail screen: " + pings));
            assertTrue(ping.containsKey("ido") && ping.containsKey("idw") && ping.containsKey("idh"));
        } finally {
            System.clearProperty("analytics.collector");
            collector.stop();
        }
    }

    @Test
    public void billingAnswersUnpaidSoPremiumStaysOff() throws Exception {
        VideoStart.restartWithVideos();

        assertFalse(InterstitialUtils.getInstance().premiumUser);
        assertFalse(ApplicationGraph.provider.provideRemoteConfig().isPremiumUser());
        assertFalse(ApplicationGraph.provider.provideProductManager().isBillingReady());
    }

    @Test
    public void theStoreSplashStaysShutWhileItsRemoteSwitchesAreOff() throws Exception {
        YApp app = VideoStart.restartWithVideos();
        StoreSplashManager manager = ApplicationGraph.provider.provideStoreSplashManager();

        for (StoreSplashManager.SplashEntry entry : StoreSplashManager.SplashEntry.values()) {
            assertFalse(manager.shouldShow(entry));
        }
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theStoreSplashRemembersWhenItWasLastShown() throws Exception {
        YApp app = VideoStart.restartWithVideos();
        SharedPreferences prefs = app.getSharedPreferences(StoreSplashStorageImpl.DEFAULTS.getPrefsName(), 0);

        new StoreSplashStorageImpl(prefs).saveLastShown(1234L);

        assertEquals(1234L, new StoreSplashStorageImpl(prefs).getLastShown());
    }

    @Test
    public void theStoreSplashScreenAnimatesAndClosesWhenTheProductIsAvailable() throws Exception {
        YApp app = VideoStart.restartWithVideos();
        StoreSplashActivity.FACTORY.start(app);
        StoreSplashActivity splash = VideoStart.openStarted(StoreSplashActivity.class);

        assertTrue(((AnimationDrawable) splash.findViewById(R.id.eq).getBackground()).isRunning());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aPromotionRowHidesOnceItsAppIsInstalled() throws Exception {
        YApp app = VideoStart.restartWithVideos();
        AdsNativeManager ads = ApplicationGraph.provider.provideAdsNativeManager();
        Map<Integer, AdsNativeRow> rows = ads.getFixedRows();
        assertFalse(rows.isEmpty());
        String promoted = AdsNativeManagerImpl.rowFactory.createRowA().getKind();

        PackageInfo installed = new PackageInfo();
        installed.packageName = promoted;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);

        for (AdsNativeRow row : ads.getFixedRows().values()) {
            assertFalse(promoted.equals(row.getKind()));
        }
    }
}
