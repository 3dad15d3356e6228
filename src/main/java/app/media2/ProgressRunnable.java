/*
 * Runnable that calls the static ProgressView.onTimeout for the view captured at construction when
 * it runs.
 */
package app.media2;

import com.common.helper.ext.ProgressView;

public final class ProgressRunnable implements Runnable {
   public final ProgressView progressView;

   public ProgressRunnable(ProgressView progressView) {
      super();
      this.progressView = progressView;
   }

   @Override
   public final void run() {
      ProgressView.onTimeout(this.progressView);
   }
}
