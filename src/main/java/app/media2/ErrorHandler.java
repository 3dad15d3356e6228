/*
 * Stateless singleton Rx Action1 that casts its argument to Throwable and hands it to
 * SingleFragment.onError.
 */
package app.media2;

import rx.functions.Action1;
import com.common.helper.ext.SingleFragment;

public final class ErrorHandler implements Action1 {
   public static final ErrorHandler INSTANCE = new ErrorHandler();

   @Override
   public final void call(Object obj) {
      SingleFragment.onError((Throwable)obj);
   }
}
