package com.evmevel.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;


import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeCardsTest {

    private static Intent nextStarted() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void stripHeaderOpensTheCardListAndAnEmptyCardDownloadsNothing() throws Exception {
        Activity activity = HomeTilesTest.openHomeSuspended(false);
        VideoHorizontalCardsView strip = HomeListTest.find(HomeListTest.homeOf(activity), VideoHorizontalCardsView.class);

        strip.findViewById(R.id.adn).performClick();
        assertEquals(activity.getString(R.string.a4t), ShadowToast.getTextOfLatestToast());

        strip.findViewById(R.id.adl).performClick();
        Intent videos = nextStarted();
        assertEquals(VideosActivity.class.getName(), videos.getComponent().getClassName());
    }

    @Test
    public void downloadAllSavesEachVideoThatItsServerGivesAndSkipsTheOthers() throws Exception {
        byte[] movie = "card movie".getBytes();
        com.sun.net.httpserver.HttpServer server = VideoStart.serve(movie);
        try {
            Activity activity = HomeTilesTest.openHomeSuspended(false);
            VideoHorizontalCardsView strip = HomeListTest.find(HomeListTest.homeOf(activity), VideoHorizontalCardsView.class);
            java.util.List<Video1> videos = Arrays.asList(
                    new Video1("dddddddddd1", VideoStart.address(server, "/ok"), "", "", "", 5L, "", false),
                    new Video1("dddddddddd2", VideoStart.address(server, "/gone"), "", "", "", 5L, "", false),
                    new Video1("dddddddddd3", "not an address", "", "", "", 5L, "", false));
            YApp.getMainComponent().getVideoRepository().putAll(videos);
            strip.setViewModel(new VideoHorizontalCardViewModel(R.string.nt, videos));

            strip.findViewById(R.id.adn).performClick();

            VideoStart.awaitDownloaded("dddddddddd1", movie);
            Thread.sleep(500);
            assertFalse(new DownloadPathManagerImpl().resolvePath("dddddddddd2").exists());
            assertFalse(new DownloadPathManagerImpl().resolvePath("dddddddddd3").exists());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void cardTapPlaysAndMenuActionsShowTheirOwnMessage() throws Exception {
        Activity activity = HomeTilesTest.openHomeSuspended(false);
        VideoHorizontalCardsView strip = HomeListTest.find(HomeListTest.homeOf(activity), VideoHorizontalCardsView.class);
        strip.setViewModel(new VideoHorizontalCardViewModel(R.string.nt, Arrays.asList(
                new Video1("ccccccccccc", "Card video", "", "", "", 5L, "", false))));
        HomeListTest.settle();
        VideoHorizontalCardView card = HomeListTest.find(strip, VideoHorizontalCardView.class);
        assertEquals("Card video", card.titleView.getText().toString());

        card.cardView.performClick();
        HomeListTest.settle();
        Intent player = nextStarted();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertTrue(player.getExtras().toString().contains("ccccccccccc"));

        FavoriteManager favorites = YApp.getMainComponent().getFavoriteManager();
        card.onMenuItemClick(new RoboMenuItem(R.id.vh));
        assertTrue(favorites.contains("ccccccccccc"));
        assertEquals(Deobfuscator$sources$Release.a(-414521149586548L), ShadowToast.getTextOfLatestToast());

        card.onMenuItemClick(new RoboMenuItem(R.id.vm));
        assertFalse(favorites.contains("ccccccccccc"));
        assertEquals(Deobfuscator$sources$Release.a(-415474632326260L), ShadowToast.getTextOfLatestToast());

        HistoryManager history = ApplicationGraph.provider.provideHistoryManager();
        history.addFirst("ccccccccccc");
        card.onMenuItemClick(new RoboMenuItem(R.id.vn));
        assertFalse(history.contains("ccccccccccc"));
        assertEquals(Deobfuscator$sources$Release.a(-415556236704884L), ShadowToast.getTextOfLatestToast());
    }
}
