/*
 * Binds a LinearLayout root holding cover art, playback text, a seek bar, a frame container and a
 * nested controls section. bind checks nine ids in order. The view found under controls is handed
 * to MiniPlayerBinding.bind and stored as that nested binding rather than as a raw view. The first
 * missing id stops the process and is named in the thrown exception.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import code.yance.app.musicplayer.R;

import com.google.android.material.textview.MaterialTextView;

public final class PlayerControlsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView coverView;

  /**
   * Typed binding for the controls subtree, so its children are reached through this object
   * instead of fresh lookups.
   */
  @NonNull
  public final MiniPlayerBinding controls;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final MaterialTextView elapsedView;

  @NonNull
  public final MaterialTextView durationView;

  @NonNull
  public final MaterialTextView titleView;

  @NonNull
  public final MaterialTextView artistView;

  @NonNull
  public final MaterialTextView albumView;

  @NonNull
  public final FrameLayout container;

  public PlayerControlsBinding(@NonNull final LinearLayout rootView,
      @NonNull final AppCompatImageView coverView, @NonNull final MiniPlayerBinding controls,
      @NonNull final AppCompatSeekBar seekBar, @NonNull final MaterialTextView elapsedView,
      @NonNull final MaterialTextView durationView, @NonNull final MaterialTextView titleView,
      @NonNull final MaterialTextView artistView, @NonNull final MaterialTextView albumView,
      @NonNull final FrameLayout container) {
    this.rootView = rootView;
    this.coverView = coverView;
    this.controls = controls;
    this.seekBar = seekBar;
    this.elapsedView = elapsedView;
    this.durationView = durationView;
    this.titleView = titleView;
    this.artistView = artistView;
    this.albumView = albumView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerControlsBinding bind(@NonNull final View rootView) {
    // id keeps the id being checked. If cover_view and controls resolve but seek_bar does not, the
    // break leaves id at R.id.seek_bar and the message names it.
    int id;
    missingId: {
      id = R.id.cover_view;
      final AppCompatImageView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.controls;
      final View controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }
      // The nested bind runs right after controls is found and before the later ids are checked,
      // so it executes even when a view further down is missing.
      final var controlsBinding = MiniPlayerBinding.bind(controls);

      id = R.id.seek_bar;
      final AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.elapsed_view;
      final MaterialTextView elapsedView = ViewBindings.findChildViewById(rootView, id);
      if (elapsedView == null) {
        break missingId;
      }

      // durationView is read from total_time_view. The next three lookups fill titleView,
      // artistView and albumView from primary_text_view, secondary_text_view and subtitle_view.
      id = R.id.total_time_view;
      final MaterialTextView durationView = ViewBindings.findChildViewById(rootView, id);
      if (durationView == null) {
        break missingId;
      }

      id = R.id.primary_text_view;
      final MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.secondary_text_view;
      final MaterialTextView artistView = ViewBindings.findChildViewById(rootView, id);
      if (artistView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      final MaterialTextView albumView = ViewBindings.findChildViewById(rootView, id);
      if (albumView == null) {
        break missingId;
      }

      id = R.id.container;
      final FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Argument order must match the constructor. Several parameters share the MaterialTextView
      // type, so a swap would still compile.
      return new PlayerControlsBinding((LinearLayout) rootView, coverView, controlsBinding, seekBar,
          elapsedView, durationView, titleView, artistView, albumView, container);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
