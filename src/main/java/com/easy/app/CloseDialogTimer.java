/*
 * Waits out a countdown and, at the end, closes the prompt dialog reached through PromptTimer's
 * listener. It then tells the activity the dialog closed, clears its active dialog and hides the
 * progress dialog if it is showing. Ticks do nothing; only the finish matters.
 */
package com.easy.app;

import android.os.CountDownTimer;

public class CloseDialogTimer extends CountDownTimer {
    public final PromptTimer promptTimer;

    public CloseDialogTimer(PromptTimer promptTimer, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.promptTimer = promptTimer;
    }

    @Override
    public void onFinish() {
        // Any exception from these steps is printed and swallowed, so the steps after the failing
        // one are skipped and the timer callback never throws.
        try {
            this.promptTimer.listener.fragment.dismiss();
            this.promptTimer.listener.runnable.activity.onDialogClosed();
            this.promptTimer.listener.runnable.activity.activeDialog = null;
            if (MainActivity.getProgressDialog(this.promptTimer.listener.runnable.activity).isShowing()) {
                MainActivity.getProgressDialog(this.promptTimer.listener.runnable.activity).dismiss();
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
