/*
 * A shared stateless Runnable that reports a dialog closing through
 * BaseDialogView.trackDialogClosed.
 */
package app.media2;

import com.common.helper.ext.BaseDialogView;

public final class DialogDismissRunnable implements Runnable {

    public static final DialogDismissRunnable INSTANCE = new DialogDismissRunnable();

    @Override
    public final void run() {
        BaseDialogView.trackDialogClosed();
    }
}
