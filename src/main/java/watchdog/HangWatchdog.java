package watchdog;

import android.os.Handler;
import android.os.Looper;

/**
 * A background thread that posts a tick to the main thread every interval and tells the listener
 * when a tick has not run by the next check, once per hang. It is a daemon thread, so it does not
 * keep the process alive.
 */
public class HangWatchdog extends Thread {
    public static final long DEFAULT_INTERVAL = 5000L;

    /**
     * Told, on the watchdog thread, when the main thread hangs.
     */
    public interface Listener {
        void onHang(HangError error);
    }

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final long interval;
    public volatile Listener listener;
    public volatile long pendingMillis;
    public volatile boolean reported;

    public final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            pendingMillis = 0L;
            reported = false;
        }
    };

    public HangWatchdog() {
        this(DEFAULT_INTERVAL);
    }

    public HangWatchdog(long interval) {
        super("HangWatchdog");
        this.interval = interval;
        setDaemon(true);
    }

    public HangWatchdog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void run() {
        while (!isInterrupted()) {
            boolean post = pendingMillis == 0L;
            pendingMillis += interval;
            if (post) {
                mainHandler.post(ticker);
            }
            try {
                Thread.sleep(interval);
            } catch (InterruptedException e) {
                return;
            }
            if (pendingMillis != 0L && !reported) {
                Listener current = listener;
                if (current != null) {
                    current.onHang(HangError.forMainThread(pendingMillis));
                }
                reported = true;
            }
        }
    }
}
