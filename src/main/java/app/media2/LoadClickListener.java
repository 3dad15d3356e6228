package app.media2;

import com.common.helper.ext.AllViewsFragment;

/**
 * Load action of the formats placeholder: asks the fragment's presenter to load the formats.
 */
public final class LoadClickListener implements Provider {
   public final AllViewsFragment fragment;

   public LoadClickListener(AllViewsFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      this.fragment.getViewModel().load();
      return null;
   }
}
