/*
 * Forwards a view click, together with the Provider captured at construction, to the static
 * AllModelsView.onShowAllClick.
 */
package app.media2;

import android.view.View;

import com.common.helper.ext.AllModelsView;

public final class ModelClickListener implements View.OnClickListener {
   public final Provider presenter;

   public ModelClickListener(Provider viewholder) {
      super();
      this.presenter = viewholder;
   }

   @Override
   public final void onClick(View view) {
      AllModelsView.onShowAllClick(this.presenter, view);
   }
}
