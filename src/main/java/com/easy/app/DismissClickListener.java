/*
 * Forwards a dialog button click to DialogUtils.onOkClicked, passing on the stored callback, the
 * dialog and the clicked button index unchanged.
 */
package com.easy.app;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final DialogUtils.Callback2 callback;

    public DismissClickListener(DialogUtils.Callback2 alertCallback) {
        this.callback = alertCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogUtils.onOkClicked(this.callback, dialogInterface, i);
    }
}
