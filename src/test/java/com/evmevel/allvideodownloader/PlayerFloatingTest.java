package com.evmevel.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * The floating player as the program starts it: PlayerManager from the graph, the overlay check,
 * PlayerService with its notification, the window with its web player, and the notification,
 * size and media-key actions.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerFloatingTest {
    private static final String FIRST = "dQw4w9WgXcQ";
    private static final String SECOND = "9bZkp7q19f0";
    private static final String THIRD = "kJQP7kiw5Fk";

    private YApp app;
    private PlayerManagerImpl playerManager;
    private PlayerFloatingManagerImpl floatingManager;

    @Before
    public void start() throws Exception {
        app = FavSettingsStart.restart();
        playerManager = (PlayerManagerImpl) ApplicationGraph.provider.providePlayerManager();
        floatingManager = (PlayerFloatingManagerImpl) ApplicationGraph.provider.providePlayerFloatingManager();
        // The floating modes as the settings screen steps to them (release() moves to the next one).
        for (int step = 0; step < 5 && playerManager.getState() != 2; step++) {
            playerManager.release();
        }
        assertEquals(2, playerManager.getState());
    }

    /** The service start the floating manager asked for, run as the system would run it. */
    private PlayerService startRequestedService() {
        Intent intent = shadowOf(app).getNextStartedService();
        assertNotNull("the floating manager starts the player service", intent);
        assertEquals(PlayerService.class.getName(), intent.getComponent().getClassName());
        ServiceController<PlayerService> controller = Robolectric.buildService(PlayerService.class, intent).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static Intent savedIntent(PendingIntent pendingIntent) {
        return shadowOf(pendingIntent).getSavedIntent();
    }

    private PlayerView remotePlayer() {
        PlayerFloatingView floatingView = floatingManager.container.findViewById(R.id.a_o);
        return (PlayerView) floatingView.getPlayerView(PlayerFloatingViewContract.REMOTE);
    }

    private String loadedPage() {
        return shadowOf(remotePlayer()).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void playingAVideoOpensTheFloatingWindowWithTheServiceAndItsNotification() {
        ShadowSettings.setCanDrawOverlays(true);
        playerManager.setVideoUrl(FIRST);
        PlayerService service = startRequestedService();

        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals(R.layout.jf, notification.contentView.getLayoutId());

        PlayerFloatingContainerView window = floatingManager.container;
        assertNotNull(window);
        assertTrue("the window is added to the window manager", window.isAttachedToWindow());
        assertEquals(FIRST, floatingManager.getCurrentUrl());
        assertTrue(loadedPage().contains(FIRST));
    }

    @Test
    public void aSecondVideoReplacesTheShownWindow() {
        ShadowSettings.setCanDrawOverlays(true);
        playerManager.setVideoUrl(FIRST);
        startRequestedService();
        PlayerFloatingContainerView first = floatingManager.container;

        playerManager.setVideoUrl(SECOND);
        startRequestedService();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));

        assertFalse("the first window is closed", first.isAttachedToWindow());
        assertTrue(floatingManager.container.isAttachedToWindow());
        assertEquals(SECOND, floatingManager.getCurrentUrl());
    }

    @Test
    public void withoutOverlayPermissionThePermissionScreenOpensAndNothingPlays() {
        ShadowSettings.setCanDrawOverlays(false);
        playerManager.setVideoUrl(FIRST);

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(OverlayNeedPermissionActivity.class.getName(), opened.getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedService());
        assertNull(floatingManager.container);
    }

    @Test
    public void anInvalidIdShowsAToastAndOpensNothing() {
        ShadowSettings.setCanDrawOverlays(true);
        playerManager.setVideoUrl("short");

        assertNotNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void notificationNextAndCloseDriveThePlaylist() {
        ShadowSettings.setCanDrawOverlays(true);
        playerManager.setPlaylist(Arrays.asList(FIRST, SECOND, THIRD));
        PlayerService service = startRequestedService();
        assertEquals(FIRST, floatingManager.getCurrentUrl());
        assertEquals(Arrays.asList(FIRST, SECOND, THIRD), floatingManager.getUrls());

        service.onStartCommand(savedIntent(service.createNextPendingIntent()), 0, 2);
        assertEquals(SECOND, floatingManager.getCurrentUrl());
        assertTrue(loadedPage().contains(SECOND));

        service.onStartCommand(savedIntent(service.createPreviousPendingIntent()), 0, 3);
        assertEquals(FIRST, floatingManager.getCurrentUrl());

        PlayerFloatingContainerView window = floatingManager.container;
        service.onStartCommand(savedIntent(service.createClosePendingIntent()), 0, 4);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertFalse("the window closes with the notification", window.isAttachedToWindow());
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(shadowOf(service).isForegroundStopped());
    }

    @Test
    public void theNotificationSizeButtonEndsAudioOnly() {
        ShadowSettings.setCanDrawOverlays(true);
        playerManager.setVideoUrl(FIRST);
        startRequestedService();
        PlayerFloatingSizeManager sizeManager = ApplicationGraph.provider.providePlayerFloatingSizeManager();
        PlayerFloatingContainerView window = floatingManager.container;

        window.enableAudioOnly();
        assertEquals(0f, window.getScaleX(), 0f);
        assertFalse(sizeManager.isIdle());

        Intent sizeIntent = savedIntent(sizeManager.getPendingIntent());
        new PlayerFloatingSizeReceiver().onReceive(app, sizeIntent);

        assertEquals(1f, window.getScaleX(), 0f);
        assertTrue(sizeManager.isIdle());
    }

    @Test
    public void draggingTheWindowNeitherSeeksNorShowsTheControls() {
        ShadowSettings.setCanDrawOverlays(true);
        playerManager.setVideoUrl(FIRST);
        startRequestedService();
        PlayerFloatingContainerView window = floatingManager.container;
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        View controls = window.findViewById(R.id.a_q);
        assertEquals(View.GONE, controls.getVisibility());

        View.OnTouchListener drag = shadowOf(window).getOnTouchListener();
        drag.onTouch(window, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 50, 0));
        drag.onTouch(window, MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 102, 50, 0));
        drag.onTouch(window, MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 104, 50, 0));
        assertEquals(View.GONE, window.getFastForward().getVisibility());
        assertEquals(View.GONE, controls.getVisibility());
    }

    @Test
    public void mediaKeysGoToTheFloatingPlayer() {
        ShadowSettings.setCanDrawOverlays(true);
        playerManager.setPlaylist(Arrays.asList(FIRST, SECOND));
        startRequestedService();

        Intent key = new Intent().putExtra(Deobfuscator$sources$Release.a(-269183751257204L),
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT));
        AnalyticsReceiver.dispatchMediaKey(key, floatingManager);
        assertEquals(SECOND, floatingManager.getCurrentUrl());

        Intent up = new Intent().putExtra(Deobfuscator$sources$Release.a(-269183751257204L),
                new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PREVIOUS));
        AnalyticsReceiver.dispatchMediaKey(up, floatingManager);
        assertEquals("a key release is ignored", SECOND, floatingManager.getCurrentUrl());
    }

    @Test
    public void theInputTravelsToTheServiceUnchanged() {
        PlayerFloatingInput input = new PlayerFloatingInput(Arrays.asList(FIRST, SECOND), PlayerFloatingSizeOpening.THIRD);
        String json = PlayerFloatingInput.PARSER.toJson(input);
        assertEquals(input, PlayerFloatingInput.PARSER.parse(json));
        assertEquals(input, PlayerFloatingInput.PARSER.parseWithFlag(json, true));
        List<String> items = PlayerFloatingInput.PARSER.parse(json).getItems();
        assertEquals(Arrays.asList(FIRST, SECOND), items);
    }
}
