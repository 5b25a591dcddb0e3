package com.evmevel.allvideodownloader;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Start support for the favourites, history, settings and schedule tests. The sandbox keeps the
 * app's statics from one test to the next, so the graph, its cached managers and the component
 * are cleared and the real YApp start runs again for this test's Application.
 */
abstract class FavSettingsStart {

    static YApp restart() throws Exception {
        awaitAsyncTasks();
        ApplicationGraph.instance = null;
        for (Class<?> holder : ApplicationGraph.class.getDeclaredClasses()) {
            clearCache(holder);
        }
        DeviceModule.instance = null;
        PlayerModule.playerManager = null;
        YApp app = (YApp) RuntimeEnvironment.getApplication();
        app.onCreate();
        awaitAsyncTasks();
        return app;
    }

    /** Empties what a static holder of the graph has cached. */
    private static void clearCache(Class<?> holder) throws Exception {
        Field instanceField;
        try {
            instanceField = holder.getDeclaredField("instance");
        } catch (NoSuchFieldException notStatic) {
            return;
        }
        if (!Modifier.isStatic(instanceField.getModifiers())) {
            return;
        }
        instanceField.setAccessible(true);
        Object instance = instanceField.get(null);
        for (Field field : holder.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (instance != null && !Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers)
                    && !field.getType().isPrimitive()) {
                field.setAccessible(true);
                field.set(instance, null);
            }
        }
    }

    /**
     * AsyncTask.execute runs tasks one after another on the serial executor; a marker queued
     * behind them runs once the earlier ones are done. Then the main looper delivers what they
     * posted.
     */
    static void awaitAsyncTasks() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        if (!done.await(10, TimeUnit.SECONDS)) {
            throw new AssertionError("background tasks did not finish");
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
