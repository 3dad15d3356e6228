package app.media2;

import app.callback.ValueListener;

/**
 * Sends boolean changes to DetailSection and logs any exception instead of rethrowing it.
 */
public final class ReadyCallback implements ValueListener {
   public final DetailSection section;

   public ReadyCallback(DetailSection section) {
      super();
      this.section = section;
   }

   @Override
   public final void onChanged(Object obj) {
      try {
         DetailSection.refreshAdapter(this.section, (Boolean)obj);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
