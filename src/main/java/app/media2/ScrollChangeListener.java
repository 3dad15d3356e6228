/*
 * Relays each scroll change of a NestedScrollView to the static AllViewsFragment.onScrollChanged
 * for the captured fragment. The offsets are passed in the order new x, new y, old x, old y.
 */
package app.media2;

import androidx.core.widget.NestedScrollView;

import com.common.helper.ext.AllViewsFragment;

public final class ScrollChangeListener implements NestedScrollView.OnScrollChangeListener {
   public final AllViewsFragment fragment;

   public ScrollChangeListener(AllViewsFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void onScrollChange(NestedScrollView nestedScrollView, int i, int i1, int i2, int i3) {
      AllViewsFragment.onScrollChanged(this.fragment, nestedScrollView, i, i1, i2, i3);
   }
}
