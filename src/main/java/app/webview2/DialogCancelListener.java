/*
 * Click listener that forwards each click to DialogHelper.handleCancel, along with the owning
 * helper, the dialog it was built for and the clicked view.
 */
package app.webview2;

import android.app.Dialog;
import android.view.View;

public final class DialogCancelListener implements View.OnClickListener {

    public final Dialog dialog;

    public final DialogHelper owner;

    public DialogCancelListener(DialogHelper owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        DialogHelper.handleCancel(owner, dialog, it);
    }

}
