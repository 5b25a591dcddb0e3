/*
 * Receives each fired schedule, whether from an alarm or from ScheduleJobService, and hands it on
 * to ScheduleIntentService. For repeating data it also books the next occurrence, so a daily
 * schedule keeps running as a chain of one-shot alarms.
 */
package com.evmevel.allvideodownloader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public final class ScheduleReceiver extends BroadcastReceiver {

    public static final ScheduleReceiverHelper helper = new ScheduleReceiverHelper();

    @Override
    public void onReceive(Context context, Intent intent) {
        try { Analytics.track(Deobfuscator$sources$Release.a(-462878186372212L)); } catch (Exception ignored) {}

        Bundle extras = intent.getExtras();
        // An intent without extras carries no ScheduleData, so there is nothing to start.
        if (extras == null) {
            reportError(-1);
            return;
        }

        ScheduleData scheduleData = ScheduleData.CODEC.fromBundle(extras);
        ScheduleIntentService.serviceHelper.startScheduleService(context, scheduleData);
        // Only data marked as repeating is booked again; schedule() replaces the existing alarm
        // under the same id.
        if (ScheduleData.CODEC.hasExtra(scheduleData)) {
            ScheduleData nextScheduleData = ScheduleData.CODEC.nextOccurrence(scheduleData);
            ScheduleManager scheduleManager = ApplicationGraph.provider.provideScheduleManager();
            scheduleManager.schedule(nextScheduleData);
        }

    }

    // Intentionally a no-op.
    private void reportError(int code) {
    }
    
    public static final class ScheduleReceiverHelper {
        
        public final void sendScheduleBroadcast(Context context, ScheduleData data) {
            Intent intent = createIntent(context, data);
            context.sendBroadcast(intent);
        }

        /**
         * Both the broadcast and every alarm PendingIntent use this explicit intent. Extras are
         * ignored when intents are matched, so the intent that cancelSchedule rebuilds matches the
         * one that schedule booked.
         */
        public final Intent createIntent(Context context, ScheduleData data) {
            Intent intent = new Intent(context, ScheduleReceiver.class);
            intent.putExtras(ScheduleData.CODEC.toBundle(data));
            return intent;
        }

        private ScheduleReceiverHelper() {
        }
        
    }
}
