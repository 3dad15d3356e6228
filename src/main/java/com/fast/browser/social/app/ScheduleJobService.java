/*
 * Runs a scheduled job by rebuilding a ScheduleConfig from the job extras and sending it through
 * ScheduleReceiver.scheduler, all within the onStartJob call.
 */
package com.fast.browser.social.app;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.PersistableBundle;

public final class ScheduleJobService extends JobService {
    private final void dispatchJob(JobParameters jobParameters) {
        PersistableBundle extras = jobParameters.getExtras();
        ScheduleReceiver.scheduler.send(this, ScheduleConfig.Companion.fromPersistable(extras));
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        dispatchJob(jobParameters);
        // Returning false tells the system the work finished synchronously, so jobFinished is not
        // needed.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // Returning false asks the system not to reschedule the stopped job.
        return false;
    }
}
