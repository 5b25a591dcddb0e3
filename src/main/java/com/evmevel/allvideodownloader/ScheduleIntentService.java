/*
 * Runs the work of a fired schedule inside a short-lived service. ScheduleReceiver starts it
 * through ScheduleServiceHelper, which packs ScheduleData into intent extras. onHandleIntent
 * checks the intent, puts the service in the foreground with a low-importance notification,
 * decodes the extras back into ScheduleData and posts ScheduleManager.notifyListeners to the main
 * thread, where the schedule video manager's listener plays the chosen video. IntentService calls
 * onHandleIntent on its own worker thread, one intent at a time.
 */
package com.evmevel.allvideodownloader;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.milevik.allvideodownloader.R;

import app.core.ExceptionUtils;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import kotlin.TypeCastException;

public final class ScheduleIntentService extends IntentService {

    /**
     * Shared stateless helper, so receivers can start this service without building the intent
     * themselves.
     */
    public static final ScheduleServiceHelper serviceHelper = new ScheduleServiceHelper();

    public ScheduleIntentService() {
        // IntentService uses this string as the name of its worker thread.
        super(Deobfuscator$sources$Release.a(-463260438461556L));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Analytics failures are swallowed so that a tracking error does not stop the schedule
        // from being handled.
        try { Analytics.track(Deobfuscator$sources$Release.a(-463234668657780L)); } catch (Exception ignored) {}
        if (intent == null) {
            this.reportError(-1);
            return;
        }

        // A mismatched action is reported but not returned on, so handling continues with the
        // extras.
        if (!ExceptionUtils.equalsSafe(Deobfuscator$sources$Release.a(-463406467349620L), intent.getAction())) {
            this.reportError(-2);
        }

        Bundle extras = intent.getExtras();
        if (extras == null) {
            this.reportError(-3);
            return;
        }

        // On API 26 and later, a service started with startForegroundService must call
        // startForeground soon afterwards, so this comes before the decoding work. The
        // notification id passed here must not be zero.
        startForeground(1, serviceHelper.buildForegroundNotification(this));
        scheduleBundle(extras);
    }

    // Intentionally a no-op.
    private void reportError(int code) {
    }

    /**
     * The schedule video manager is built first, since building it registers its listener (an
     * alarm may start a fresh process). Listeners start playback, so they run on the main thread.
     */
    private void scheduleBundle(Bundle bundle) {
        ScheduleData data = ScheduleData.CODEC.fromBundle(bundle);
        ApplicationGraph.GraphAccessor provider = ApplicationGraph.provider;
        provider.provideScheduleVideoManager();
        ScheduleManager manager = provider.provideScheduleManager();
        provider.getMainThreadPost().post(() -> manager.notifyListeners(data), 0L);
    }

    public static final class ScheduleServiceHelper {
        /**
         * Counterpart of scheduleBundle: ScheduleData goes into a Bundle here and comes back out
         * through CODEC.fromBundle in onHandleIntent.
         */
        public final void startScheduleService(Context context, ScheduleData data) {
            Bundle bundle = ScheduleData.CODEC.toBundle(data);

            Intent intent = new Intent(context, ScheduleIntentService.class);
            intent.setAction(Deobfuscator$sources$Release.a(-462942610881652L));
            intent.putExtras(bundle);

            // From API 26 an app in the background cannot start a plain service, so the foreground
            // variant is used; it obliges the service to call startForeground.
            if (Build.VERSION.SDK_INT >= 26) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        }

        public final Notification buildForegroundNotification(Context context) {
            Object systemService = context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (systemService == null) {
                throw new TypeCastException(Deobfuscator$sources$Release.a(-463745769766004L));
            }
            NotificationManager notificationManager = (NotificationManager) systemService;
            if (Build.VERSION.SDK_INT >= 26) {
                String NOTIFICATION_CHANNEL_ID = Deobfuscator$sources$Release.a(-464299820547188L);
                // The channel is created only when the lookup returns null, so repeated calls
                // reuse it. IMPORTANCE_LOW shows the notification without sound.
                NotificationChannel notificationChannel = notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID);
                if (notificationChannel == null) {
                    notificationChannel = new NotificationChannel(Deobfuscator$sources$Release.a(-464531748781172L), Deobfuscator$sources$Release.a(-463561086172276L), NotificationManager.IMPORTANCE_LOW);
                    notificationChannel.setDescription(Deobfuscator$sources$Release.a(-463462301924468L));
                    notificationManager.createNotificationChannel(notificationChannel);
                }
            }

            int color = ContextCompat.getColor(context, R.color.c5);
            // On versions before 26, NotificationCompat ignores the channel id.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, Deobfuscator$sources$Release.a(-463591150943348L));
            notificationBuilder.setContentTitle(context.getString(R.string.c6));
            notificationBuilder.setContentText(Deobfuscator$sources$Release.a(-463823079177332L));
            notificationBuilder.setSmallIcon(R.drawable.qu);
            notificationBuilder.setColor(color);
            return notificationBuilder.build();
        }

        private ScheduleServiceHelper() {
        }
    }
}
