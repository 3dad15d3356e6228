/*
 * Binds a FrameLayout root to three fragment container views and a toolbar found beneath it.
 * Callers get an instance only through bind, which searches for each child in turn. If a child is
 * absent, bind throws a NullPointerException carrying the resource name of the first missing one,
 * so a returned binding always has all four references set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHostBinding3 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView rootFragment;

  @NonNull
  public final FragmentContainerView rootFragmentOne;

  @NonNull
  public final FragmentContainerView rootFragmentTwo;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentHostBinding3(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView rootFragment,
      @NonNull FragmentContainerView rootFragmentOne,
      @NonNull FragmentContainerView rootFragmentTwo, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.rootFragment = rootFragment;
    this.rootFragmentOne = rootFragmentOne;
    this.rootFragmentTwo = rootFragmentTwo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHostBinding3 bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The four lookups run in declaration order and none is retried. If both the second and third
    // containers are absent, only the second one's name appears in the message, because the break
    // happens before the third search.
    missingId: {
      id = 2131362417;
      FragmentContainerView rootFragment = ViewBindings.findChildViewById(rootView, id);
      if (rootFragment == null) {
        break missingId;
      }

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

      // The root is cast to FrameLayout only here, after every child is found, so a wrong root
      // type surfaces as ClassCastException and not as the missing-view error.
      return new FragmentHostBinding3((FrameLayout) rootView, rootFragment,
          rootFragmentOne, rootFragmentTwo, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
