/*
 * Lets JobScheduler trigger a schedule: the job's persistable extras are decoded into ScheduleData
 * and sent as a broadcast to ScheduleReceiver, the same path an alarm takes.
 */
package com.evmevel.allvideodownloader;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.PersistableBundle;

public final class ScheduleJobService extends JobService {

    private void dispatchJob(JobParameters jobParameter) {
        PersistableBundle extras = jobParameter.getExtras();
        ScheduleData scheduleData = ScheduleData.CODEC.fromPersistableBundle(extras);
        ScheduleReceiver.ScheduleReceiverHelper scheduleReceiverHelper = ScheduleReceiver.helper;
        scheduleReceiverHelper.sendScheduleBroadcast(this, scheduleData);
    }

    @Override
    public boolean onStartJob(JobParameters jobParameter) {
        dispatchJob(jobParameter);
        // Returning false tells JobScheduler the work is finished, since nothing keeps running
        // after the broadcast is sent.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameter) {
        // Returning false means a stopped job is not rescheduled.
        return false;
    }

}
