package com.evmevel.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * S1: the process start. The real YApp (from the manifest) builds the service graph and the
 * component, reads the analytics ids and starts the remote-config fetch the launch screen waits
 * for.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGraphTest {

    @Test
    public void processStartBuildsTheGraphAndStartsTheConfigFetch() {
        // Static state lives on between tests: start from a process that has no graph yet.
        ApplicationGraph.instance = null;
        ApplicationGraph.RemoteConfigHolder.instance.remoteConfig = null;
        Analytics.uuid1 = null;
        YApp app = (YApp) RuntimeEnvironment.getApplication();
        app.onCreate();

        assertSame(app, YApp.instance);
        assertSame(app, ApplicationGraph.instance.appContext);
        MainComponent component = YApp.Companion.getMainComponent();
        assertNotNull(component.getDeviceManager());
        assertNotNull(component.getVideoRepository());
        assertNotNull(component.getFavoriteManager());
        assertNotNull(component.getPlaylistRepository());
        assertNotNull(component.getPlaylistImportManager());
        assertNotNull(component.getSearchManager());
        assertNotNull(component.getVideoManager());
        assertNotNull(component.getPlayerManager());
        assertNotNull(component.getYoutubePlaylistAssetsManager());
        assertNotNull(component.getYoutubePlaylistManager());
        ApplicationGraph.GraphAccessor graph = ApplicationGraph.provider;
        assertNotNull(graph.provideOnBoardingManager());
        assertNotNull(graph.provideScreenManager());
        assertNotNull(graph.provideThemeManager());
        assertEquals("", Analytics.uuid1);

        // The fetch started by onCreate completes on the main thread.
        RemoteConfig config = graph.provideRemoteConfig();
        assertFalse(config.isHelpEnabled());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(config.isHelpEnabled());
    }
}
