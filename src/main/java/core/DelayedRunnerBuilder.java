package core;

import android.os.Handler;
import android.os.Looper;

import com.easy.app.DelayedRunner;

/**
 * Builds a DelayedRunner that runs posted work on the main thread.
 */
public final class DelayedRunnerBuilder {

    public final DelayedRunner build() {
        return new MainThreadRunner(new Handler(Looper.getMainLooper()));
    }

    /**
     * isAvailable is true on the main thread, where work can run at once instead of being posted.
     */
    public static final class MainThreadRunner implements DelayedRunner {
        public final Handler handler;

        public MainThreadRunner(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void postDelayed(Runnable r, long delay) {
            handler.postDelayed(r, delay);
        }

        @Override
        public boolean isAvailable() {
            return Looper.myLooper() == handler.getLooper();
        }
    }
}
