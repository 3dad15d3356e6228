/*
 * Forwards a view click to the static TextInputDialog.onConfirmClick, passing along the dialog
 * captured at construction and the clicked view.
 */
package app.media2;

import android.view.View;

import com.common.helper.ext.TextInputDialog;

public final class ActionClickListener implements View.OnClickListener {
   public final TextInputDialog dialog;

   public ActionClickListener(TextInputDialog dialog) {
      super();
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      TextInputDialog.onConfirmClick(this.dialog, view);
   }
}
