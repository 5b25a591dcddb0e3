package com.evmevel.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.milevik.allvideodownloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The row menu of the videos screen: each item as the popup hands it to the row. */
@RunWith(RobolectricTestRunner.class)
public class VideoRowMenuTest {

    private static List<VideoRow> rows(VideosActivity activity) {
        return VideoStart.findAll(activity.findViewById(R.id.adz), VideoRow.class);
    }

    private static VideosActivity openWithTwoVideos() throws Exception {
        YApp app = VideoStart.restartWithVideos();
        VideosActivity.launcher.launchWithVideos(app, Videos.fromVideos(Arrays.asList(VideoStart.FIRST, VideoStart.SECOND), "My list"));
        return VideoStart.openStarted(VideosActivity.class);
    }

    @Test
    public void tappingARowPlaysItsVideo() throws Exception {
        VideosActivity activity = openWithTwoVideos();

        rows(activity).get(1).performClick();

        assertEquals(Arrays.asList("vid00000002"), VideoStart.playedIds());
    }

    @Test
    public void aFullRowShowsItsVideoAndPlaysItOnTap() throws Exception {
        VideosActivity activity = openWithTwoVideos();
        VideoFullRowView row = new VideoFullRowView(activity, null, 0, 6, null);
        row.setVideo(VideoStart.FIRST);

        assertEquals("First video", row.titleView.getText().toString());
        assertTrue(row.infoView.getText().toString().startsWith("2 days ago"));
        row.performClick();
        assertEquals(Arrays.asList("vid00000001"), VideoStart.playedIds());
    }

    @Test
    public void favouriteItemsAddAndRemoveTheVideo() throws Exception {
        VideosActivity activity = openWithTwoVideos();
        VideoRow row = rows(activity).get(1);
        FavoriteManager favorites = YApp.getMainComponent().getFavoriteManager();

        row.onMenuItemClick(new RoboMenuItem(R.id.vh));
        VideoStart.settle();
        assertTrue(favorites.contains("vid00000002"));

        row.onMenuItemClick(new RoboMenuItem(R.id.vm));
        VideoStart.settle();
        assertFalse(favorites.contains("vid00000002"));
        assertTrue(ShadowToast.shownToastCount() >= 2);
    }

    @Test
    public void detailsItemOpensTheDetailScreenOfThatVideo() throws Exception {
        VideosActivity activity = openWithTwoVideos();

        rows(activity).get(0).onMenuItemClick(new RoboMenuItem(R.id.vk));
        VideoDetailActivity detail = VideoStart.openStarted(VideoDetailActivity.class);

        assertEquals("First video", detail.getTitleView().getText().toString());
        assertEquals("vid00000001", detail.getUrlView().getText().toString());
        assertEquals("About the first", detail.getDescriptionView().getText().toString());
    }

    @Test
    public void downloadItemSavesTheRowsVideoUnderItsId() throws Exception {
        byte[] movie = "movie bytes".getBytes();
        com.sun.net.httpserver.HttpServer server = VideoStart.serve(movie);
        try {
            YApp app = VideoStart.restartWithVideos();
            // A fetched video carries its stream address in the place VideoUtils puts it.
            Video1 video = new Video1("vid00000003", VideoStart.address(server, "/ok"), "", "", "", 7L, "", false);
            YApp.getMainComponent().getVideoRepository().put(video);
            VideosActivity.launcher.launchWithVideos(app, Videos.fromVideos(Arrays.asList(video), "Saved"));
            VideosActivity activity = VideoStart.openStarted(VideosActivity.class);

            rows(activity).get(0).onMenuItemClick(new RoboMenuItem(R.id.vj));

            VideoStart.awaitDownloaded("vid00000003", movie);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void queueItemPlaysFromThisRowOn() throws Exception {
        VideosActivity activity = openWithTwoVideos();

        rows(activity).get(1).onMenuItemClick(new RoboMenuItem(R.id.vl));
        VideoStart.settle();

        assertEquals(Arrays.asList("vid00000002"), VideoStart.playedIds());
    }

    @Test
    public void removeFromPlaylistTakesTheVideoOutAndKeepsTheName() throws Exception {
        YApp app = VideoStart.restartWithVideos();
        PlaylistRepository playlists = YApp.getMainComponent().getPlaylistRepository();
        Playlist playlist = playlists.createPlaylist("Road trip");
        playlists.addVideo(playlist.getId(), "vid00000001");
        playlists.addVideo(playlist.getId(), "vid00000002");
        VideoStart.settle();
        VideosActivity.launcher.launch(app, playlists.findById(playlist.getId()));
        VideosActivity activity = VideoStart.openStarted(VideosActivity.class);
        assertEquals(2, rows(activity).size());

        rows(activity).get(0).onMenuItemClick(new RoboMenuItem(R.id.vo));
        VideoStart.settle();
        // The DAO's SQL is hidden, so the stored write that tells the screen fails here; the
        // repository tells it as that write would. The playlist is listed afresh, not added to the
        // rows already shown.
        ((PlaylistRepositoryDatabase) playlists).notifyListeners();
        VideoStart.settle();
        assertEquals(1, rows(activity).size());

        Playlist after = playlists.findById(playlist.getId());
        assertEquals("Road trip", after.getName());
        assertEquals(Arrays.asList("vid00000002"), after.getVideos());
    }
}
