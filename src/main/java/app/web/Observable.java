/*
 * Holds one value with a version counter and pushes it to subscribers tied to a BaseController. A
 * Subscriber remembers the last version it delivered and calls its consumer only when the owner's
 * version is newer and the controller's state is 1. A ResumeListener registered on the controller
 * retries on resume, so an update missed while inactive arrives once later.
 */
package app.web;

import java.util.ArrayList;
import java.util.List;

public class Observable {
    public Object value;
    /**
     * version starts at 0, so a new subscriber receives nothing until setValue or bumpVersion has
     * run at least once.
     */
    public int version;
    public List listeners = new ArrayList();

    public Observable(Object param) {
        value = param;
    }

    /**
     * 订阅监听。
     */
    public final void subscribe(BaseController ac, ResultListener consumer) {
        Subscriber s = new Subscriber(this, ac, consumer);
        // Checking before adding to listeners delivers the current value at once when the
        // subscriber is eligible.
        s.notifyIfChanged();
        listeners.add(s);
        ac.addListener(new ResumeListener(s));
    }

    public final void setValue(Object value) {
        this.value = value;
        bumpVersion();
    }

    public final void notifyListeners() {
        for (Object listener : listeners) {
            ((Subscriber) listener).notifyIfChanged();
        }
    }

    /**
     * The counter is incremented and listeners are notified even when the value is unchanged, so
     * each call forces redelivery to eligible subscribers.
     */
    public final Observable bumpVersion() {
        version++;
        notifyListeners();
        return this;
    }

    public final Object getValue() {
        return value;
    }

    /**
     * Drops every subscriber; the value is kept.
     */
    public final void clear() {
        listeners.clear();
    }

    public final class Subscriber {

        public final Observable owner;
        public final BaseController ac;
        public final ResultListener consumer;

        public Subscriber(final Observable outer, final BaseController ac, final ResultListener consumer) {
            owner = outer;
            this.ac = ac;
            this.consumer = consumer;
        }

        public int lastVersion;

        public final void notifyIfChanged() {
            // Example: with version 3, lastVersion 1 and state 1, the consumer is called once and
            // lastVersion becomes 3; two setValue calls while inactive lead to a single delivery
            // of the latest value.
            if (lastVersion < owner.version && ac.getState() == 1) {
                lastVersion = owner.version;
                consumer.accept(owner.getValue());
            }
        }
    }

    public final class ResumeListener implements LifecycleObserver {
        public final Subscriber s;

        public ResumeListener(final Subscriber subscriber) {
            s = subscriber;
        }

        @Override
        public void onResume() {
            s.notifyIfChanged();
        }
    }

}
