package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import code.yance.app.musicplayer.R;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * A class that provides binding to a single {@link View} with no variations.
 * <p>
 * Use this class to access the view instance using {@link DualFragmentToolbarBinding#getRoot()}.
 * <p>
 * To get an instance of this class, use {@link DualFragmentToolbarBinding#bind(View)}.
 */
public final class DualFragmentToolbarBinding implements ViewBinding {
  /**
   * The root view instance.
   */
  @NonNull
  public final View rootView;

  /**
   * The child view instance referenced by the view ID <code>panel_divider</code>.
   */
  @NonNull
  public final View panelDivider;

  /**
   * The child view instance referenced by the view ID primary_fragment.
   */
  @NonNull
  public final FragmentContainerView primaryFragment;

  /**
   * The child view instance referenced by the view ID secondary_fragment.
   */
  @NonNull
  public final FragmentContainerView secondaryFragment;

  /**
   * The child view instance referenced by the view ID split_toolbar, which is the id looked up
   * even though the field is named toolbar.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  public DualFragmentToolbarBinding(@NonNull View rootView, @NonNull View panelDivider,
      @NonNull FragmentContainerView primaryFragment,
      @NonNull FragmentContainerView secondaryFragment, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.panelDivider = panelDivider;
    this.primaryFragment = primaryFragment;
    this.secondaryFragment = secondaryFragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Binds an already inflated view; no cast is made, so the root may be of any View type.
   */
  @NonNull
  public static DualFragmentToolbarBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.panel_divider;
      View panelDivider = ViewBindings.findChildViewById(rootView, id);
      if (panelDivider == null) {
        break missingId;
      }

      id = R.id.primary_fragment;
      FragmentContainerView primaryFragment = ViewBindings.findChildViewById(rootView, id);
      if (primaryFragment == null) {
        break missingId;
      }

      id = R.id.secondary_fragment;
      FragmentContainerView secondaryFragment = ViewBindings.findChildViewById(rootView, id);
      if (secondaryFragment == null) {
        break missingId;
      }

      id = R.id.split_toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four required views were found.
      return new DualFragmentToolbarBinding(rootView, panelDivider, primaryFragment,
          secondaryFragment, toolbar);
    }
    // id names the first missing view, since each lookup sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
