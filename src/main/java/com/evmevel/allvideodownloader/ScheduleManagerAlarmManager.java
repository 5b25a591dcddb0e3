/*
 * Implements scheduling on AlarmManager. Each ScheduleData becomes a broadcast PendingIntent to
 * ScheduleReceiver keyed by its schedule id, and the data is saved in the repository so it can be
 * read back and cancelled later. Repeats are not handed to AlarmManager; instead the receiver
 * books the next occurrence each time an alarm fires. Listeners are kept in memory in the order
 * they registered.
 */
package com.evmevel.allvideodownloader;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.ArrayList;

public final class ScheduleManagerAlarmManager implements ScheduleManager {

    private final Context context;
    private final AlarmManager alarmManager;
    /**
     * Held in memory only, so a new process starts with no listeners until they register again.
     */
    private final ArrayList<ScheduleListener> listeners = new ArrayList<>();
	private final ScheduleDataRepository repository;
    
    public ScheduleManagerAlarmManager(Context context, AlarmManager alarmManager, ScheduleDataRepository repository) {
        this.context = context;
        this.alarmManager = alarmManager;
	    this.repository = repository;
    }

	/**
	 * Extras are ignored when PendingIntents are matched, so each schedule id is the request code
	 * of its own PendingIntent. FLAG_UPDATE_CURRENT swaps in the extras of the latest call.
	 */
	private PendingIntent createPendingIntent(Intent intent, int scheduleId) {
        return PendingIntent.getBroadcast(context, scheduleId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

	private void setAlarm(long timeMillis, PendingIntent pendingIntent) {
        if (Build.VERSION.SDK_INT >= 19) {
            // From API 19, set() may be deferred and batched, so setExact keeps the chosen time.
            // RTC_WAKEUP uses wall-clock time and wakes the device.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, timeMillis, pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, timeMillis, pendingIntent);
        }
    }

    @Override
    public void notifyListeners(ScheduleData scheduleData) {
        for (ScheduleListener listener : listeners) {
            listener.onScheduleChanged(scheduleData);
        }
    }
    
    @Override
	public void addListener(ScheduleListener listener) {
        // Duplicates are skipped, so a listener added twice is still called only once per
        // notification.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public ScheduleData getSchedule(int scheduleId) {
        return repository.get(scheduleId);
    }

    @Override
    public void cancelAll() {
        for (Integer scheduleId : repository.getScheduleIds()) {
            cancelSchedule(scheduleId);
        }
    }

    @Override
    public void schedule(ScheduleData scheduleData) {
        // Cancelling first removes the alarm and stored data of any earlier schedule with the same
        // id.
        cancelSchedule(scheduleData.getScheduleId());

        ScheduleReceiver.ScheduleReceiverHelper helper = ScheduleReceiver.helper;
        Intent receiverIntent = helper.createIntent(context, scheduleData);
        PendingIntent pendingIntent = createPendingIntent(receiverIntent, scheduleData.getScheduleId());
        // Also clears an alarm that still matches this id's PendingIntent even when the repository
        // holds no data for it.
        alarmManager.cancel(pendingIntent);

        long timeMillis = scheduleData.getTimeMillis();
        if (scheduleData.getIntervalMillis() == null) {
            setAlarm(timeMillis, pendingIntent);
        } else {
            // Repeating data goes through CODEC.withExtra, and ScheduleReceiver checks
            // CODEC.hasExtra to decide whether to book the next occurrence. The new PendingIntent
            // matches the one above, so FLAG_UPDATE_CURRENT replaces its extras.
            Intent additionalIntent = helper.createIntent(context, ScheduleData.CODEC.withExtra(scheduleData));
            setAlarm(timeMillis, createPendingIntent(additionalIntent, scheduleData.getScheduleId()));
        }

	    repository.save(scheduleData);
    }

    public void cancelSchedule(int scheduleId) {
        // Without stored data the matching intent cannot be rebuilt, so an unknown id does
        // nothing.
        ScheduleData data = repository.get(scheduleId);
        if (data != null) {
            PendingIntent pendingIntent = createPendingIntent(ScheduleReceiver.helper.createIntent(context, data), scheduleId);
            alarmManager.cancel(pendingIntent);
	        repository.remove(scheduleId);
        }
    }
}
