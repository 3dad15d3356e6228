/*
 * Forwards a view click to the static AllViewsFragment.onReloadClick, together with the fragment
 * captured at construction and the clicked view.
 */
package app.media2;

import android.view.View;

import com.common.helper.ext.AllViewsFragment;

public final class AllViewsClickListener implements View.OnClickListener {
   public final AllViewsFragment fragment;

   public AllViewsClickListener(AllViewsFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      AllViewsFragment.onReloadClick(this.fragment, view);
   }
}
