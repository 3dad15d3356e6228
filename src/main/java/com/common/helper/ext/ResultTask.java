/*
 * Base for background jobs that report to a callback on the main thread. Workers may call
 * notifyResult and notifyFinished from any thread. Each call posts a Runnable to a main-looper
 * Handler, and that Runnable checks the cancel flag and the callback again under the task's lock.
 * Since cancel sets the flag under the same lock, no callback is made once a task is cancelled.
 */
package com.common.helper.ext;

import android.os.Handler;
import android.os.Looper;

public abstract class ResultTask {

    /**
     * May be null; both notify paths then skip posting.
     */
    public ResultCallback callback;
    public Handler handler;           // không final
    public boolean cancelled;

    public ResultTask(ResultCallback cb) {
        callback = cb;
    }

    // Hủy task, xóa callback trên handler
    public synchronized void cancel() {
        cancelled = true;
        if (handler != null) {
            // A null token removes every pending callback and message on this handler.
            handler.removeCallbacksAndMessages(null);
        }
    }

    // Lazy init handler — luôn trả non-null
    public final synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public synchronized boolean isCancelled() {
        return cancelled;
    }

    // Thông báo kết thúc, chạy callback trên handler chính
    public synchronized void notifyFinished() {
        // Checked here and again when the runnable runs, because cancel may come in between.
        boolean shouldPost = !cancelled && callback != null;
        if (shouldPost) {
            FinishedNotifier notifier = new FinishedNotifier();
            getHandler().post(notifier);
        }
    }

    // Gửi kết quả (result đã đóng gói), chạy callback trên handler chính
    public synchronized void notifyResult(Object result) {
        boolean canNotify = !cancelled && callback != null;
        if (canNotify) {
            ResultNotifier notifier = new ResultNotifier(result);
            getHandler().post(notifier);
        }
    }

    public abstract static class ResultCallback {
        public abstract void onResult(Object result);

        public void onFinished() {
        }
    }

    public class FinishedNotifier implements Runnable {
        @Override
        public void run() {
            synchronized (ResultTask.this) {
                if (!cancelled && callback != null) {
                    callback.onFinished();
                }
            }
        }
    }

    public class ResultNotifier implements Runnable {
        public final Object result;

        public ResultNotifier(Object result) {
            this.result = result;
        }

        @Override
        public void run() {
            // Locks the outer task so onResult cannot overlap cancel or a notify call.
            synchronized (ResultTask.this) {
                if (!cancelled && callback != null) {
                    callback.onResult(result);
                }
            }
        }
    }
}
