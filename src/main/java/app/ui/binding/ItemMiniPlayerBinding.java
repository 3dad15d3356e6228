/*
 * Gives typed access to the views of the item_mini_player layout: a ConstraintLayout root holding
 * a play button, album art, a guideline and three text views. bind checks six ids one after
 * another and builds the binding only when all are present. inflate is a shortcut that creates the
 * layout and then calls bind.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ItemMiniPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton playButton;

  @NonNull
  public final AppCompatImageView albumArt;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MaterialTextView titleView;

  @NonNull
  public final BaselineGridTextView subtitleView;

  @NonNull
  public final MaterialTextView durationView;

  /**
   * Stores the views as given and checks nothing; bind is the path that guarantees every field is
   * non-null.
   */
  public ItemMiniPlayerBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialButton playButton, @NonNull final AppCompatImageView albumArt,
      @NonNull final Guideline guideline, @NonNull final MaterialTextView titleView,
      @NonNull final BaselineGridTextView subtitleView,
      @NonNull final MaterialTextView durationView) {
    this.rootView = rootView;
    this.playButton = playButton;
    this.albumArt = albumArt;
    this.guideline = guideline;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.durationView = durationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMiniPlayerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attach is passed as false so the call returns the inflated view itself. Attaching is done
    // below, which needs a non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.item_mini_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMiniPlayerBinding bind(@NonNull final View rootView) {
    // Tracks the lookup in progress. If play_button and album_art are found but guideline is not,
    // the break leaves id at R.id.guideline and the exception names it. The later ids are never
    // looked up.
    int id;
    missingId: {
      id = R.id.play_button;
      final MaterialButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.album_art;
      final AppCompatImageView albumArt = ViewBindings.findChildViewById(rootView, id);
      if (albumArt == null) {
        break missingId;
      }

      id = R.id.guideline;
      final Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.title_view;
      final MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.summary_view;
      // subtitleView is read from summary_view and durationView from subtitle_view. The generic
      // lookup result is assigned to the declared type, so each id must stay on a view of that
      // type.
      final BaselineGridTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      final MaterialTextView durationView = ViewBindings.findChildViewById(rootView, id);
      if (durationView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root passed to bind is a ConstraintLayout.
      return new ItemMiniPlayerBinding((ConstraintLayout) rootView, playButton, albumArt, guideline,
          titleView, subtitleView, durationView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
