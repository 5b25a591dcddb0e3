package com.evmevel.allvideodownloader;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Start support for the favourites, history, settings and schedule tests. The sandbox keeps the
 * app's statics from one test to the next; each test clears them when it ends.
 */
abstract class FavSettingsStart {

    /**
     * The app as the test's start left it. When the graph still belongs to an earlier test's
     * Application, the cached state is cleared and the real YApp start runs for this one.
     */
    static YApp start() throws Exception {
        YApp app = (YApp) RuntimeEnvironment.getApplication();
        if (ApplicationGraph.instance == null || ApplicationGraph.instance.appContext != app) {
            cleanUp();
            app.onCreate();
        }
        awaitAsyncTasks();
        return app;
    }

    /** Other areas' tests call it by this name; the same as start(). */
    static YApp restart() throws Exception {
        return start();
    }

    /**
     * The values the remote-config client fetches from the next start on, as a server would
     * serve them (text). Tests that serve values clear "remoteconfig.file" when they end.
     */
    static void serve(Properties values) throws Exception {
        File file = File.createTempFile("remoteconfig", ".properties");
        try (FileOutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
        }
        System.setProperty("remoteconfig.file", file.getAbsolutePath());
    }

    /** Clears what the start caches in statics, so the next test's start builds it anew. */
    static void cleanUp() throws Exception {
        awaitBackground();
        ApplicationGraph.instance = null;
        for (Class<?> holder : ApplicationGraph.class.getDeclaredClasses()) {
            clearCache(holder);
        }
        DeviceModule.instance = null;
        PlayerModule.playerManager = null;
        // Work the earlier start posted would reach the objects it built; it is dropped.
        shadowOf(Looper.getMainLooper().getQueue()).reset();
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
        awaitBackground();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void awaitBackground() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        if (!done.await(10, TimeUnit.SECONDS)) {
            throw new AssertionError("background tasks did not finish");
        }
    }
}
