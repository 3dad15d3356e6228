/*
 * Click listener that passes each click and its view to TextInputDialog.onCancelClick together
 * with the dialog it was created for.
 */
package app.media2;

import android.view.View;

import com.common.helper.ext.TextInputDialog;

public final class ClickForwarder implements View.OnClickListener {
    public final TextInputDialog owner;

    public ClickForwarder(TextInputDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        TextInputDialog.onCancelClick(this.owner, view);
    }
}
