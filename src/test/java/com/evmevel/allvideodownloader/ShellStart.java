package com.evmevel.allvideodownloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Start support for the shell tests: the real YApp start on a fresh graph, with the home pager's
 * static page state and the cold-start mark cleared, and the screens opened as the program opens
 * them.
 */
abstract class ShellStart {

    static YApp restart() throws Exception {
        HomeViewPagerManagerImpl.currentPage = HomeViewPagerPage.HOME;
        Field listeners = HomeViewPagerManagerImpl.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        ((List<?>) listeners.get(null)).clear();
        MainActivity2.started = false;
        return FavSettingsStart.restart();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the program started, or null. */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the screen the program started last, as the system would. */
    static <T extends Activity> T open(Intent intent, Class<T> type) {
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to be started, got " + intent);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }
}
