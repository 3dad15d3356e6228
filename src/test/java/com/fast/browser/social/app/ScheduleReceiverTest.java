package com.fast.browser.social.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Intent;

import com.easy.app.AppContainer2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * A schedule's way through the other version's schedule handlers: the job service hands the
 * schedule to the receiver, which starts the schedule service with it and, for a repeating
 * schedule, arms the next run.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The scheduler of the context the app's container holds, which arms the next runs. */
    private static JobScheduler jobs() {
        return AppContainer2.services.getContext().getSystemService(JobScheduler.class);
    }

    private Intent receive(ScheduleConfig config) {
        Intent broadcast = ScheduleReceiver.scheduler.buildIntent(app, config);
        new ScheduleReceiver().onReceive(app, broadcast);
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void repeatingScheduleStartsTheServiceAndArmsItsNextRun() {
        long due = System.currentTimeMillis();
        Intent started = receive(new ScheduleConfig("video-1", due, 60_000));

        assertEquals(ScheduleIntentService.class.getName(), started.getComponent().getClassName());
        assertEquals("video-1", ScheduleConfig.Companion.fromBundle(started.getExtras()).id);
        JobInfo job = jobs().getPendingJob("video-1".hashCode());
        assertEquals(ScheduleJobService.class.getName(), job.getService().getClassName());
        ScheduleConfig next = ScheduleConfig.Companion.fromPersistable(job.getExtras());
        assertEquals(due + 60_000, next.time);
    }

    @Test
    public void singleScheduleArmsNothingAndEmptyBroadcastStartsNothing() {
        receive(new ScheduleConfig("video-2", System.currentTimeMillis(), 0));
        assertNull(jobs().getPendingJob("video-2".hashCode()));

        new ScheduleReceiver().onReceive(app, new Intent(app, ScheduleReceiver.class));
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void jobServiceHandsItsScheduleToTheReceiver() {
        ScheduleConfig config = new ScheduleConfig("video-3", 5, 0);
        new AlarmScheduler(app).schedule(config);
        JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob("video-3".hashCode());
        ScheduleJobService service = Robolectric.setupService(ScheduleJobService.class);

        service.onStartJob(new JobParameters(null, null, job.getId(), job.getExtras(), null, null, 0, false, false, false, null, null, null));

        Intent broadcast = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(ScheduleReceiver.class.getName(), broadcast.getComponent().getClassName());
        assertEquals("video-3", ScheduleConfig.Companion.fromBundle(broadcast.getExtras()).id);
    }
}
