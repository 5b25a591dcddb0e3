package com.evmevel.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milevik.allvideodownloader.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Channels as a search saves them, the favourite-channels screen, a channel row and the channel
 * screen it opens. The channel table's SQL is a hidden value, so channels live in the
 * repository's memory only, as a search leaves them there.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelScreensTest {
    private static final Channel COOKING = new Channel("UCcooking", "Cooking", "thumb", 1500L, 10L);
    private static final Channel GARDEN = new Channel("UCgarden", "Garden", "thumb", null, 20L);

    private YApp app;
    private ChannelRepository channels;
    private ChannelFavoriteManager favorites;

    @Before
    public void start() throws Exception {
        app = FavSettingsStart.restart();
        channels = ApplicationGraph.provider.provideChannelRepository();
        favorites = ApplicationGraph.provider.provideChannelFavoriteManager();
        channels.saveChannels(Arrays.asList(COOKING, GARDEN));
    }

    /** Runs what is posted, including the next layout frames. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private YChsActivity openChannel(String id) {
        YChsActivity.launcher.start(app, id);
        Intent intent = shadowOf(app).getNextStartedActivity();
        YChsActivity screen = Robolectric.buildActivity(YChsActivity.class, intent).setup().get();
        idle();
        return screen;
    }

    private static ChannelRow firstRow(View view) {
        if (view instanceof ChannelRow) {
            return (ChannelRow) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ChannelRow row = firstRow(((ViewGroup) view).getChildAt(i));
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    @Test
    public void favouritesScreenListsTheFavouriteAndItsRowOpensTheChannel() {
        favorites.addFavorite(COOKING.getId());
        ChFavsActi.launcher.launch(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ChFavsActi.class.getName(), intent.getComponent().getClassName());
        ChFavsActi screen = Robolectric.buildActivity(ChFavsActi.class, intent).setup().get();
        idle();

        ChannelRow row = firstRow(screen.findViewById(R.id.j4));
        assertNotNull("a channel row", row);
        assertEquals("Cooking", ((TextView) row.findViewById(R.id.jc)).getText().toString());
        row.performClick();
        Intent channel = shadowOf(app).getNextStartedActivity();
        assertEquals(YChsActivity.class.getName(), channel.getComponent().getClassName());
        YChsActivity opened = Robolectric.buildActivity(YChsActivity.class, channel).setup().get();
        idle();
        assertEquals("Cooking", ((TextView) opened.findViewById(R.id.channel_title)).getText().toString());
    }

    @Test
    public void channelScreenTogglesTheFavouriteAndTheChoiceIsKept() {
        YChsActivity screen = openChannel(GARDEN.getId());
        assertEquals("Garden", ((TextView) screen.findViewById(R.id.channel_title)).getText().toString());
        View toggle = screen.findViewById(R.id.channel_favorite);

        toggle.performClick();
        assertEquals(Collections.singletonList(GARDEN.getId()), favorites.getIds());
        toggle.performClick();
        assertTrue(favorites.getIds().isEmpty());
        toggle.performClick();
        idle();

        // A manager built anew reads what the first one wrote.
        assertEquals(Collections.singletonList(GARDEN.getId()), new ChannelFavoriteModule(app).provideFavoriteManager().getIds());

        screen.findViewById(R.id.channel_close).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void unknownChannelShowsAToastAndCloses() {
        YChsActivity screen = openChannel("UCnone");
        assertNotNull(ShadowToast.getLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void storeKeepsSavedChannelsAndAVideoFetchReportsOnTheMainThread() throws Exception {
        assertEquals(Arrays.asList(GARDEN, COOKING), channels.getChannels(Arrays.asList(GARDEN.getId(), "UCnone", COOKING.getId())));
        assertNull(channels.getChannel("UCnone"));

        // The page address is a hidden value, so the fetch ends in the error state; the result
        // reaches listeners on the main thread.
        ChannelVideoManager videos = ApplicationGraph.provider.provideChannelVideoManager();
        AtomicReference<Thread> heardOn = new AtomicReference<>();
        videos.addListener(() -> heardOn.set(Thread.currentThread()));
        videos.fetchVideos(COOKING.getId());
        assertEquals(1, videos.getResult(COOKING.getId()).getStatus());
        for (int i = 0; i < 3; i++) {
            FavSettingsStart.awaitAsyncTasks();
        }
        assertEquals(3, videos.getResult(COOKING.getId()).getStatus());
        assertSame(Looper.getMainLooper().getThread(), heardOn.get());
    }
}
