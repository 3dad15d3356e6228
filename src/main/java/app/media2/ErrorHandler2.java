/*
 * Shared Rx action that hands each emitted Throwable to CustomizedFragment.ignoreError; other
 * values fail the cast.
 */
package app.media2;

import com.common.helper.ext.CustomizedFragment;

import rx.functions.Action1;

public final class ErrorHandler2 implements Action1 {
    public static final ErrorHandler2 INSTANCE = new ErrorHandler2();

    @Override
    public final void call(Object obj) {
        CustomizedFragment.ignoreError((Throwable) obj);
    }
}
