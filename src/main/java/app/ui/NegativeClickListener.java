package app.ui;

import android.content.DialogInterface;

import com.easy.app.DialogUtils;

import java.lang.ref.WeakReference;

/**
 * Passes a click on the dialog's negative button to DialogUtils.onNegativeClick, which runs the weakly
 * held callback if it is still there and dismisses the dialog.
 */
public final class NegativeClickListener implements DialogInterface.OnClickListener {
    public final WeakReference callbackRef;

    public NegativeClickListener(WeakReference weakReference) {
        this.callbackRef = weakReference;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogUtils.onNegativeClick(this.callbackRef, dialogInterface, i);
    }
}
