package com.fast.browser.social.app;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

/**
 * Arms the next run of a schedule: a job for ScheduleJobService, due at the schedule's time, that
 * carries the schedule as its extras. A schedule's id names its job, so arming it again replaces
 * the earlier run.
 */
public final class AlarmScheduler {
    private final Context context;

    public AlarmScheduler(Context context) {
        this.context = context;
    }

    public final void schedule(ScheduleConfig config) {
        long delay = Math.max(0, config.time - System.currentTimeMillis());
        JobInfo job = new JobInfo.Builder(config.id.hashCode(), new ComponentName(context, ScheduleJobService.class))
                .setMinimumLatency(delay)
                .setExtras(ScheduleConfig.Companion.toPersistable(config))
                .build();
        context.getSystemService(JobScheduler.class).schedule(job);
    }
}
