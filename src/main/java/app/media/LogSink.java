/*
 * Collects key-value events per thread and hands them, on a background task, to a tracking method
 * called by reflection. addEvent buffers into the calling thread's EventTracker. flushEvent
 * detaches that buffer and queues an EventTask, which calls invokeTracker. Nothing is recorded or
 * sent unless both target and trackMethod are set, and prepare is empty, so those fields must be
 * assigned elsewhere. The single instance is created when Holder is first used.
 */
package app.media;

import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Map;

import app.extraction.EventTracker;

public class LogSink {
    public static abstract class Holder {
        public static LogSink instance = new LogSink();
    }

    /**
     * Holds one EventTracker per thread, so events from different threads never mix.
     */
    public ThreadLocal pending;
    public boolean enabled;
    public Object target;
    public Method trackMethod;

    public LogSink() {
        this.enabled = false;
        this.pending = new ThreadLocal();
    }

    public static LogSink getInstance() {
        return Holder.instance;
    }

    public final void prepare() {
    }

    public void addEvent(String str, String str2) {
        // Events are dropped unless ServiceChecks.isProxyActive is true. flushEvent does not make
        // this check.
        if (!ServiceChecks.isProxyActive(AppContext.getContext())) {
            return;
        }
        prepare();
        if (isReady()) {
            EventTracker eventTracker = (EventTracker) this.pending.get();
            if (eventTracker == null) {
                eventTracker = new EventTracker();
                this.pending.set(eventTracker);
            }
            eventTracker.add(str, str2);
        }
    }

    public void flushEvent(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        prepare();
        if (isReady()) {
            EventTracker eventTracker = (EventTracker) this.pending.get();
            if (eventTracker != null) {
                // Clearing before queueing makes later addEvent calls on this thread start a fresh
                // tracker instead of adding to the one being sent.
                this.pending.set(null);
                ThreadUtils.execute(new EventTask(str, eventTracker));
            }
        }
    }

    public class EventTask implements Runnable {
        public final String name;
        public final EventTracker event;

        public EventTask(String str, EventTracker eventTracker) {
            this.name = str;
            this.event = eventTracker;
        }

        @Override // java.lang.Runnable
        public void run() {
            LogSink.this.invokeTracker(this.name, this.event.getEvents());
        }
    }

    public void invokeTracker(String str, Map map) {
        Method method = this.trackMethod;
        if (method != null && this.target != null) {
            // Any failure, including reflection errors and exceptions thrown by the tracker, is
            // printed and swallowed.
            try {
                method.invoke(this.target, str, map);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    public final boolean isReady() {
        return (this.target == null || this.trackMethod == null) ? false : true;
    }
}
