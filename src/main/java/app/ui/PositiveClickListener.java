package app.ui;

import android.content.DialogInterface;

import com.easy.app.DialogUtils;

import java.lang.ref.WeakReference;

/**
 * Passes a click on the dialog's positive button to DialogUtils.onPositiveClick, which runs the weakly
 * held callback if it is still there and dismisses the dialog.
 */
public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public final WeakReference callbackRef;

    public PositiveClickListener(WeakReference weakReference) {
        this.callbackRef = weakReference;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogUtils.onPositiveClick(this.callbackRef, dialogInterface, i);
    }
}
