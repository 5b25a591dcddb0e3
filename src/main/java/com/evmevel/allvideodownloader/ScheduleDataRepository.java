package com.evmevel.allvideodownloader;

/**
 * Stored schedules by id. getScheduleIds returns a copy, so callers may remove while iterating.
 */
public interface ScheduleDataRepository {
    ScheduleData get(int scheduleId);

    Iterable<Integer> getScheduleIds();

    void save(ScheduleData scheduleData);

    void remove(int scheduleId);
}
