package app.dispatch;

/**
 * Hands a queued task or registered plugin on. Its type has no callback left to call, so nothing
 * reaches it; the callers fail right after this.
 */
public final class Dispatcher {
    private Dispatcher() {
    }

    public static void dispatchTask(Object task) {
    }
}
