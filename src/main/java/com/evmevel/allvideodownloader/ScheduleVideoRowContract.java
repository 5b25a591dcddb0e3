/*
 * View operations the schedule presenter drives: text colour, switch state, alarm-time text, video
 * title and the time picker.
 */
package com.evmevel.allvideodownloader;

import androidx.annotation.ColorRes;

import org.jetbrains.annotations.NotNull;

public interface ScheduleVideoRowContract {

    void setTextPrimaryColorRes(@ColorRes int colorRes);

    void setSwitchOnOffChecked(boolean checked);

    void setNextAlarmTimeText(@NotNull String text);

    void setVideoTitle(@NotNull String title);

    void showTimePicker();
}
