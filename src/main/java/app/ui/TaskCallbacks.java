/*
 * Notified when a task starts, succeeds and finishes.
 */
package app.ui;

public interface TaskCallbacks {
    void onTaskFinish();

    void onTaskStart();

    void onTaskSuccess();
}
