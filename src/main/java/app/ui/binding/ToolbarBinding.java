/*
 * Binds a toolbar layout. bind requires the logo, two fragment containers and the toolbar, failing
 * on the first one absent, and also looks up an overlay frame that may be missing. The root is
 * stored as a plain View with no cast, so any view type can serve as root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import code.yance.app.musicplayer.R;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FragmentContainerView firstFragment;

  /**
   * Null when the layout has no overlay_frame child, so callers must check it before use.
   */
  @Nullable
  public final FrameLayout overlayFrame;

  @NonNull
  public final FragmentContainerView secondFragment;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final MaterialToolbar toolbar;

  public ToolbarBinding(@NonNull View rootView, @NonNull AppCompatImageView logoImage,
      @NonNull FragmentContainerView firstFragment, @NonNull FragmentContainerView secondFragment,
      @NonNull MaterialToolbar toolbar, @Nullable FrameLayout overlayFrame) {
    this.rootView = rootView;
    this.firstFragment = firstFragment;
    this.overlayFrame = overlayFrame;
    this.secondFragment = secondFragment;
    this.logoImage = logoImage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned only for required views. The optional lookup below passes its ID directly, so
    // a missing overlay never reaches the error path.
    missingId: {
      id = R.id.image_logo;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.first_fragment;
      FragmentContainerView firstFragment = ViewBindings.findChildViewById(rootView, id);
      if (firstFragment == null) {
        break missingId;
      }

      id = R.id.second_fragment;
      FragmentContainerView secondFragment = ViewBindings.findChildViewById(rootView, id);
      if (secondFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Optional view, not required to be present
      FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, R.id.overlay_frame);

      // Reached only when all four required views exist; overlayFrame may still be null here.
      return new ToolbarBinding(rootView, logoImage, firstFragment, secondFragment, toolbar,
          overlayFrame);
    }
    // Reports the first missing required view by its resource name, for example toolbar when the
    // three views checked before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
