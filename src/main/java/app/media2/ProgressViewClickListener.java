/*
 * Forwards a view click, together with the ProgressView captured at construction, to the static
 * ProgressView.performRetryClick.
 */
package app.media2;

import android.view.View;

import com.common.helper.ext.ProgressView;

public final class ProgressViewClickListener implements View.OnClickListener {
   public final ProgressView progressView;

   public ProgressViewClickListener(ProgressView progressView) {
      super();
      this.progressView = progressView;
   }

   @Override
   public final void onClick(View view) {
      ProgressView.performRetryClick(this.progressView, view);
   }
}
