/*
 * Binds the item_song_header layout to typed fields: a ConstraintLayout root with a guideline, an
 * icon, a summary text and a title. inflate creates the view and hands it to bind. bind checks the
 * four ids in order and throws on the first that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import code.yance.app.musicplayer.R;
import code.yance.app.musicplayer.views.BaselineGridTextView;

import com.google.android.material.textview.MaterialTextView;

public final class ItemSongHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final BaselineGridTextView summaryView;

  @NonNull
  public final MaterialTextView titleView;

  public ItemSongHeaderBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Guideline guideline, @NonNull final AppCompatImageView iconView,
      @NonNull final BaselineGridTextView summaryView,
      @NonNull final MaterialTextView titleView) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.iconView = iconView;
    this.summaryView = summaryView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSongHeaderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflated view is returned directly because attach is false. It is attached afterwards
    // only on request, and that path requires parent to be non-null.
    final View root = inflater.inflate(R.layout.item_song_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSongHeaderBinding bind(@NonNull final View rootView) {
    // Holds the id being resolved. For a layout that has a guideline but no icon, the break fires
    // with id equal to android.R.id.icon, so that is the name reported.
    int id;
    missingId: {
      id = R.id.guideline;
      final Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The icon, summary and title use the platform android.R.id ids rather than the app's R ids,
      // so the layout must declare them with the @android:id/ prefix.
      id = android.R.id.icon;
      final AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = android.R.id.summary;
      final BaselineGridTextView summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      id = android.R.id.title;
      final MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other type fails the cast.
      return new ItemSongHeaderBinding((ConstraintLayout) rootView, guideline, iconView, summaryView,
          titleView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
