package app.media2;

import app.rx.Callback2;
import com.common.helper.ext.SingleFragment;

/**
 * Forwards every error delivered to it to SingleFragment.onError.
 */
public final class ErrorHandler implements Callback2 {
   public static final ErrorHandler INSTANCE = new ErrorHandler();

   @Override
   public final void call(Object obj) {
      // The argument must be a Throwable, or the cast throws ClassCastException.
      SingleFragment.onError((Throwable)obj);
   }
}
