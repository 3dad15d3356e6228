/*
 * Handles the result code from the prompt dialog that ShowDialogRunnable shows. Each code is
 * stored in MainActivity.dialogResult, starts a session load and is logged before the
 * code-specific branch runs. Code 3 shows the progress dialog and starts a ten-second PromptTimer
 * that decides later. Code 1 accepts the choice, closes a dialog that is not full screen and loads
 * content once. Code 2 marks the choice as declined.
 */
package com.easy.app;

import analytics.Analytics;
import code.yance.app.musicplayer.fragments.other.DialogFragment;
import app.strings.StringDecoder;

public class DialogChoiceListener implements DialogFragment.ResultListener {
    public final DialogFragment fragment;
    public final ShowDialogRunnable runnable;

    public DialogChoiceListener(ShowDialogRunnable runnable, DialogFragment dialogFragment) {
        this.runnable = runnable;
        this.fragment = dialogFragment;
    }

    @Override
    public void onResult(int r) {
        MainActivity.dialogResult = r;
        App.loadSessionAsync(null, true);
        Analytics.getInstance().log(StringDecoder.decode(-1279053593972344L) + r, 1);
        // Code 4 shrinks the dialog window to 100 by 100 pixels and matches none of the branches
        // below.
        if (r == 4) {
            this.fragment.getDialog().getWindow().setLayout(100, 100);
        }
        if (r == 3) {
            MainActivity.getProgressDialog(this.runnable.activity).show();
            // 10000 ms with 1000 ms ticks, so PromptTimer.onFinish runs after ten seconds; its
            // ticks do nothing.
            this.runnable.activity.dialogTimer = new PromptTimer(this, 10000L, 1000L);
            this.runnable.activity.dialogTimer.start();
        } else if (r == 1) {
            if (!this.runnable.fullScreen) {
                this.runnable.activity.onDialogClosed();
                this.fragment.dismiss();
                this.runnable.activity.activeDialog = null;
            }
            MainActivity.choiceAccepted = true;
            // contentLoaded guards loadContent, so repeated accept results load the content only
            // once.
            if (!this.runnable.activity.contentLoaded) {
                this.runnable.activity.contentLoaded = true;
                this.runnable.activity.loadContent(true);
            }
        } else if (r == 2) {
            MainActivity.choiceAccepted = false;
        }
    }
}
