/*
 * Wraps an inflated item_artist layout in typed fields for its ConstraintLayout root and three
 * children, so callers look each view up once. inflate creates the view tree and passes it to
 * bind. bind resolves the children by id in a fixed order and either returns a filled instance or
 * throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import code.yance.app.musicplayer.R;
import code.yance.app.musicplayer.views.ColorIconsImageView;

import com.google.android.material.textview.MaterialTextView;

public final class ItemArtistBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ColorIconsImageView iconView;

  @NonNull
  public final MaterialTextView titleView;

  @NonNull
  public final MaterialTextView subtitleView;

  public ItemArtistBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ColorIconsImageView iconView, @NonNull final MaterialTextView titleView,
      @NonNull final MaterialTextView subtitleView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArtistBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attach false returns the new view rather than the parent, while parent still
    // supplies the layout params. The view is then added by hand below, so parent must be non-null
    // when attachToParent is true.
    final View root = inflater.inflate(R.layout.item_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArtistBinding bind(@NonNull final View rootView) {
    // Holds the id tried last. Each failed lookup breaks out of the labeled block with id still
    // set, so the message below names that view.
    int id;
    missingId: {
      id = R.id.icon_view;
      final ColorIconsImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.secondary_text_view;
      final MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      final MaterialTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      return new ItemArtistBinding((ConstraintLayout) rootView, iconView, titleView, subtitleView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
