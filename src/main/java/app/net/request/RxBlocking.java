/*
 * Turns an Observable into a blocking call that returns its value. The subscription blocks until
 * the source completes or fails, and each emitted value is stored in a one-element array, so the
 * last emission wins. On error the slot is cleared and null is returned instead of the exception.
 */
package app.net.request;

import rx.Observable;
import rx.functions.Action1;

public abstract class RxBlocking {
    public static Object awaitValue(Observable observable) {
        // The array gives the two callbacks one shared slot that both can write.
        Object[] holder = new Object[1];
        observable.toBlocking().subscribe(new ValueSetter(holder), new ErrorSetter(holder));
        return holder[0];
    }

    public static class ValueSetter implements Action1 {
        public final Object[] holder;

        public ValueSetter(Object[] holder) {
            this.holder = holder;
        }

        @Override
        public void call(Object obj) {
            this.holder[0] = obj;
        }
    }

    public static class ErrorSetter implements Action1 {
        public final Object[] errorHolder;

        public ErrorSetter(Object[] holder) {
            this.errorHolder = holder;
        }

        /**
         * The Throwable is discarded, so callers see only a null result.
         */
        public void clearValue(Throwable t) {
            this.errorHolder[0] = null;
        }

        @Override
        public void call(Object obj) {
            clearValue((Throwable) obj);
        }
    }
}
