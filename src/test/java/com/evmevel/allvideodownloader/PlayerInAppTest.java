package com.evmevel.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.milevik.allvideodownloader.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The in-app player (modes 0 and 1, 1 by default): PlayerManager opens VideoPlayerActivity, which
 * hands its player view to the PlayerActivityManager the queue commands go through.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerInAppTest {
    private static final String FIRST = "dQw4w9WgXcQ";
    private static final String SECOND = "9bZkp7q19f0";

    private YApp app;
    private PlayerManagerImpl playerManager;

    @Before
    public void start() throws Exception {
        app = FavSettingsStart.restart();
        playerManager = (PlayerManagerImpl) ApplicationGraph.provider.providePlayerManager();
    }

    private VideoPlayerActivity openRequestedPlayer() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
    }

    @Test
    public void theDefaultModePlaysAPlaylistInTheAppAndTheQueueCommandsReachIt() {
        assertEquals(1, playerManager.getState());
        playerManager.setPlaylist(Arrays.asList(FIRST, SECOND));
        openRequestedPlayer();

        VideoPlayer player = playerManager.getVideoPlayer();
        assertEquals(Arrays.asList(FIRST, SECOND), player.getQualities());
        assertEquals(FIRST, player.getCurrentUrl());
        player.next();
        assertEquals(SECOND, player.getCurrentUrl());
    }

    @Test
    public void modeZeroLoadsTheWebPlayerPage() {
        for (int step = 0; step < 5 && playerManager.getState() != 0; step++) {
            playerManager.release();
        }
        assertEquals(0, playerManager.getState());
        playerManager.setVideoUrl(FIRST);
        VideoPlayerActivity screen = openRequestedPlayer();

        PlayerActivityPlayerView playerView = screen.findViewById(R.id.video_player_view);
        PlayerView web = (PlayerView) playerView.getChildAt(0);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(FIRST));
    }
}
