package com.evmevel.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The launch screen: it waits for remote config, then hands over to onboarding and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellLaunchTest {

    @Before
    public void start() throws Exception {
        ShellStart.restart();
    }

    @Test
    public void firstRunOpensOnboardingAndCloses() {
        LoadActivity launch = Robolectric.buildActivity(LoadActivity.class).setup().get();
        ShellStart.idle();

        Intent next = ShellStart.nextStarted();
        assertEquals(BoardingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());
    }

    @Test
    public void waitsUntilRemoteConfigIsLoaded() {
        // A fresh remote config whose fetch has not completed yet, as at a cold process start.
        ApplicationGraph.RemoteConfigHolder.instance.remoteConfig = null;
        ApplicationGraph.provider.provideRemoteConfig().refresh();

        ActivityController<LoadActivity> controller =
                Robolectric.buildActivity(LoadActivity.class).create().start().resume();
        assertFalse(controller.get().isFinishing());
        assertNull(ShellStart.nextStarted());

        // The fetch completes on the main thread and the waiting screen moves on.
        ShellStart.idle();
        Intent next = ShellStart.nextStarted();
        assertEquals(BoardingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }
}
