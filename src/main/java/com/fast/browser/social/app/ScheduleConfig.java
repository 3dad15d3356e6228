package com.fast.browser.social.app;

import android.os.Bundle;
import android.os.PersistableBundle;

/**
 * One scheduled run: the id of what is scheduled, the time it is due (epoch milliseconds) and the
 * interval it repeats at (milliseconds; 0 runs it once). The schedule receiver, the job service and
 * the schedule service hand it on as extras.
 */
public final class ScheduleConfig {
    public static final Companion Companion = new Companion();

    static final String KEY_ID = "schedule_id";
    static final String KEY_TIME = "schedule_time";
    static final String KEY_INTERVAL = "schedule_interval";

    public final String id;
    public final long time;
    public final long interval;

    public ScheduleConfig(String id, long time, long interval) {
        this.id = id;
        this.time = time;
        this.interval = interval;
    }

    public static final class Companion {
        private Companion() {
        }

        public final Bundle toBundle(ScheduleConfig config) {
            Bundle bundle = new Bundle();
            bundle.putString(KEY_ID, config.id);
            bundle.putLong(KEY_TIME, config.time);
            bundle.putLong(KEY_INTERVAL, config.interval);
            return bundle;
        }

        public final ScheduleConfig fromBundle(Bundle bundle) {
            return new ScheduleConfig(bundle.getString(KEY_ID), bundle.getLong(KEY_TIME), bundle.getLong(KEY_INTERVAL));
        }

        public final PersistableBundle toPersistable(ScheduleConfig config) {
            PersistableBundle bundle = new PersistableBundle();
            bundle.putString(KEY_ID, config.id);
            bundle.putLong(KEY_TIME, config.time);
            bundle.putLong(KEY_INTERVAL, config.interval);
            return bundle;
        }

        public final ScheduleConfig fromPersistable(PersistableBundle bundle) {
            return new ScheduleConfig(bundle.getString(KEY_ID), bundle.getLong(KEY_TIME), bundle.getLong(KEY_INTERVAL));
        }

        public final boolean isRepeating(ScheduleConfig config) {
            return config.interval > 0;
        }

        /**
         * The same schedule, due one interval after this run.
         */
        public final ScheduleConfig nextSchedule(ScheduleConfig config) {
            return new ScheduleConfig(config.id, config.time + config.interval, config.interval);
        }
    }
}
