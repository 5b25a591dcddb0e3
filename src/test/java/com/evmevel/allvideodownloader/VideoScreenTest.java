package com.evmevel.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.milevik.allvideodownloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The videos screen as the home cards open it, with its rows, play and close. */
@RunWith(RobolectricTestRunner.class)
public class VideoScreenTest {

    private static VideosActivity openWithTwoVideos() throws Exception {
        YApp app = VideoStart.restartWithVideos();
        VideosActivity.launcher.launchWithVideos(app, Videos.fromVideos(Arrays.asList(VideoStart.FIRST, VideoStart.SECOND), "My list"));
        return VideoStart.openStarted(VideosActivity.class);
    }

    @Test
    public void showsTheTitleAndOneRowPerVideoWithItsThumbnailPlaceholder() throws Exception {
        VideosActivity activity = openWithTwoVideos();

        assertEquals("My list", ((TextView) activity.findViewById(R.id.f1)).getText().toString());
        List<VideoRow> rows = VideoStart.findAll(activity.findViewById(R.id.adz), VideoRow.class);
        assertEquals(2, rows.size());
        assertEquals("First video", rows.get(0).titleView.getText().toString());
        assertTrue(rows.get(0).subtitleView.getText().toString().startsWith("2 days ago"));
        assertEquals("Second video", rows.get(1).titleView.getText().toString());
        assertNotNull(((ImageView) rows.get(0).thumbnailView).getDrawable());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ey).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.f4).getVisibility());
    }

    @Test
    public void playHandsTheListToThePlayerWithTheInterstitialGateClosed() throws Exception {
        VideosActivity activity = openWithTwoVideos();
        InterstitialUtils.trackingLog = null;

        activity.findViewById(R.id.ey).performClick();
        VideoStart.settle();

        // The gate compares two different hidden values, so no interstitial is asked for.
        assertNull(InterstitialUtils.trackingLog);
        assertEquals(Arrays.asList("vid00000001", "vid00000002"), VideoStart.playedIds());
    }

    @Test
    public void closeFinishesTheScreen() throws Exception {
        VideosActivity activity = openWithTwoVideos();

        activity.findViewById(R.id.f3).performClick();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyPlaylistHidesPlayAndShuffle() throws Exception {
        YApp app = VideoStart.restartWithVideos();
        Playlist playlist = YApp.getMainComponent().getPlaylistRepository().createPlaylist("Empty one");
        VideosActivity.launcher.launch(app, playlist);
        VideosActivity activity = VideoStart.openStarted(VideosActivity.class);

        assertEquals("Empty one", ((TextView) activity.findViewById(R.id.f1)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.ey).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.f4).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adx).getVisibility());
    }
}
