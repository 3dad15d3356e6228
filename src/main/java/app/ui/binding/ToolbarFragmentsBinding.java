/*
 * Binds two fragment container views and a toolbar found under a root view of any type, keeping
 * the root as a plain View. bind searches for the three children in order. It either returns the
 * populated binding or throws a NullPointerException naming the first missing child. Its three
 * child ids are the same values FragmentHostBinding3 uses for rootFragmentOne, rootFragmentTwo and
 * toolbar.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarFragmentsBinding implements ViewBinding {
  /**
   * Typed as View, so bind accepts any root without a cast and getRoot returns it unchanged.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final FragmentContainerView rootFragmentOne;

  @NonNull
  public final FragmentContainerView rootFragmentTwo;

  @NonNull
  public final MaterialToolbar toolbar;

  public ToolbarFragmentsBinding(@NonNull View rootView,
      @NonNull FragmentContainerView rootFragmentOne,
      @NonNull FragmentContainerView rootFragmentTwo, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.rootFragmentOne = rootFragmentOne;
    this.rootFragmentTwo = rootFragmentTwo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarFragmentsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The containers are searched before the toolbar, and the first null breaks out with its id
    // kept for the message.
    missingId: {
      id = 2131363292;
      FragmentContainerView rootFragmentOne = ViewBindings.findChildViewById(rootView, id);
      if (rootFragmentOne == null) {
        break missingId;
      }

      id = 2131363307;
      FragmentContainerView rootFragmentTwo = ViewBindings.findChildViewById(rootView, id);
      if (rootFragmentTwo == null) {
        break missingId;
      }

      id = 2131363318;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // No cast is applied here, so unlike the other bindings in this package, the only way bind
      // can fail is a missing child.
      return new ToolbarFragmentsBinding(rootView, rootFragmentOne, rootFragmentTwo, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
