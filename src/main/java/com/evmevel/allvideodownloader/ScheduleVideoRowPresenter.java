/*
 * Holds the logic behind one schedule row. The presenter reads the alarm date and video path from
 * ScheduleVideoManager, looks up the title in VideoRepository, and pushes the results into the
 * row's contract. Every user action (switch toggle, picked time) changes the schedule first and
 * then calls refreshView, so the row always reflects the manager's state rather than the raw
 * input. While attached it also listens to ThemeManager and recolours the row's text. onAttached
 * and onDetached must be called in pairs, because they add and remove that listener.
 */
package com.evmevel.allvideodownloader;

import androidx.annotation.Nullable;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.Arrays;
import java.util.Locale;

public final class ScheduleVideoRowPresenter implements ScheduleRowPresenter {


    private final ScheduleThemeListener themeListener;


    /**
     * Rebuilds the whole row from the manager. The switch follows the enabled flag. A time is
     * shown only when hour and minute are both non-negative, otherwise a fixed placeholder is
     * shown. The title has separate fixed texts for no video path and for a path the repository
     * cannot find.
     */
    private final void refreshView() {

        String videoId = this.scheduleManager.getVideoPath();
        ScheduleVideoDate date = this.scheduleManager.getDate();
        date.isEnabled();
        this.view.setSwitchOnOffChecked(date.isEnabled());
        if (date.getHour() >= 0 && date.getMinute() >= 0) {
            String format = Deobfuscator$sources$Release.a(-460962630958196L);
            // Hour and minute are the two format arguments, for example 7 and 5. Locale.US keeps
            // the digits ASCII whatever the device locale.
            String time = String.format(Locale.US, format, Arrays.copyOf(new Object[]{date.getHour(), date.getMinute()}, 2));

            this.view.setNextAlarmTimeText(time);
        } else {
            this.view.setNextAlarmTimeText(Deobfuscator$sources$Release.a(-460923976252532L));
        }
        if (videoId == null) {

            this.view.setVideoTitle(Deobfuscator$sources$Release.a(-460850961808500L));
        } else {
            Video1 video = this.videoRepository.get(videoId);
            if (video == null) {
                this.view.setVideoTitle(Deobfuscator$sources$Release.a(-461082890042484L));
            } else {
                this.view.setVideoTitle(video.getTitle());
            }
        }
    }

    private final ScheduleThemeListener createThemeListener() {
        return new ScheduleThemeListener(this);
    }

    @Override
    public void onAttached() {
        // The order is content first, then subscribe, then apply the current theme, so the row is
        // fully drawn even if no theme change ever arrives.
        this.refreshView();
        this.themeManager.addListener(this.themeListener);
        applyThemeDefaults(this, null, 1, null);
    }

    @Override
    public void onDetached() {
        // Removes the listener added in onAttached, so the theme manager stops calling this
        // presenter after the row leaves the window.
        this.themeManager.removeListener(this.themeListener);
    }

    @Override
    public void openTimePicker() {
        this.view.showTimePicker();
    }

    @Override
    public void onSwitchToggled(boolean isChecked) {
        if (isChecked) {
            ScheduleVideoDate date = this.scheduleManager.getDate();
            if (date.getHour() >= 0 && date.getMinute() >= 0) {
                this.scheduleManager.scheduleDaily(date.getHour(), date.getMinute());
            } else {
                this.scheduleManager.cancel();
            }
        } else {
            this.scheduleManager.cancel();
        }
        this.refreshView();
    }

    @Override
    public void onTimeSet(int hour, int minute) {

        // Picking a time schedules a daily alarm at once, even if the switch was off.
        this.scheduleManager.scheduleDaily(hour, minute);
        this.refreshView();
    }

    @Override
    public void setVideoId(@Nullable String videoId) {
    }


    /**
     * Only the primary text colour comes from the theme.
     */
    private final void applyTheme(Theme theme) {
        this.view.setTextPrimaryColorRes(theme.getTextPrimaryColorRes());
    }




    /**
     * Re-reads the current theme from the manager on every change instead of being given one.
     */
    public static final class ScheduleThemeListener implements ThemeManager.ThemeChangeListener {

        final ScheduleVideoRowPresenter presenter;

        @Override
        public void onThemeChanged() {
            applyThemeDefaults(this.presenter, null, 1, null);
        }

        ScheduleThemeListener(ScheduleVideoRowPresenter presenter) {
            this.presenter = presenter;
        }
    }



    /**
     * Mask bit 1 replaces the theme argument with the manager's current theme. Every caller here
     * passes mask 1 and a null theme.
     */
    static void applyThemeDefaults(ScheduleVideoRowPresenter presenter, Theme theme, int mask, Object marker) {
        if ((mask & 1) != 0) {
            theme = presenter.themeManager.getTheme();
        }
        presenter.applyTheme(theme);
    }

    public ScheduleVideoRowPresenter(ScheduleVideoRowContract view, ScheduleVideoManager scheduleManager, VideoRepository videoRepository, ThemeManager themeManager) {
        this.view = view;
        this.scheduleManager = scheduleManager;
        this.videoRepository = videoRepository;
        this.themeManager = themeManager;
        // The listener is created once so that the same instance is added and later removed.
        this.themeListener = this.createThemeListener();
    }

    private final ScheduleVideoRowContract view;
    private final ScheduleVideoManager scheduleManager;
    private final VideoRepository videoRepository;
    private final ThemeManager themeManager;
}
