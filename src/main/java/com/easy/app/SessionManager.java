/*
 * Serves as an ItemSource. Lookups go to a TaskFactory, readiness is worked out from a
 * PlaybackState and a StateSource, and the enabled flag comes from a static App field. Listeners
 * sit in a copy-on-write list that holds no duplicates. notifyListeners calls onChanged on them
 * only when the scheduler reports it is available. Otherwise it posts a NotifyTask, which calls
 * notifyListeners again. The context, settings and store fields are only stored.
 */
package com.easy.app;

import java.util.concurrent.CopyOnWriteArrayList;

import app.ui.ConnectivityChecker;
import common.TaskFactory;
import common.SettingsStore;

public final class SessionManager implements ItemSource {

    public final Object context;
    public final SettingsStore settings;
    public final DelayedRunner scheduler;
    public final ConnectivityChecker store;
    public final StateSource policy;
    public final PlaybackState monitor;
    public final TaskFactory lookupSource;
    /**
     * Every change to the list also takes a lock on the list itself. That makes the contains check
     * and the add in addListener one step, so two threads cannot both add the same listener.
     */
    public final CopyOnWriteArrayList<ChangeListener> listeners = new CopyOnWriteArrayList<>();

    public static final Companion COMPANION = new Companion();

    public SessionManager(Object context,
                          SettingsStore source,
                          DelayedRunner scheduler,
                          ConnectivityChecker settingsStore,
                          StateSource provider,
                          PlaybackState network,
                          TaskFactory mediaCache) {
        super();
        this.context = context;
        this.settings = source;
        this.scheduler = scheduler;
        this.store = settingsStore;
        this.policy = provider;
        this.monitor = network;
        this.lookupSource = mediaCache;
        this.monitor.removeListener(createMonitorCallback());
    }

    @Override
    public boolean isReady() {
        boolean muted = this.monitor.isMuted();
        boolean ready = this.policy.isReady();
        // Because && binds tighter than ||, this is true whenever the monitor is not stalled. When
        // it is stalled, it is true only if the monitor is muted and the policy is ready. For
        // example, stalled, muted and not ready gives false.
        return muted && ready || !this.monitor.isStalled();
    }

    @Override
    public boolean isEnabled() {
        return App.isTutorialShown;
    }

    @Override
    public DownloadJob lookup(String path) {
        return this.lookupSource.getOrCreateTask(path);
    }

    public final MonitorCallback createMonitorCallback() {
        return new MonitorCallback(this);
    }

    @Override
    public void addListener(ChangeListener listener) {
        synchronized (this.listeners) {
            // The contains check keeps each listener at most once, so adding the same listener
            // twice still gives it one onChanged per notify.
            if (!this.listeners.contains(listener)) {
                this.listeners.add(listener);
            }

        }
    }

    @Override
    public void removeListener(ChangeListener listener) {
        synchronized (this.listeners) {
            this.listeners.remove(listener);
        }
    }

    // Re-posts itself to the scheduler when called off its thread.
    public final void notifyListeners() {
        if (!this.scheduler.isAvailable()) {
            // The task is posted with a delay of 0, and when it runs it simply calls this method
            // again. If the scheduler is still not available at that point, it posts again.
            DelayedRunner.DelayedRunnerDefaults.postDelayed(this.scheduler, new NotifyTask(this), 0L, 2, null);
        } else {
            synchronized (this.listeners) {
                // Iterating a copy-on-write list means a listener that removes itself inside
                // onChanged does not disturb this loop. The lock can be taken again by the same
                // thread, so that removal does not block.
                for (ItemSource.ChangeListener l : this.listeners) {
                    l.onChanged();
                }
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }
    }

    public static final class NotifyTask implements Runnable {
        public final SessionManager owner;

        public NotifyTask(SessionManager monitor) {
            super();
            this.owner = monitor;
        }

        @Override
        public final void run() {
            this.owner.notifyListeners();
        }
    }

    /**
     * Holds only a reference back to the manager and declares no methods of its own.
     */
    public static final class MonitorCallback implements PlaybackState.StateListener {
        public final SessionManager owner;

        public MonitorCallback(SessionManager logger) {
            super();
            this.owner = logger;
        }
    }
}
