/*
 * Runs a floating video player as an Android service that is driven entirely by start intents,
 * where each intent's action picks one command. The static launchers build those intents, and for
 * playback they carry the queue serialized to JSON. onStartCommand turns each action into a call
 * on the shared global floating manager. Before showing a player it puts the service in the
 * foreground with a notification from NotificationBuilder, and that notification's buttons are
 * PendingIntents aimed back at this service. Listeners and a broadcast receiver are registered in
 * onCreate and removed in onDestroy.
 */
package com.evmevel.allvideodownloader;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public class PlayerService extends Service {
    /**
     * Global manager from ApplicationGraph, set in onCreate; dismiss, playInput and
     * playInputWithMode cast it to PlayerFloatingManagerImpl, so they assume the global is that
     * implementation.
     */
    private PlayerFloatingManager floatingManager;
    private PlayerFloatingSizeManager floatingSizeManager;

    private NotificationBuilder notificationBuilder;
    private NotificationManager notificationManager;


    /**
     * Created once when the service object is constructed, so the exact instances added in
     * onCreate are the ones onDestroy removes; removal matches by reference.
     */
    private final PlaybackControls.FloatingManagerListener floatingListener = createFloatingListener();
    private final PlayerFloatingSizeManager.SizeCallback sizeListener = createSizeListener();


    private Object playerSession;
    /**
     * Kept so onDestroy can unregister the same receiver instance that onCreate registered.
     */
    private BroadcastReceiver receiver;

    @NonNull
    private PlayerFloatingSizeManager.SizeCallback createSizeListener() {
        return new PlayerServiceSizeCallback(this);
    }

    @NonNull
    private NotificationBuilder.NotificationActions createNotificationActions() {
        return new PlayerNotificationActions();
    }


    @NonNull
    private PlaybackControls.FloatingManagerListener createFloatingListener() {
        return new PlayerServiceFloatingListener(this);
    }

    /**
     * One id shared by startForeground, notify and cancel, so every call replaces or removes the
     * same single notification.
     */
    private static final int ID = 10;
    /**
     * Cached notification: built lazily on the first play request and replaced each time the
     * notification is rebuilt and reposted.
     */
    private Notification notification;


    /**
     * Explicit intent to this service with a fixed action; startPlayerService sends it with plain
     * startService, so that path does not itself require a later startForeground.
     */
    private static Intent buildServiceIntent(@NonNull Context context) {
        return new Intent(context, PlayerService.class)
            .setAction(Deobfuscator$sources$Release.a(-497164910296180L));
    }

    static void startPlayerService(@NonNull Context context) {
        context.startService(buildServiceIntent(context));
    }

    /**
     * Tears down in order: stop a visible floating player, leave the foreground and drop its
     * notification, stop the service, then cancel the id so a copy posted through notify is
     * removed too.
     */
    private void dismiss() {
        // A window still shown (the notification's close button) is closed with the service.
        PlayerFloatingContainerView window = ((PlayerFloatingManagerImpl) floatingManager).container;
        if (window != null && window.getVisibility() == android.view.View.VISIBLE) {
            floatingManager.stop();
        }
        stopForeground(true);
        stopSelf();

        if (notificationManager != null) {
            notificationManager.cancel(ID);
        }
    }

    /**
     * The pip flag only chooses between two actions; the queue travels as a JSON string extra and
     * onStartCommand parses it back with the matching parser.
     */
    static void launchPlayer(@NonNull Context context,
                             @NonNull PlayerFloatingInput playerQueue,
                             boolean pip) {
        final Intent intent = new Intent(context, PlayerService.class);
        if (pip) {
            intent.setAction(Deobfuscator$sources$Release.a(-497353888857204L));
        } else {
            intent.setAction(Deobfuscator$sources$Release.a(-497255104609396L));
        }
        intent.putExtra(Deobfuscator$sources$Release.a(-497306644216948L), PlayerFloatingInput.PARSER.toJson(playerQueue));

        // From Android O a background start must use startForegroundService, and the service then
        // has to call startForeground soon; playInput and playInputWithMode do that before showing
        // the player.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * startForeground runs before the player is shown, so a start made through
     * startForegroundService gets its required foreground notification first; the notification is
     * built only when none is cached.
     */
    private void playInput(@NonNull PlayerFloatingInput values) {
        if (notification == null) {
            notification = notificationBuilder.buildNotification();
        }
        startForeground(ID, notification);
        ((PlayerFloatingManagerImpl) floatingManager).showPlayer(values);
    }

    /**
     * Same foreground step as playInput, but hands the pip flag to the manager so the player opens
     * in the requested mode.
     */
    private void playInputWithMode(@NonNull PlayerFloatingInput values, boolean pip) {
        if (notification == null) {
            notification = notificationBuilder.buildNotification();
        }
        startForeground(ID, notification);
        ((PlayerFloatingManagerImpl) floatingManager).showPlayerWithMode(values, pip);
    }

    /**
     * All five PendingIntents share request code 0, yet each carries its own action, and since
     * PendingIntents are matched by Intent.filterEquals, which compares actions, they stay
     * distinct; FLAG_UPDATE_CURRENT reuses an existing one for the same action.
     */
    public PendingIntent createNextPendingIntent() {
        return PendingIntent.getService(this, 0, new Intent(this, PlayerService.class)
            .setAction(Deobfuscator$sources$Release.a(-497963774213236L)), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public PendingIntent createClosePendingIntent() {
        return PendingIntent.getService(this, 0, new Intent(this, PlayerService.class)
            .setAction(Deobfuscator$sources$Release.a(-497074715982964L)), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public PendingIntent createPausePendingIntent() {
        return PendingIntent.getService(this, 0, new Intent(this, PlayerService.class)
            .setAction(Deobfuscator$sources$Release.a(-496988816637044L)), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public PendingIntent createPlayPendingIntent() {
        return PendingIntent.getService(this, 0, new Intent(this, PlayerService.class)
            .setAction(Deobfuscator$sources$Release.a(-497044651211892L)), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public PendingIntent createPreviousPendingIntent() {
        return PendingIntent.getService(this, 0, new Intent(this, PlayerService.class)
            .setAction(Deobfuscator$sources$Release.a(-497233629772916L)), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Binding is not supported: any bindService call gets an UnsupportedOperationException, so
     * clients only start the service.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException(Deobfuscator$sources$Release.a(-497487032843380L));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Analytics errors are swallowed so tracking cannot stop the service from being created.
        try {
            Analytics.track(Deobfuscator$sources$Release.a(-496512075267188L));

        } catch (Exception ignored) {
        }
        // Obtained before the NotificationBuilder below, which takes it as a constructor argument.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);


        final MainComponent appGraph = YApp.getMainComponent();
        playerSession = appGraph.getAppObject();
        floatingManager = ApplicationGraph.getGlobalPlayerFloatingManager();
        floatingManager.addPlayListener(floatingListener);
        floatingSizeManager = ApplicationGraph.getGlobalPlayerFloatingSizeManager();
        floatingSizeManager.addSizeCallback(sizeListener);
        // The builder gets the managers whose state it shows, the video repository, actions bound
        // to this service, and the app icon, accent color and package name used to style the
        // notification.
        notificationBuilder = new NotificationBuilder(
            notificationManager,
            floatingManager,
            floatingSizeManager,
            appGraph.getVideoRepository(),
            createNotificationActions(),

            ContextUtils.getAppIconBitmap(this),
            ContextCompat.getColor(this, R.color.c5),
            getPackageName());

        // Registered through the service context rather than LocalBroadcastManager, so it receives
        // broadcasts sent across the app and system for these two actions.
        IntentFilter filter = new IntentFilter(Deobfuscator$sources$Release.a(-496456240692340L));
        filter.addAction(Deobfuscator$sources$Release.a(-496593679645812L));
        registerReceiver(receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // For the first action, and only when a config lookup yields one expected value, a
                // local broadcast is sent and playback is resumed; any other config value leaves
                // playback untouched.
                if (intent.getAction().equals(Deobfuscator$sources$Release.a(-497581522123892L))) {
                    if (AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-497723256044660L), Deobfuscator$sources$Release.a(-497903644671092L)).equals(Deobfuscator$sources$Release.a(-497890759769204L))) {
                        Intent intent1 = new Intent(context, PlayerService.class);
                        intent1.setAction(Deobfuscator$sources$Release.a(-497907939638388L));
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent1);
                        if (floatingManager != null) {
                            floatingManager.play();
                        }

                    }
                } else {
                    intent.getAction().equals(Deobfuscator$sources$Release.a(-497826335259764L));
                }
            }
        }, filter);
    }


    /**
     * The floating and size managers are global and outlive the service; removing the listeners
     * here stops them from calling back into a destroyed service.
     */
    @Override
    public void onDestroy() {
        floatingManager.removePlayListener(floatingListener);
        floatingSizeManager.removeSizeCallback(sizeListener);
        unregisterReceiver(receiver);
        super.onDestroy();
    }


    /**
     * Returns START_NOT_STICKY on every path that returns, so the system does not recreate the
     * service after killing it; an unrecognized action throws instead of being ignored.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);


        // A missing intent or action is ignored rather than dispatched.
        if (intent == null) return START_NOT_STICKY;
        final String action = intent.getAction();
        if (action == null) return START_NOT_STICKY;

        if (action.equals(Deobfuscator$sources$Release.a(-496735413566580L))) {
            floatingManager.previous();
        } else if (action.equals(Deobfuscator$sources$Release.a(-496941571996788L))) {
            dismiss();
        } else if (action.equals(Deobfuscator$sources$Release.a(-496855672650868L))) {
            floatingManager.next();
        } else if (action.equals(Deobfuscator$sources$Release.a(-496907212258420L))) {
            floatingManager.pause();
        } else if (action.equals(Deobfuscator$sources$Release.a(-495996679191668L))) {
            // Reverses launchPlayer's toJson for the non-pip action, restoring the queue from the
            // string extra.
            final PlayerFloatingInput input = PlayerFloatingInput.PARSER.parse(intent.getStringExtra(Deobfuscator$sources$Release.a(-496078283570292L)));
            playInput(input);
        } else if (action.equals(Deobfuscator$sources$Release.a(-495910779845748L))) {
            floatingManager.stop();
        } else if (action.equals(Deobfuscator$sources$Release.a(-496086873504884L))) {
            floatingManager.play();
        } else if (action.equals(Deobfuscator$sources$Release.a(-496142708079732L))) {
            // The pip path parses with the extra flag set to true and opens the player in pip
            // mode.
            final PlayerFloatingInput input = PlayerFloatingInput.PARSER.parseWithFlag(intent.getStringExtra(Deobfuscator$sources$Release.a(-496224312458356L)), true);
            playInputWithMode(input, true);
        } else {
            // Unknown actions fail loudly with the action text appended to the message.
            throw new IllegalArgumentException(Deobfuscator$sources$Release.a(-496267262131316L)+action);
        }
        return START_NOT_STICKY;
    }

    /**
     * Rebuilds the notification from current player state and reposts it under the same id, also
     * refreshing the cached copy that later startForeground calls reuse.
     */
    public void refreshNotification() {
        notification = notificationBuilder.buildNotification();
        notificationManager.notify(ID, notification);
    }


    public void updateNotification() {
        notification = notificationBuilder.buildNotification();
        notificationManager.notify(ID, notification);
    }


    /**
     * Gives NotificationBuilder what it needs from this service: builders and strings from its
     * context, an intent that opens MainActivity2, and the PendingIntents for the control buttons.
     */
    class PlayerNotificationActions implements NotificationBuilder.NotificationActions {
        @Override
        public NotificationCompat.Builder createBuilder(String idCreatorApp) {
            // The channel id is supplied by the builder and passed straight through.
            return new NotificationCompat.Builder(PlayerService.this, idCreatorApp);
        }

        @Override
        public TaskStackBuilder createStackBuilder() {
            return TaskStackBuilder.create(PlayerService.this);
        }

        @Override
        public String getString(int strId) {
            return PlayerService.this.getString(strId);
        }

        @Override
        public Intent getContentIntent() {
            return new Intent(PlayerService.this, MainActivity2.class);
        }

        @Override
        public PendingIntent pauseIntent() {
            return createPausePendingIntent();
        }

        @Override
        public PendingIntent closeIntent() {
            return createClosePendingIntent();
        }

        @Override
        public PendingIntent nextIntent() {
            return createNextPendingIntent();
        }

        @Override
        public PendingIntent previousIntent() {
            return createPreviousPendingIntent();
        }

        @Override
        public PendingIntent playIntent() {
            return createPlayPendingIntent();
        }
    }
}
