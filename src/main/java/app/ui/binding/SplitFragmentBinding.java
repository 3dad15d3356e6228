package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import code.yance.app.musicplayer.R;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * A class that provides binding to a single {@link View}.
 * <p>
 * Use this class to access the view instance using {@link SplitFragmentBinding#getRoot()}.
 * <p>
 * To get an instance of this class, use {@link SplitFragmentBinding#bind(View)}.
 */
public final class SplitFragmentBinding implements ViewBinding {
  /**
   * The root view instance.
   */
  @NonNull
  public final View rootView;

  /**
   * The child view instance referenced by the view ID <code>header_layout</code>, or
   * <code>null</code> if the inflated layout has no such view.
   */
  @Nullable
  public final LinearLayout headerLayout;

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
   * The child view instance referenced by the view ID split_toolbar.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  public SplitFragmentBinding(@NonNull View rootView, @Nullable LinearLayout headerLayout,
      @NonNull FragmentContainerView primaryFragment,
      @NonNull FragmentContainerView secondaryFragment, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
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
   * No cast is applied, so any root View type is accepted.
   */
  @NonNull
  public static SplitFragmentBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Optional: a null result is stored, and id is left unset because this lookup never breaks
      // out.
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, R.id.header_layout);

      // id is first assigned here, which keeps it definitely assigned before any break reaches the
      // error path.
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

      return new SplitFragmentBinding(rootView, headerLayout, primaryFragment, secondaryFragment,
          toolbar);
    }
    // id names the first missing required view; header_layout can never be the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
