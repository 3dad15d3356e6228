/*
 * Forwards a dialog button click to DialogUtils.onInputConfirmed, handing over the stored callback
 * and the EditText given at construction so the handler can read the typed text when the button is
 * pressed.
 */
package com.easy.app;

import android.content.DialogInterface;
import android.widget.EditText;

public final class EditDialogClickListener implements DialogInterface.OnClickListener {
    public final DialogUtils.InputCallback callback;
    public final EditText input;

    public EditDialogClickListener(DialogUtils.InputCallback inputCallback, EditText editText) {
        this.callback = inputCallback;
        this.input = editText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogUtils.onInputConfirmed(this.callback, this.input, dialogInterface, i);
    }
}
