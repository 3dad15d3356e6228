/*
 * Rx Subscription that groups child subscriptions so they can be unsubscribed together. add, clear
 * and unsubscribe use double-checked locking on the volatile unsubscribed flag: a cheap read
 * first, then the same check inside synchronized(this). After unsubscribe the bag is terminal, and
 * any later add unsubscribes the incoming subscription immediately; clear empties the set but
 * keeps the bag usable.
 */
package app.web;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import rx.Subscription;

import rx.exceptions.Exceptions;

public final class SubscriptionBag implements Subscription {
    /**
     * Created lazily with capacity 4 on the first add, and set to null by clear and unsubscribe
     * before its members are released.
     */
    public Set subscriptions;
    public volatile boolean unsubscribed;

    public SubscriptionBag() {
    }

    @Override
    public boolean isUnsubscribed() {
        return this.unsubscribed;
    }

    public void add(Subscription subscription) {
        if (!subscription.isUnsubscribed()) {
            if (!this.unsubscribed) {
                synchronized (this) {
                    if (!this.unsubscribed) {
                        if (this.subscriptions == null) {
                            this.subscriptions = new HashSet(4);
                        }

                        this.subscriptions.add(subscription);
                        return;
                    }
                }
            }

            // Reached only when the bag is already unsubscribed, so the newcomer is released
            // instead of held; an argument that is already unsubscribed is ignored.
            subscription.unsubscribe();
        }

    }

    public void clear() {
        if (!this.unsubscribed) {
            synchronized(this) {
                if (!this.unsubscribed) {
                    Set set = this.subscriptions;
                    if (set != null) {
                        // Nulling the field before releasing the children means an add made from
                        // inside a child's unsubscribe starts a fresh set instead of touching the
                        // set being iterated.
                        this.subscriptions = null;
                        unsubscribeAll((Collection) set);
                    }

                }
            }
        }
    }

    @Override
    public void unsubscribe() {
        if (!this.unsubscribed) {
            synchronized(this) {
                if (!this.unsubscribed) {
                    this.unsubscribed = true;

                    Set set = this.subscriptions;
                    this.subscriptions = null;
                    unsubscribeAll((Collection) set);
                }
            }
        }
    }

    /**
     * Unsubscribes every item even when some throw, then hands the collected errors to
     * Exceptions.throwIfAny. A null collection does nothing.
     */
    public static void unsubscribeAll(Collection coll) {
        if (coll != null) {
            ArrayList exceptions = null;

            for (Object item : coll) {
                Subscription subscription = (Subscription) item;

                try {
                    subscription.unsubscribe();
                } catch (Throwable e) {
                    if (exceptions == null) {
                        exceptions = new ArrayList();
                    }

                    exceptions.add(e);
                }
            }

            Exceptions.throwIfAny(exceptions);
        }
    }
}
