/*
 * Passes each dialog dismiss event, with its dialog, to DialogUtils.onDismissed along with the
 * callback given at construction.
 */
package com.easy.app;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {

  public final DialogUtils.Callback2 handler;

  public DismissListener(DialogUtils.Callback2 handler) {
      this.handler = handler;
  }

  @Override public final void onDismiss(DialogInterface dialog) {
    DialogUtils.onDismissed(handler, dialog);
  }
}
