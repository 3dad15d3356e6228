/*
 * Runs the fallback for the prompt dialog; DialogChoiceListener starts it with ten seconds on
 * result 3. When it finishes it reads a config value. If that parses as an integer, it ends the
 * activity's loading state and hands the close over to a CloseDialogTimer lasting that many
 * seconds. Otherwise it closes the dialog itself, marks the choice accepted and, the first time
 * only, loads the content and hides the progress dialog.
 */
package com.easy.app;

import android.os.CountDownTimer;
import android.text.TextUtils;

import app.ui.CryptoUtil;
import app.strings.StringDecoder;

public class PromptTimer extends CountDownTimer {
    public final DialogChoiceListener listener;

    public PromptTimer(DialogChoiceListener listener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    @Override
    public void onFinish() {
        String a = CryptoUtil.getConfigValue(StringDecoder.decode(-1279019234233976L), StringDecoder.decode(-1279049299005048L));
        if (!TextUtils.isEmpty(a)) {
            try {
                int i = Integer.parseInt(a);
                this.listener.runnable.activity.setLoading(false);
                // The value counts seconds, so "5" gives 5000 ms; the multiplication is done in
                // int before it widens to long.
                long j = i * 1000;
                new CloseDialogTimer(this, j, 1000L).start();
                return;
            } catch (Exception | Error ignored) {
            }
        }
        try {
            this.listener.fragment.dismiss();
            this.listener.runnable.activity.onDialogClosed();
            this.listener.runnable.activity.activeDialog = null;
        } catch (Exception e) {
            // A failed close is printed and the content step still runs; only a failure while
            // printing returns early.
            try {
                e.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
                return;
            }
        }
        try {
            // The old flag is read before it is set, so loadContent and the progress-dialog
            // dismissal happen only when content had not been loaded yet.
            boolean z = this.listener.runnable.activity.contentLoaded;
            this.listener.runnable.activity.contentLoaded = true;
            MainActivity.choiceAccepted = true;
            if (!z) {
                this.listener.runnable.activity.loadContent(true);
                if (MainActivity.getProgressDialog(this.listener.runnable.activity).isShowing()) {
                    MainActivity.getProgressDialog(this.listener.runnable.activity).dismiss();
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
