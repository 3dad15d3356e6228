/*
 * Keeps one event-bus subscription that closes a listener. subscribe observes
 * EventBus.observe(1099, 1121) on the main scheduler. SuccessHandler calls closeListener.close for
 * each event, and ErrorHandler hands errors to an empty onFailed. getOrCreate and release give
 * null-tolerant setup and teardown for a caller's holder reference.
 */
package app.media2;

import rx.functions.Action1;
import app.net.EventBus;
import app.web.SubscriptionBag;

public class SubscriptionHolder {
    public final CloseListener closeListener;
    /**
     * Created lazily and cleared rather than discarded, so the same bag is reused by later
     * subscribe calls.
     */
    public SubscriptionBag subscription;

    public interface CloseListener {
        void close();
    }

    public class ErrorHandler implements Action1 {
        @Override
        public void call(Object obj) {
            onFailed((Throwable) obj);
        }

        /**
         * Empty, so bus errors have no effect.
         */
        public void onFailed(Throwable th) {
        }
    }

    public class SuccessHandler implements Action1 {
        @Override
        public void call(Object obj) {
            closeOnSuccess((EventBus.BusEvent) obj);
        }

        public void closeOnSuccess(EventBus.BusEvent busEvent) {
            CloseListener closeListener = SubscriptionHolder.this.closeListener;
            if (closeListener != null) {
                closeListener.close();
            }
        }
    }

    public SubscriptionHolder(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * An existing holder is returned untouched, even if its listener differs from closeListener;
     * only a newly created holder is subscribed.
     */
    public static SubscriptionHolder getOrCreate(SubscriptionHolder subscriptionHolder, CloseListener closeListener) {
        if (subscriptionHolder != null) {
            return subscriptionHolder;
        }
        SubscriptionHolder subscriptionHolder2 = new SubscriptionHolder(closeListener);
        subscriptionHolder2.subscribe();
        return subscriptionHolder2;
    }

    public static void release(SubscriptionHolder subscriptionHolder) {
        if (subscriptionHolder != null) {
            subscriptionHolder.unsubscribe();
        }
    }

    /**
     * Clearing an existing bag first means each subscribe replaces the earlier subscription
     * instead of adding a second one.
     */
    public final SubscriptionBag getSubscription() {
        if (this.subscription == null) {
            this.subscription = new SubscriptionBag();
        } else {
            this.subscription.clear();
        }
        return this.subscription;
    }

    public void unsubscribe() {
        SubscriptionBag subscriptionBag = this.subscription;
        if (subscriptionBag != null) {
            subscriptionBag.clear();
        }
    }

    public void subscribe() {
        getSubscription().add(EventBus.getInstance().observe(1099, 1121).compose(EventBus.mainScheduler).subscribe(new SuccessHandler(), new ErrorHandler()));
    }
}
