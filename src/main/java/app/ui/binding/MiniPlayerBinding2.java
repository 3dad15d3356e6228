/*
 * Binds the views of a compact player layout with a ConstraintLayout root: playback buttons, a
 * progress slider, time and track text, and two image views. bind looks up thirteen child ids in a
 * fixed order and builds an instance only when all of them are found. Otherwise it throws naming
 * the first missing id. MainActivityBinding2.bind calls bind for its mini_player view, and this
 * class has no inflate method.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import code.yance.app.musicplayer.R;

import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MiniPlayerBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView albumArt;

  @NonNull
  public final MaterialTextView albumText;

  /**
   * Looked up under the subtitle id.
   */
  @NonNull
  public final MaterialTextView artistText;

  @NonNull
  public final AppCompatImageButton btPlayPause;

  @NonNull
  public final LinearLayout controlsLayout;

  /**
   * A separate view from albumArt, found under cover_image rather than album_art.
   */
  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final MaterialTextView durationText;

  @NonNull
  public final MaterialTextView elapsedText;

  @NonNull
  public final FrameLayout panelLayout;

  @NonNull
  public final AppCompatImageButton previousButton;

  /**
   * Only the reference is held; no value range or listener is set here.
   */
  @NonNull
  public final Slider progressSlider;

  @NonNull
  public final AppCompatImageButton shuffleButton;

  /**
   * Looked up under song_title, not under a title_text id.
   */
  @NonNull
  public final MaterialTextView titleText;

  /**
   * Parameter order follows the lookups in bind and differs from field order. Many parameters
   * share the MaterialTextView or AppCompatImageButton type, so a swapped argument compiles and
   * quietly binds the wrong view.
   */
  public MiniPlayerBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton previousButton, @NonNull AppCompatImageButton btPlayPause,
      @NonNull AppCompatImageView albumArt, @NonNull AppCompatImageButton shuffleButton,
      @NonNull Slider progressSlider, @NonNull MaterialTextView elapsedText,
      @NonNull AppCompatImageView coverImage, @NonNull MaterialTextView albumText,
      @NonNull MaterialTextView durationText, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView artistText, @NonNull LinearLayout controlsLayout,
      @NonNull FrameLayout panelLayout) {
    this.rootView = rootView;
    this.albumArt = albumArt;
    this.albumText = albumText;
    this.artistText = artistText;
    this.btPlayPause = btPlayPause;
    this.controlsLayout = controlsLayout;
    this.coverImage = coverImage;
    this.durationText = durationText;
    this.elapsedText = elapsedText;
    this.panelLayout = panelLayout;
    this.previousButton = previousButton;
    this.progressSlider = progressSlider;
    this.shuffleButton = shuffleButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniPlayerBinding2 bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.previous_button;
      // Each generic lookup is cast to the declared variable type. A view with the right id but
      // another class fails with a ClassCastException, not the missing-view error.
      AppCompatImageButton previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.bt_play_pause;
      AppCompatImageButton btPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btPlayPause == null) {
        break missingId;
      }

      id = R.id.album_art;
      AppCompatImageView albumArt = ViewBindings.findChildViewById(rootView, id);
      if (albumArt == null) {
        break missingId;
      }

      id = R.id.shuffle_button;
      AppCompatImageButton shuffleButton = ViewBindings.findChildViewById(rootView, id);
      if (shuffleButton == null) {
        break missingId;
      }

      id = R.id.progress_slider;
      Slider progressSlider = ViewBindings.findChildViewById(rootView, id);
      if (progressSlider == null) {
        break missingId;
      }

      id = R.id.elapsed_text;
      MaterialTextView elapsedText = ViewBindings.findChildViewById(rootView, id);
      if (elapsedText == null) {
        break missingId;
      }

      id = R.id.cover_image;
      AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.album_text;
      MaterialTextView albumText = ViewBindings.findChildViewById(rootView, id);
      if (albumText == null) {
        break missingId;
      }

      id = R.id.duration_text;
      MaterialTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.song_title;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MaterialTextView artistText = ViewBindings.findChildViewById(rootView, id);
      if (artistText == null) {
        break missingId;
      }

      id = R.id.controls_layout;
      LinearLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = R.id.panel_layout;
      FrameLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the bound view is not a ConstraintLayout, which
      // can only happen after all thirteen lookups succeed.
      return new MiniPlayerBinding2((ConstraintLayout) rootView, previousButton, btPlayPause,
          albumArt, shuffleButton, progressSlider, elapsedText, coverImage, albumText,
          durationText, titleText, artistText, controlsLayout, panelLayout);
    }
    // id holds the failing lookup's id, because later lookups never run. For example, with every
    // view present except song_title, the message names song_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
