/*
 * Shows short or long toasts for text or for string resources. Each entry point checks
 * mainThreadRunner.isAvailable(). When that is false, it wraps its arguments in a task and posts
 * it through the runner with zero delay. The task then calls the same entry point again, which
 * repeats the check before showing anything.
 */
package com.easy.app;

import android.content.Context;
import android.widget.Toast;

// Shows toasts, re-posting the call to the main thread when invoked from another thread.
public final class ThreadSafeToaster implements SettingsListener {
    public final Context context;
    public final DelayedRunner mainThreadRunner;

    public ThreadSafeToaster(Context context, DelayedRunner uiHandler) {
        this.context = context;
        mainThreadRunner = uiHandler;
    }

    @Override
    public void onTextChanged(String text, boolean longDuration) {
        // If the check is still false when the posted task runs, the call is posted again rather
        // than shown.
        if (!mainThreadRunner.isAvailable()) {
            DelayedRunner.DelayedRunnerDefaults.postDelayed(mainThreadRunner, new ToastTextTask(this, text, longDuration), 0L, 2, null);
            return;
        }
        // longDuration selects Toast.LENGTH_LONG; otherwise LENGTH_SHORT is used.
        Toast.makeText(context, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onIndexChanged(int resId, boolean longDuration) {
        if (!mainThreadRunner.isAvailable()) {
            DelayedRunner.DelayedRunnerDefaults.postDelayed(mainThreadRunner, new ToastResTask(this, resId, longDuration), 0L, 2, null);
            return;
        }
        // The int overload of Toast.makeText treats resId as a string resource id.
        Toast.makeText(context, resId, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static final class ToastTextTask implements Runnable {
        public final ThreadSafeToaster toaster;
        public final String text;
        public final boolean longDuration;

        public ToastTextTask(ThreadSafeToaster threadSafeToaster, String text, boolean longDuration) {
            toaster = threadSafeToaster;
            this.text = text;
            this.longDuration = longDuration;
        }

        @Override
        public final void run() {
            // The task re-enters onTextChanged, so the availability check and the duration choice
            // apply again before the toast is shown.
            toaster.onTextChanged(text, longDuration);
        }
    }

    public static final class ToastResTask implements Runnable {
        public final ThreadSafeToaster toaster;
        public final int index;
        public final boolean longDuration;

        public ToastResTask(ThreadSafeToaster threadSafeToaster, int index, boolean longDuration) {
            toaster = threadSafeToaster;
            this.index = index;
            this.longDuration = longDuration;
        }

        @Override
        public final void run() {
            toaster.onIndexChanged(index, longDuration);
        }
    }
}
