/*
 * Contract for booking, reading and cancelling schedules by id, and for telling registered
 * listeners when a schedule fires.
 */
package com.evmevel.allvideodownloader;

public interface ScheduleManager {

    void schedule(ScheduleData scheduleData);
    void notifyListeners(ScheduleData scheduleData);

    void addListener(ScheduleListener listener);
    void cancelAll();

    ScheduleData getSchedule(int scheduleId);

    interface ScheduleListener {
        void onScheduleChanged(ScheduleData scheduleData);
    }
}
