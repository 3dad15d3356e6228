/*
 * Observer that casts each changed value to Boolean and passes it to DetailSection.refreshList for
 * the captured section. It prints and swallows any exception, a failed cast included.
 */
package app.media2;

import androidx.lifecycle.Observer;

public final class ReadyCallback implements Observer {
   public final DetailSection section;

   public ReadyCallback(DetailSection section) {
      super();
      this.section = section;
   }

   @Override
   public final void onChanged(Object obj) {
      try {
         DetailSection.refreshList(this.section, (Boolean)obj);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
