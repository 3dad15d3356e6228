/*
 * Forwards a dialog button click to ConfirmFormatDialog.onConfirmClick, passing along the dialog,
 * Bundle and Context captured at construction so the static handler acts on the same confirm
 * request.
 */
package com.common.helper.ext;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final MediaFormatDialog.ConfirmFormatDialog dialog;
    public final Bundle bundle;
    public final Context context;

    public DialogClickListener(MediaFormatDialog.ConfirmFormatDialog dialog, Bundle bundle, Context context) {
        this.dialog = dialog;
        this.bundle = bundle;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MediaFormatDialog.ConfirmFormatDialog.onConfirmClick(dialog, bundle, context, dialogInterface, which);
    }
}
