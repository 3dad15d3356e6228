/*
 * Unsubscribes only when still subscribed. A null subscription throws NullPointerException.
 */
package app.media2;

import rx.Subscription;

public abstract class SubscriptionUtils {
   public static final void unsubscribeQuietly(Subscription subscription) {
      if (!subscription.isUnsubscribed()) {
         subscription.unsubscribe();
      }

   }
}
