/*
 * Builds the floating player's media notification around a custom RemoteViews layout and returns
 * it without posting it. On API 26 and above it first creates the notification channel if it is
 * missing. It then fills the layout from the player's state: the title comes from the current
 * URL's entry in the video repository, and the toggle button shows play or pause. Each button is
 * wired to a PendingIntent from the host's NotificationActions. The state is read once per call,
 * so the notification has to be rebuilt whenever playback or the current video changes.
 */
package com.evmevel.allvideodownloader;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

/**
 * Builds the floating player's notification with a custom remote layout. The builder, strings
 * and PendingIntents are supplied by the host via {@link NotificationActions}.
 */
public final class NotificationBuilder {

    /** Builder, strings and PendingIntents the host supplies for the notification. */
    public interface NotificationActions {
        /**
         * Returns the builder for the given channel id; buildNotification() configures and builds
         * whatever builder it gets back.
         */
        NotificationCompat.Builder createBuilder(String channelId);

        String getString(int resId);

        /**
         * Each of the five intents below is attached to one button of the remote layout; the play
         * and pause intents share the toggle button.
         */
        PendingIntent playIntent();

        PendingIntent pauseIntent();

        PendingIntent closeIntent();

        PendingIntent previousIntent();

        PendingIntent nextIntent();

        /**
         * The returned stack builder receives getContentIntent() and produces the PendingIntent
         * for a tap on the title view.
         */
        TaskStackBuilder createStackBuilder();

        Intent getContentIntent();
    }

    private final NotificationManager notificationManager;
    private final PlayerFloatingManager playerManager;
    private final PlayerFloatingSizeManager playerSizeManager;
    private final VideoRepository videoRepository;
    private final NotificationActions actions;
    private final Bitmap largeIcon;
    private final int accentColor;
    /**
     * Package the RemoteViews layout is loaded from.
     */
    private final String packageName;

    public NotificationBuilder(
            NotificationManager notificationManager,
            PlayerFloatingManager playerManager,
            PlayerFloatingSizeManager playerSizeManager,
            VideoRepository videoRepository,
            NotificationActions actions,
            Bitmap largeIcon,
            int accentColor,
            String packageName) {
        this.notificationManager = notificationManager;
        this.playerManager = playerManager;
        this.playerSizeManager = playerSizeManager;
        this.videoRepository = videoRepository;
        this.actions = actions;
        this.largeIcon = largeIcon;
        this.accentColor = accentColor;
        this.packageName = packageName;
    }

    public Notification buildNotification() {
        // Create notification channel for Android 8.0+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist only from API 26 (O). Below that, no channel is created
            // and the builder's channel id has no effect.
            String channelId = Deobfuscator$sources$Release.a(-515577435094132L);
            // The channel is created only when it is missing, so repeated builds reuse the channel
            // that is already registered.
            if (notificationManager.getNotificationChannel(channelId) == null) {
                NotificationChannel channel = new NotificationChannel(
                        Deobfuscator$sources$Release.a(-514619657387124L),
                        Deobfuscator$sources$Release.a(-514744211438708L),
                        NotificationManager.IMPORTANCE_LOW
                );
                channel.setDescription(Deobfuscator$sources$Release.a(-514967549738100L));
                // Public visibility lets the full notification show on the lock screen.
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(channel);
            }
        }

        NotificationCompat.Builder builder = actions.createBuilder(Deobfuscator$sources$Release.a(-514993319541876L));

        // Build remote views for custom notification layout
        RemoteViews remoteViews = new RemoteViews(packageName, R.layout.jf);

        // Set title based on current video
        String currentUrl = playerManager.getCurrentUrl();
        // With no current URL, a fixed string is used. With a URL, the repository's title is used.
        // If the repository has no entry for the URL, videoTitle stays null and the text view
        // receives null.
        String videoTitle = null;
        if (currentUrl == null) {
            videoTitle = Deobfuscator$sources$Release.a(-514035541834868L);
        } else {
            Video1 video = videoRepository.get(currentUrl);
            if (video != null) {
                videoTitle = video.getTitle();
            }
        }
        remoteViews.setTextViewText(R.id.a9x, videoTitle);

        // Set play/pause button icon and click handler
        if (playerManager.isPlaying()) {
            // While the player is playing, the toggle gets the pause intent and icon; otherwise it
            // gets the play intent and icon.
            remoteViews.setOnClickPendingIntent(R.id.a9v, actions.pauseIntent());
            remoteViews.setImageViewResource(R.id.a9v, R.drawable.q0);
        } else {
            remoteViews.setOnClickPendingIntent(R.id.a9v, actions.playIntent());
            remoteViews.setImageViewResource(R.id.a9v, R.drawable.q1);
        }

        // Set button click handlers
        remoteViews.setOnClickPendingIntent(R.id.a9u, actions.closeIntent());
        remoteViews.setOnClickPendingIntent(R.id.a9w, actions.previousIntent());
        remoteViews.setOnClickPendingIntent(R.id.a9s, actions.nextIntent());

        TaskStackBuilder expandActivityBuilder = actions.createStackBuilder();
        expandActivityBuilder.addNextIntent(actions.getContentIntent());
        // Tapping the title launches the content intent with the stack builder's back stack.
        // Request code 0 with FLAG_UPDATE_CURRENT means a matching PendingIntent that already
        // exists keeps its identity but has its extras replaced.
        remoteViews.setOnClickPendingIntent(
                R.id.a9x,
                expandActivityBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
        );

        // Set size-based buttons
        PlayerFloatingSizeManager sizeManager = playerSizeManager;
        if (sizeManager.isIdle()) {
            remoteViews.setOnClickPendingIntent(R.id.a9t, playerSizeManager.getPendingIntent());
        } else {
            remoteViews.setOnClickPendingIntent(R.id.a9t, playerSizeManager.getPendingIntent());
        }

        // Configure notification builder
        builder.setContentTitle(actions.getString(R.string.c6));
        builder.setContentText(actions.getString(R.string.vm));
        builder.setSmallIcon(R.drawable.qu);
        builder.setLargeIcon(largeIcon);
        // The remote layout replaces the standard content view of the notification.
        builder.setContent(remoteViews);
        // 2 is NotificationCompat.PRIORITY_MAX. It orders the notification on versions before
        // channels; from API 26 the channel's importance applies instead.
        builder.setPriority(2);
        builder.setColor(accentColor);

        // Each call builds a new Notification; the caller is responsible for posting it.
        return builder.build();
    }
}
