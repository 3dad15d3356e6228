/*
 * Binds a FrameLayout root that hosts fragment containers and a toolbar. bind resolves the
 * optional first container without a check. It then requires the second container, the third
 * container and the toolbar in that order, throwing for the first one that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import code.yance.app.musicplayer.R;

import com.google.android.material.appbar.MaterialToolbar;

public final class MainContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Nullable because bind stores whatever the first_container lookup returns, including null when
   * the layout has no such view.
   */
  @Nullable
  public final FragmentContainerView firstContainer;

  @NonNull
  public final FragmentContainerView secondContainer;

  @NonNull
  public final FragmentContainerView thirdContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  public MainContainerBinding(@NonNull final FrameLayout rootView,
      @Nullable final FragmentContainerView firstContainer,
      @NonNull final FragmentContainerView secondContainer,
      @NonNull final FragmentContainerView thirdContainer,
      @NonNull final MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root as FrameLayout, narrowing the View type declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static MainContainerBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // This lookup does not assign id and is never tested, so a missing first container cannot
      // trigger the exception. Only the three checked ids can appear in its message.
      final FragmentContainerView firstContainer =
          ViewBindings.findChildViewById(rootView, R.id.first_container);

      id = R.id.second_container;
      final FragmentContainerView secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.third_container;
      final FragmentContainerView thirdContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      final MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws.
      return new MainContainerBinding((FrameLayout) rootView, firstContainer, secondContainer,
          thirdContainer, toolbar);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
