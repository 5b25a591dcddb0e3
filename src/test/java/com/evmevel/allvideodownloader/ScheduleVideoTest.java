package com.evmevel.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ScheduleVideoTest {
    private static final String VIDEO_ID = "aaaaaaaaaaa";
    private final TimeZone zone = TimeZone.getDefault();
    private YApp app;
    private ShadowAlarmManager alarms;

    @Before
    public void start() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        app = FavSettingsStart.start();
        alarms = shadowOf(app.getSystemService(AlarmManager.class));
    }

    @After
    public void cleanUp() throws Exception {
        TimeZone.setDefault(zone);
        FavSettingsStart.cleanUp();
    }

    /** Opens the schedule screen as the home tile does and returns its one row. */
    private ScheduleVideoRow openScreen() {
        ScheduleVideoActivity.launcher.launch(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<ScheduleVideoActivity> screen = Robolectric.buildActivity(ScheduleVideoActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = screen.get().findViewById(R.id.e8);
        return (ScheduleVideoRow) list.getChildAt(0);
    }

    @Test
    public void dailyTimeSetOnTheScreenArmsAnAlarmThatPlaysTheVideoAndRearms() throws Exception {
        // The video row menu sets the video to schedule.
        ApplicationGraph.provider.provideScheduleVideoManager().setVideoPath(VIDEO_ID);
        ScheduleVideoRow row = openScreen();

        row.findViewById(R.id.e6).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(7, 30);
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);

        assertEquals(Deobfuscator$sources$Release.a(-461731430104180L), ShadowToast.getTextOfLatestToast());
        assertTrue(((Switch) row.findViewById(R.id.e7)).isChecked());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        Calendar when = Calendar.getInstance();
        when.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(7, when.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, when.get(Calendar.MINUTE));
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());

        // The alarm fires: receiver, then the foreground service, then the listeners.
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        Intent serviceIntent = shadowOf(app).getNextStartedService();
        assertEquals(ScheduleIntentService.class.getName(), serviceIntent.getComponent().getClassName());
        ScheduleIntentService service = Robolectric.buildIntentService(ScheduleIntentService.class, serviceIntent)
                .create().handleIntent().get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(alarm.getTriggerAtMs() + AlarmManager.INTERVAL_DAY, alarms.peekNextScheduledAlarm().getTriggerAtMs());
    }

    @Test
    public void switchCancelsAndRearmsTheStoredTime() throws Exception {
        ScheduleVideoManager manager = ApplicationGraph.provider.provideScheduleVideoManager();
        manager.setVideoPath(VIDEO_ID);
        manager.scheduleDaily(21, 5);
        ShadowToast.reset();
        ScheduleVideoRow row = openScreen();
        Switch onOff = row.findViewById(R.id.e7);
        // Showing an armed schedule neither schedules again nor toasts.
        assertTrue(onOff.isChecked());
        assertNull(ShadowToast.getLatestToast());
        assertEquals(Deobfuscator$sources$Release.a(-460962630958196L), ((TextView) row.findViewById(R.id.e6)).getText().toString());

        onOff.performClick();
        assertFalse(onOff.isChecked());
        assertNull(alarms.peekNextScheduledAlarm());
        assertFalse(manager.getDate().isEnabled());

        onOff.performClick();
        assertTrue(onOff.isChecked());
        Calendar when = Calendar.getInstance();
        when.setTimeInMillis(alarms.peekNextScheduledAlarm().getTriggerAtMs());
        assertEquals(21, when.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, when.get(Calendar.MINUTE));
    }

    @Test
    public void withoutAVideoNothingIsScheduled() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
        new ScheduleVideoModule(app).createManager().scheduleDaily(8, 0);

        assertEquals(Deobfuscator$sources$Release.a(-461310523309172L), ShadowToast.getTextOfLatestToast());
        assertNull(alarms.peekNextScheduledAlarm());
    }
}
