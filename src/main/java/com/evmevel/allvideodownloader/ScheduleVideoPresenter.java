package com.evmevel.allvideodownloader;

/**
 * Presenter of ScheduleVideoActivity: start on create, stop on destroy.
 */
public interface ScheduleVideoPresenter {
    void start();

    void stop();
}
