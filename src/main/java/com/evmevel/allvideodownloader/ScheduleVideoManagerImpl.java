/*
 * Keeps one daily schedule, id 23, that plays a chosen video. The video path and the chosen hour
 * and minute live in SharedPreferences and are loaded in the constructor, which also registers a
 * listener on the ScheduleManager. When a schedule fires, that listener plays the path taken from
 * the schedule's extras. scheduleDaily books the next occurrence with a one-day interval, and
 * ScheduleReceiver books each later day.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class ScheduleVideoManagerImpl implements ScheduleVideoManager {
    
    private String videoPath;
    /**
     * Holds -1 until a time is saved; the constructor uses this as the preference default.
     */
    private int hour = -1;
    private int minute = -1;
    private final Context context;
    private final PlayerManager playerManager;
    private final PlayerFloatingManager floatingManager;
    private final SharedPreferences preferences;
    private final PermissionManager permissionManager;
    private final DownloadPathManager downloadPathManager;
    private final ScheduleManager scheduleManager;
    
    /**
     * Runs on the main thread when ScheduleIntentService notifies listeners. Schedules whose
     * extras hold no path under this key are ignored.
     */
    public static final class ScheduleFiredListener implements ScheduleManager.ScheduleListener {
        final ScheduleVideoManagerImpl manager;

        ScheduleFiredListener(ScheduleVideoManagerImpl manager) {
            this.manager = manager;
        }

        @Override
        public void onScheduleChanged(ScheduleData scheduleData) {
            String videoPath = (String) scheduleData.getExtras().get(Deobfuscator$sources$Release.a(-461967653305460L));
            if (videoPath != null) {
                manager.playVideo(videoPath);
            }
        }
    }

    /**
     * Falls back to playerManager.setVideoUrl when permissions are missing or the resolved file
     * does not exist. It plays through the floating player only when the local file is there.
     */
    public final void playVideo(String videoPath) {
        if (!permissionManager.hasPermissions()) {
            playerManager.setVideoUrl(videoPath);
            return;
        }

        File videoFile = downloadPathManager.resolvePath(videoPath);
        if (!videoFile.exists()) {
            playerManager.setVideoUrl(videoPath);
            return;
        }

        PlayerFloatingManager.PlayerFloatingManagerDefaults.playUrlDefaults(floatingManager, videoPath, null, 2, null);
    }

    public ScheduleVideoManagerImpl(Context context,
                                    PlayerManager playerManager,
                                    PlayerFloatingManager floatingManager,
                                    SharedPreferences preferences,
                                    PermissionManager permissionManager,
                                    DownloadPathManager downloadPathManager,
                                    ScheduleManager scheduleManager) {
        this.context = context;
        this.playerManager = playerManager;
        this.floatingManager = floatingManager;
        this.preferences = preferences;
        this.permissionManager = permissionManager;
        this.downloadPathManager = downloadPathManager;
        this.scheduleManager = scheduleManager;

        this.videoPath = preferences.getString(Deobfuscator$sources$Release.a(-462143746964596L), null);
        this.hour = preferences.getInt(Deobfuscator$sources$Release.a(-462109387226228L), this.hour);
        this.minute = preferences.getInt(Deobfuscator$sources$Release.a(-462332725525620L), this.minute);
        // Runs on every construction. ScheduleFiredListener does not override equals, so each new
        // instance counts as a separate listener.
        this.scheduleManager.addListener(new ScheduleFiredListener(this));
    }
    
    @Override
    public ScheduleVideoDate getDate() {
        // 23 is the fixed id of the daily video schedule.
        boolean enabled = this.scheduleManager.getSchedule(23) != null;
        int hourValue = hour;
        int minuteValue = minute;
        // hour and minute keep the last saved time even after cancel; only enabled shows whether
        // the schedule is booked.
        return new ScheduleVideoDate(hourValue, minuteValue, enabled);
    }

    @Override
    public void setVideoPath(String path) {
        this.videoPath = path;
        this.preferences.edit().putString(Deobfuscator$sources$Release.a(-461344883047540L), path).apply();
    }

    @Override
    public void scheduleDaily(int hour, int minute) {
        String path = this.videoPath;
        // There is nothing to play without a chosen path, so only a toast is shown and nothing is
        // saved or booked.
        if (path == null) {
            Toast.makeText(this.context, Deobfuscator$sources$Release.a(-461310523309172L), 1).show();
            return;
        }
        this.hour = hour;
        this.minute = minute;
        this.preferences.edit()
                .putInt(Deobfuscator$sources$Release.a(-461392127687796L), this.hour)
                .putInt(Deobfuscator$sources$Release.a(-461615465987188L), this.minute)
                .apply();
        // Next occurrence of the chosen time; tomorrow if it has already passed today.
        Calendar calendar = Calendar.getInstance();
        long currentTimeMillis = System.currentTimeMillis();
        calendar.setTimeInMillis(currentTimeMillis);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        // Example: at 14:20, choosing 9:05 gives today at 09:05:00, which has passed, so the alarm
        // is set for tomorrow at 09:05.
        if (calendar.getTimeInMillis() < currentTimeMillis) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        HashMap<String, String> map = new HashMap<>();
        map.put(Deobfuscator$sources$Release.a(-461555336445044L), path);
        // TimeUnit.DAYS.toMillis(1) is 86,400,000 ms. A non-null interval makes
        // ScheduleManagerAlarmManager take its repeating branch.
        scheduleManager.schedule(new ScheduleData(23, calendar.getTimeInMillis(), TimeUnit.DAYS.toMillis(1), map));
        String scheduledMessage = String.format(Locale.US, Deobfuscator$sources$Release.a(-461731430104180L), Arrays.copyOf(new Object[]{calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)}, 2));
        Toast.makeText(this.context, scheduledMessage, 1).show();
    }
    
    @Override
    public void cancel() {
        // Cancels every stored schedule, not just id 23; the saved path and time are kept.
        this.scheduleManager.cancelAll();
    }
    
    @Override
    public String getVideoPath() {
        return this.videoPath;
    }
}
