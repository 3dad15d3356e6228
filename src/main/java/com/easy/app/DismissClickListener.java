package com.easy.app;

import android.content.DialogInterface;

/**
 * Passes the dialog OK click and its callback to DialogUtils.onOkClicked.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final DialogUtils.AlertCallback callback;

    public DismissClickListener(DialogUtils.AlertCallback alertCallback) {
        this.callback = alertCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogUtils.onOkClicked(this.callback, dialogInterface, i);
    }
}
