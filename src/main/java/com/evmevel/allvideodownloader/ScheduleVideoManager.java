/*
 * Contract for the single daily schedule that plays a chosen video.
 */
package com.evmevel.allvideodownloader;

public interface ScheduleVideoManager {

    ScheduleVideoDate getDate();
    void setVideoPath(String path);
    void scheduleDaily(int hour, int minute);
    void cancel();
    String getVideoPath();

}
