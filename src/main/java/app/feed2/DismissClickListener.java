/*
 * Click listener that dismisses the ContentDialog given at construction, the same dialog instance
 * on every click.
 */
package app.feed2;

import android.view.View;

import app.dialog.ContentDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final ContentDialog dialog;

    public DismissClickListener(final ContentDialog contentDialog) {
        this.dialog = contentDialog;
    }

    @Override
    public final void onClick(final View view) {
        this.dialog.dismiss();
    }
}
