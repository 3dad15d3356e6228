/*
 * Runs doInBackground on an executor thread and hands progress and the result back as callbacks
 * posted to a Handler on the given looper, or on the main looper when none is given. execute uses
 * the shared executor from ThreadUtils.ExecutorHolder, and executeOn submits one WorkerRunnable to
 * any executor. The cancelled flag is shared by the worker thread and the handler thread. It is
 * checked before the work starts, before the result is posted, and again on the handler before
 * each callback runs. Once onPostExecute finishes, or doInBackground throws, every message still
 * pending on this task's handler is removed, so progress that has not yet been delivered is
 * dropped.
 */
package app.media;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BackgroundTask {

    /**
     * Starts false and is read from both threads, which is why it is atomic. Setting it to true
     * suppresses any work, result or progress that has not yet started or been delivered.
     */
    public final AtomicBoolean cancelled;

    public final Handler handler;

    public abstract Object doInBackground(Object... params);

    /**
     * Each task owns its own Handler, so clearCallbacks only removes messages this task posted,
     * even when the looper is shared.
     */
    public BackgroundTask(Looper looper) {
        this.cancelled = new AtomicBoolean();
        if (looper == null) {
            this.handler = new Handler(Looper.getMainLooper());
        } else {
            this.handler = new Handler(looper);
        }
    }

    public BackgroundTask() {
        this(null);
    }

    public void onProgressUpdate(Object progress) {
    }

    public void onPostExecute(Object result) {
    }

    public final BackgroundTask execute(Object... params) {
        return executeOn(ThreadUtils.ExecutorHolder.executor, params);
    }

    public void clearCallbacks() {
        this.handler.removeCallbacksAndMessages(null);
    }

    /**
     * Returns this so calls can be chained. Each call submits a new worker, so calling it twice
     * runs doInBackground twice.
     */
    public final BackgroundTask executeOn(Executor executor, Object... params) {
        WorkerRunnable workerRunnable = new WorkerRunnable(params);
        executor.execute(workerRunnable);
        return this;
    }

    /**
     * Callable from any thread. Delivery is asynchronous, and it is lost if clearCallbacks runs
     * before the message is handled.
     */
    public final void publishProgress(Object obj) {
        this.handler.post(new ProgressRunnable(obj));
    }

    public final boolean isCancelled() {
        return this.cancelled.get();
    }

    public class WorkerRunnable implements Runnable {

        public final Object[] args;

        public WorkerRunnable(Object[] args) {
            this.args = args;
        }

        public void run() {
            if (!BackgroundTask.this.isCancelled()) {
                try {
                    // the argument array is handed over as a single element
                    Object r = BackgroundTask.this.doInBackground(new Object[]{this.args});
                    // A second check, so that a cancel that arrives while doInBackground is
                    // running drops the result instead of posting it.
                    if (!BackgroundTask.this.isCancelled()) {
                        BackgroundTask bgTask = BackgroundTask.this;
                        bgTask.handler.post(new ResultRunnable(r));
                    }
                } catch (Exception e) {
                    // When doInBackground fails, onPostExecute is never called, and progress that
                    // is still queued is discarded.
                    e.printStackTrace();
                    BackgroundTask.this.clearCallbacks();
                }
            }
        }
    }

    public class ResultRunnable implements Runnable {

        public final Object result;

        public ResultRunnable(Object result) {
            this.result = result;
        }

        public void run() {
            // Runs on the handler's looper thread, so onPostExecute can touch objects bound to
            // that thread.
            if (!BackgroundTask.this.isCancelled()) {
                try {
                    BackgroundTask.this.onPostExecute(this.result);
                } catch (Exception exp) {
                    // An Exception from onPostExecute is only printed, and execution then falls
                    // through to the clearCallbacks below.
                    exp.printStackTrace();
                } catch (Throwable th) {
                    // Errors and other non-Exception throwables still clear pending callbacks
                    // before being rethrown on the looper thread.
                    th.printStackTrace();
                    BackgroundTask.this.clearCallbacks();
                    throw th;
                }
                BackgroundTask.this.clearCallbacks();
            }
        }
    }

    public class ProgressRunnable implements Runnable {

        public final Object progress;

        public ProgressRunnable(Object progress) {
            this.progress = progress;
        }

        public void run() {
            if (!BackgroundTask.this.isCancelled()) {
                // Exceptions from onProgressUpdate are swallowed without any logging.
                try {
                    BackgroundTask.this.onProgressUpdate(this.progress);
                } catch (Exception e) {
                }
            }
        }
    }
}
