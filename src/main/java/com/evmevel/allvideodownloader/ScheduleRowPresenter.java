package com.evmevel.allvideodownloader;

/**
 * User actions and lifecycle of one ScheduleVideoRow.
 */
public interface ScheduleRowPresenter {
    void setVideoId(String videoId);

    void onAttached();

    void onDetached();

    void openTimePicker();

    void onSwitchToggled(boolean isChecked);

    void onTimeSet(int hour, int minute);
}
