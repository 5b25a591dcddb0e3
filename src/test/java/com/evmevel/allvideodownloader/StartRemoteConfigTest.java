package com.evmevel.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Remote config as the launch screen sees it: not loaded until the fetch completes, then every
 * registered listener hears it once and the keys answer their in-code defaults.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRemoteConfigTest {

    @Test
    public void listenersHearTheFetchAndKeysTakeTheirDefaults() {
        ApplicationGraph.RemoteConfigHolder.instance.remoteConfig = null;
        RemoteConfig config = ApplicationGraph.provider.provideRemoteConfig();
        int[] heard = {0, 0};
        RemoteConfig.ConfigListener kept = () -> heard[0]++;
        RemoteConfig.ConfigListener removed = () -> heard[1]++;
        config.addFetchListener(kept);
        config.addFetchListener(removed);
        config.removeFetchListener(removed);

        config.refresh();
        // Not loaded yet: the launch gate is closed and nobody has been told.
        assertFalse(config.isHelpEnabled());
        assertEquals(0, heard[0]);

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, heard[0]);
        assertEquals(0, heard[1]);
        assertTrue(config.isHelpEnabled());
        // A key the fetch gave no value falls back to the default its caller passes.
        assertEquals("fallback", AppConstants.getConfigValue("no such key", "fallback"));
    }
}
