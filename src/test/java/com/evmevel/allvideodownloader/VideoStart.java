package com.evmevel.allvideodownloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Start support for the video and outside-service tests: the real YApp start on a fresh graph
 * (FavSettingsStart), two stored videos, and the screens opened from the intents the program
 * itself starts.
 */
abstract class VideoStart {
    static final Video1 FIRST = new Video1("vid00000001", "First video", "thumb1", "3:10", "2 days ago", 1234L, "About the first", false);
    static final Video1 SECOND = new Video1("vid00000002", "Second video", "thumb2", "4:20", "3 days ago", 5L, "About the second", false);

    /** Restarts the app and stores the two videos, as a fetched card list would. */
    static YApp restartWithVideos() throws Exception {
        YApp app = FavSettingsStart.restart();
        YApp.getMainComponent().getVideoRepository().putAll(Arrays.asList(FIRST, SECOND));
        settle();
        return app;
    }

    /** Lets background tasks finish and the main looper deliver what they posted. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 3; i++) {
            FavSettingsStart.awaitAsyncTasks();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Idles the main looper until the condition holds (bounded). */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
    }

    /** Opens the screen the program started last, as the system would. */
    static <T extends Activity> T openStarted(Class<T> type) throws InterruptedException {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to be started, got " + intent);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** The list of video ids the player screen was last started with (null when none). */
    static List<?> playedIds() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || intent.getExtras() == null) {
            return null;
        }
        for (String key : intent.getExtras().keySet()) {
            Object value = intent.getExtras().get(key);
            if (value instanceof List) {
                return (List<?>) value;
            }
        }
        return null;
    }

    /** A server on this machine: path /ok answers the body, any other path 404. */
    static HttpServer serve(byte[] body) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            boolean ok = exchange.getRequestURI().getPath().equals("/ok");
            exchange.sendResponseHeaders(ok ? 200 : 404, ok ? body.length : -1);
            if (ok) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    static String address(HttpServer server, String path) {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + path;
    }

    /** Waits until the downloader has written the whole body to the video's file. */
    static File awaitDownloaded(String videoId, byte[] body) throws Exception {
        File file = new DownloadPathManagerImpl().resolvePath(videoId);
        waitUntil(() -> file.length() == body.length);
        if (!java.util.Arrays.equals(body, Files.readAllBytes(file.toPath()))) {
            throw new AssertionError("wrong content in " + file);
        }
        return file;
    }

    static <T extends View> List<T> findAll(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(view, type, found);
        return found;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), type, found);
            }
        }
    }
}
