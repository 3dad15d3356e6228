package ui;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Logs a failed background request; the screen keeps what it shows.
 */
public final class ErrorConsumer implements Consumer<Throwable> {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    private ErrorConsumer() {
    }

    @Override
    public void accept(Throwable throwable) {
        Log.w("ErrorConsumer", throwable);
    }
}
