/*
 * Decides whether a sync may run for a given trigger. The PlaybackState flag matching the trigger
 * must be set. Then both the local clock preference and the network clock must be at least a set
 * number of minutes past the last sync time. Only when all checks pass is onSync called and true
 * returned.
 */
package com.easy.app;

import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;

import app.ui.LongPreference;
import app.ui.ClockSource;

public final class SyncPolicy implements SyncChecker {
    public static interface SyncCallback {
        public long getLastSyncTime();
        public void onSync();
    }
    public final StateSource settings;
    public final PlaybackState preferences;
    public final LongPreference clock;
    public final ClockSource networkClock;
    public final SyncCallback listener;

    public SyncPolicy(StateSource source, PlaybackState state, LongPreference clock, ClockSource clockSync, SyncCallback callback) {
        this.settings = source;
        this.preferences = state;
        this.clock = clock;
        this.networkClock = clockSync;
        this.listener = callback;
    }

    @Override public boolean canSync(Trigger trigger) {
        boolean allowed;
        switch (trigger) {
            case LOCKED:
                allowed = preferences.isLocked();
                break;
            case CASTING:
                allowed = preferences.isCasting();
                break;
            case BUFFERING:
                allowed = preferences.isBuffering();
                break;
            default:
                // Any trigger other than the three listed throws instead of returning false.
                throw new NoWhenBranchMatchedException();
        }
        if (!allowed) {
            return false;
        }

        long localTime = this.clock.get();
        long lastSyncTime = this.listener.getLastSyncTime();
        long localDiff = Math.abs(localTime - lastSyncTime);
        long intervalMin = preferences.getDuration();
        // For example, getDuration of 30 means 1,800,000 ms, and a last sync 10 minutes earlier
        // gives 600,000 ms, so the sync is refused. Math.abs makes a last sync time in the future
        // count the same way.
        if (localDiff < TimeUnit.MINUTES.toMillis(intervalMin)) {
            return false;
        }
        // The network check uses getPosition as its minute threshold, a value separate from the
        // local one, and runs only after the local check passes.
        localDiff = Math.abs(this.networkClock.now() - lastSyncTime);
        intervalMin = preferences.getPosition();
        if (localDiff < TimeUnit.MINUTES.toMillis(intervalMin)) {
            return false;
        }
        clock.set(lastSyncTime);
        this.listener.onSync();
        return true;
    }
}
