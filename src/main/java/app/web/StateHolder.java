package app.web;

public final class StateHolder {
    public static boolean flag;
    public static Runnable pendingRunnable;
    public static final StateHolder INSTANCE = new StateHolder();

    /**
     * Clears static fields, which are shared by the whole process, not held per instance.
     */
    public final void reset() {
        flag = false;
        pendingRunnable = null;
    }
}
