/*
 * Process-wide publish/subscribe bus built on an RxJava 1 PublishSubject wrapped in a
 * SerializedSubject, so post can be called from several threads. post wraps an int type and an
 * optional payload in a BusEvent stamped with uptime and pushes it into the subject. observe
 * returns a stream limited to the requested types. For each subscriber, every event passes the
 * logging action before the filter and the timing action after it. The two ObserveOnTransformer
 * constants let callers shift delivery to the IO scheduler or to the Android main thread through
 * compose.
 */
package app.net;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.Set;

import app.strings.StringDecoder;
import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.OnErrorNotImplementedException;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public final class EventBus {

    public static final String TAG = StringDecoder.decode(-951364769156728L);
    public static final ObserveOnTransformer ioScheduler = new ObserveOnTransformer(Schedulers.io());
    public static final ObserveOnTransformer mainScheduler = new ObserveOnTransformer(AndroidSchedulers.mainThread());
    public static final Action1 timingLogger = new TimingLogger();
    public static final Action1 logger = new EventLogger();
    public static final EventBus INSTANCE = new EventBus();
    /**
     * SerializedSubject makes concurrent onNext calls reach subscribers one at a time;
     * PublishSubject delivers only events posted after a subscription starts and replays nothing.
     */
    public final Subject subject = new SerializedSubject(PublishSubject.create());
    public final Set listeners = new HashSet<>();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    /**
     * Each call builds a new chain, so the logging actions run once per subscriber for every
     * event. An empty types array matches nothing, and nothing flows until subscribe is called.
     */
    public Observable observe(int... typeForObserve) {
        return subject.doOnNext(logger).filter(new EventTypeFilter(typeForObserve)).doOnNext(timingLogger);
    }

    public void post(int type) {
        post(new BusEvent(type));
    }

    public void post(int type, Object payload) {
        post(new BusEvent(type, payload));
    }

    /**
     * Errors of type OnErrorNotImplementedException are wrapped with the event type in the
     * message; every other throwable is rethrown unchanged.
     */
    public void post(BusEvent payload) {
        // onNext runs subscriber code synchronously on the posting thread unless the subscriber
        // used observeOn, so a subscriber without an onError handler throws back into post.
        try {
            subject.onNext(payload);
        } catch (Throwable t) {
            if (t instanceof OnErrorNotImplementedException) {
                throw new EventBusException(StringDecoder.decode(-951313229549176L) + payload.type, t);
            }
            // Rethrowing a plain Throwable compiles because the try block can only throw unchecked
            // exceptions (Java's precise rethrow).
            throw t;
        }
    }

    public static class BusEvent {

        public int arg1;
        public int arg2;
        /**
         * The only final field; the others stay mutable after construction.
         */
        public final long timestamp;
        public int type;
        public Object payload;
        public Object payload2;

        public BusEvent(int type) {
            this(type, 0, 0, null, null);
        }

        public BusEvent(int type, Object object) {
            this(type, 0, 0, object, null);
        }

        public BusEvent(int type, Object object, Object object2) {
            this(type, 0, 0, object, object2);
        }

        /**
         * Every other constructor delegates here with zero ints and null payloads. The timestamp
         * is uptime in milliseconds at construction, which TimingLogger later subtracts from.
         */
        public BusEvent(int type, int arg1, int arg2, Object payload, Object payload2) {
            this.type = type;
            this.arg1 = arg1;
            this.arg2 = arg2;
            this.payload = payload;
            this.payload2 = payload2;
            this.timestamp = SystemClock.uptimeMillis();
        }

        @Override
        public String toString() {
            return StringDecoder.decode(-950909502623352L) + type + StringDecoder.decode(-950961042230904L) + arg1 + StringDecoder.decode(-950995401969272L)
                    + arg2 + StringDecoder.decode(-951029761707640L) + payload + StringDecoder.decode(-951064121446008L) + payload2 + StringDecoder.decode(-951098481184376L) + timestamp + '}';
        }
    }

    /**
     * Inner class that keeps the array passed to observe as given; it is evaluated once per event,
     * per subscriber.
     */
    public class EventTypeFilter implements Func1 {

        public final int[] types;

        public EventTypeFilter(int[] types) {
            this.types = types;
        }

        /**
         * Linear scan that stops at the first equal type, so duplicate entries in types change
         * nothing.
         */
        public Boolean matches(BusEvent event) {
            boolean is = false;
            for (int type : types) {
                if (event.type == type) {
                    is = true;
                    break;
                }
            }
            return is;
        }

        /**
         * Raw Func1 bridge; the cast holds for items sent through post, which only accepts
         * BusEvent.
         */
        @Override
        public Object call(Object event) {
            return matches((BusEvent) event);
        }
    }

    public static class EventBusException extends RuntimeException {

        public EventBusException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    /**
     * Used through Observable.compose to apply observeOn with a fixed scheduler.
     */
    public static class ObserveOnTransformer implements Observable.Transformer {

        public final Scheduler scheduler;

        public ObserveOnTransformer(Scheduler scheduler) {
            this.scheduler = scheduler;
        }

        /**
         * Moves downstream work onto the given scheduler through observeOn.
         */
        public Observable observeOn(Observable observable) {
            return observable.observeOn(scheduler);
        }

        @Override
        public Object call(Object event) {
            return observeOn((Observable) event);
        }
    }

    public static class EventLogger implements Action1 {

        public void logEvent(BusEvent event) {
            StringDecoder.decode(-950497185762936L);
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(-950522955566712L) + event.toString());
        }

        @Override
        public void call(Object event) {
            logEvent((BusEvent) event);
        }
    }

    public static class TimingLogger implements Action1 {

        public void logTiming(BusEvent event) {
            // Milliseconds from the event's construction to the moment it passes the type filter
            // for this subscriber, including time spent in earlier subscribers.
            long timeCost = SystemClock.uptimeMillis() - event.timestamp;
            StringDecoder.decode(-950578790141560L);
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(-950604559945336L) + event.toString() + StringDecoder.decode(-950673279422072L) + timeCost);
        }

        @Override
        public void call(Object event) {
            logTiming((BusEvent) event);
        }
    }
}
