package app.media2;

import com.common.helper.ext.CustomizedFragment;

import app.functions.Callback2;

/**
 * Stateless singleton that passes Throwables on to the fragment's error handler.
 */
public final class ErrorHandler2 implements Callback2 {
    public static final ErrorHandler2 INSTANCE = new ErrorHandler2();

    @Override
    public final void call(Object obj) {
        CustomizedFragment.handleError((Throwable) obj);
    }
}
