package watchdog;

/**
 * Reports that the main thread stopped answering; its stack trace is the main thread's stack at
 * the time.
 */
public class HangError extends Error {
    public HangError(String message, StackTraceElement[] mainThreadStack) {
        super(message);
        setStackTrace(mainThreadStack);
    }

    public static HangError forMainThread(long blockedMillis) {
        Thread main = android.os.Looper.getMainLooper().getThread();
        return new HangError("Main thread blocked for " + blockedMillis + " ms", main.getStackTrace());
    }
}
