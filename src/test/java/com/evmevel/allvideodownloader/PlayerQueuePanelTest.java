package com.evmevel.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The sliding queue panel a screen shows under a playing floating window: its queue rows, reorder
 * and swipe-remove, a row tap, and the play button, down to the web player.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerQueuePanelTest {
    private static final String FIRST = "dQw4w9WgXcQ";
    private static final String SECOND = "9bZkp7q19f0";
    private static final String THIRD = "kJQP7kiw5Fk";

    private PlayerFloatingManagerImpl floatingManager;
    private PlayerSlidingPanel panel;

    @Before
    public void start() throws Exception {
        YApp app = FavSettingsStart.restart();
        PlayerManagerImpl playerManager = (PlayerManagerImpl) ApplicationGraph.provider.providePlayerManager();
        floatingManager = (PlayerFloatingManagerImpl) ApplicationGraph.provider.providePlayerFloatingManager();
        for (int step = 0; step < 5 && playerManager.getState() != 2; step++) {
            playerManager.release();
        }
        assertEquals(2, playerManager.getState());
        ShadowSettings.setCanDrawOverlays(true);
        playerManager.setPlaylist(Arrays.asList(FIRST, SECOND, THIRD));
        Intent serviceIntent = shadowOf(app).getNextStartedService();
        Robolectric.buildService(PlayerService.class, serviceIntent).create().startCommand(0, 1);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        panel = new PlayerSlidingPanel(host, null);
        host.setContentView(panel);
        panel.setSubtitles(FIRST, floatingManager.getUrls());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> queueIds() {
        List<String> ids = new ArrayList<>();
        for (Object item : panel.queueAdapter.getItems()) {
            if (item instanceof QueueVideo) {
                ids.add(((QueueVideo) item).getVideo().getId());
            }
        }
        return ids;
    }

    private String lastScript() {
        PlayerFloatingView floatingView = floatingManager.container.findViewById(R.id.a_o);
        PlayerView web = (PlayerView) floatingView.getPlayerView(PlayerFloatingViewContract.REMOTE);
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void theQueueShowsThePlaylistWithTheCurrentVideoMarked() {
        assertEquals(Arrays.asList(FIRST, SECOND, THIRD), queueIds());
        assertTrue(((QueueVideo) panel.queueAdapter.getItems().get(0)).isSelected());
    }

    @Test
    public void subtitleAndTimeAreDrawnInAColourThatShowsOnTheCard() {
        int card = panel.cardView.getCardBackgroundColor().getDefaultColor();
        assertNotEquals(card, panel.subtitleView.getCurrentTextColor());
        assertNotEquals(card, panel.elapsedTimeView.getCurrentTextColor());
    }

    @Test
    public void rowsAreReorderedAndASwipedRowLeavesThePlayersQueue() {
        panel.queueAdapter.onItemMove(0, 1);
        assertEquals(Arrays.asList(SECOND, FIRST, THIRD), queueIds());

        panel.queueAdapter.onItemDismiss(2);
        assertEquals(Arrays.asList(SECOND, FIRST), queueIds());
        assertEquals(Arrays.asList(FIRST, SECOND), floatingManager.getUrls());
    }

    @Test
    public void tappingARowPlaysIt() {
        RecyclerView queue = panel.findViewById(R.id.aa9);
        queue.measure(0, 0);
        queue.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder row = queue.findViewHolderForAdapterPosition(1);
        row.itemView.performClick();

        assertEquals(SECOND, floatingManager.getCurrentUrl());
        assertEquals(Arrays.asList(FIRST, SECOND, THIRD), floatingManager.getUrls());
    }

    @Test
    public void theAutoplaySwitchAtTheEndOfTheQueueTurnsAutoplayOn() {
        RecyclerView queue = panel.findViewById(R.id.aa9);
        queue.measure(0, 0);
        queue.layout(0, 0, 1000, 2000);
        int last = panel.queueAdapter.getItemCount() - 1;
        assertTrue(panel.queueAdapter.getItems().get(last) instanceof SlidingPanelAutoPlay);
        androidx.appcompat.widget.SwitchCompat toggle = queue.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.aa1);
        assertEquals(panel.getContext().getString(R.string.a5a), toggle.getText().toString());

        toggle.performClick();

        assertTrue(ApplicationGraph.provider.provideAutoPlayManager().isEnabled());
        assertEquals(panel.getContext().getString(R.string.a5b), toggle.getText().toString());
    }

    @Test
    public void thePanelPlayButtonSendsThePlayScriptAfterAPause() {
        floatingManager.pause();
        assertEquals(Deobfuscator$sources$Release.a(-495154865601652L), lastScript());

        panel.findViewById(R.id.aac).performClick();
        assertEquals(Deobfuscator$sources$Release.a(-495214995143796L), lastScript());
    }
}
