/*
 * Turns a ScheduleConfig into a broadcast and back again. Scheduler.buildIntent packs the config
 * into the extras of an explicit intent aimed at this receiver. onReceive unpacks it, starts the
 * schedule service with it and, for a repeating config, hands the next occurrence to the alarm
 * scheduler. A broadcast with no extras is dropped after logError(-1).
 */
package com.fast.browser.social.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.easy.app.AppContainer2;

public final class ScheduleReceiver extends BroadcastReceiver {
    /**
     * Shared instance; the private constructor keeps it the only Scheduler.
     */
    public static final Scheduler scheduler = new Scheduler();

    public static final class Scheduler {
        public final void send(Context context, ScheduleConfig config) {
            context.sendBroadcast(buildIntent(context, config));
        }

        public final Intent buildIntent(Context context, ScheduleConfig config) {
            Intent intent = new Intent(context, ScheduleReceiver.class);
            intent.putExtras(ScheduleConfig.Companion.toBundle(config));
            return intent;
        }

        private Scheduler() {
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            logError(-1);
            return;
        }
        ScheduleConfig.Companion companion = ScheduleConfig.Companion;
        ScheduleConfig item = companion.fromBundle(extras);
        ScheduleIntentService.helper.startScheduleService(context, item);
        // Rescheduling comes only after the service was started for this run; a non-repeating
        // config ends here with no further alarm.
        if (companion.isRepeating(item)) {
            AppContainer2.services.alarmScheduler().schedule(companion.nextSchedule(item));
        }
    }

    private void logError(int errorCode) {
    }
}
