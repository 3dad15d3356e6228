/*
 * Turns a dialog button press into a call to MediaItem2.onDialogClick, carrying the item, bundle
 * and context captured when the listener was built. MediaItem2.execute creates one when it asks
 * for confirmation.
 */
package app.media2;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

public final class DialogClickListener implements DialogInterface.OnClickListener {
   public final MediaItem2 item;
   public final Bundle bundle;
   public final Context context;

   public DialogClickListener(MediaItem2 item, Bundle bundle, Context context) {
      super();
      this.item = item;
      this.bundle = bundle;
      this.context = context;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int i) {
      MediaItem2.onDialogClick(this.item, this.bundle, this.context, dialogInterface, i);
   }
}
