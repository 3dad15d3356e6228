/*
 * Binds a layout whose root is a CoordinatorLayout, keeping its app bar, title text, view stub,
 * fragment container and toolbar as final fields. bind searches below the given root for each
 * child in a fixed order and stops at the first one that is absent. It reports that child by
 * resource name in a NullPointerException. Once every child is found, the constructor stores them
 * and getRoot returns the root.
 */
package app.ui.binding;

import com.easy.app.R;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

public final class CoordinatorAppBarBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialTextView titleView;

  /**
   * ViewStub.inflate removes the stub from its parent. bind must therefore run before the stub is
   * inflated, or this lookup returns null and bind throws.
   */
  @NonNull
  public final ViewStub stubView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * This is the same object as rootView, because bind fills both from the one root.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final Toolbar toolbar;

  public CoordinatorAppBarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MaterialTextView titleView,
      @NonNull ViewStub stubView, @NonNull FragmentContainerView fragmentContainer,
      @NonNull CoordinatorLayout coordinator, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.titleView = titleView;
    this.stubView = stubView;
    this.fragmentContainer = fragmentContainer;
    this.coordinator = coordinator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorAppBarBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order. If the view stub is absent, id still holds the stub's ID
    // when the break happens, and the fragment container and toolbar are never searched.
    missingId: {
      id = 2131362131;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131362135;
      MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131362277;
      ViewStub stubView = ViewBindings.findChildViewById(rootView, id);
      if (stubView == null) {
        break missingId;
      }

      id = 2131362674;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root is cast here, before the toolbar lookup. A root that is not a CoordinatorLayout
      // throws ClassCastException even when the toolbar is also missing.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new CoordinatorAppBarBinding((CoordinatorLayout) rootView, appBar, titleView, stubView,
          fragmentContainer, coordinator, toolbar);
    }
    // getResourceName formats the ID of the failed lookup as package:type/entry, and that name is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
