/*
 * Binds the views of a full player controls layout with a ConstraintLayout root: transport,
 * shuffle, repeat and favorite buttons, a progress slider, track text and two images. It reads the
 * same ids as MiniPlayerBinding2 plus repeat_button and favorite_button, and expects a
 * FloatingActionButton under bt_play_pause. bind performs fifteen lookups in a fixed order and
 * returns a populated instance, or throws naming the first id not found. There is no inflate
 * method, so the caller supplies the inflated root.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerControlsBinding3 implements ViewBinding {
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

  /**
   * Found under bt_play_pause. The view there must be a FloatingActionButton, or the assignment in
   * bind throws a ClassCastException.
   */
  @NonNull
  public final FloatingActionButton btToggle;

  @NonNull
  public final LinearLayout controlsLayout;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final MaterialTextView durationText;

  @NonNull
  public final MaterialTextView elapsedText;

  /**
   * Found under favorite_button, the same id MainActivityBinding2 reads into its searchButton
   * field.
   */
  @NonNull
  public final AppCompatImageButton favoriteButton;

  @NonNull
  public final FrameLayout panelLayout;

  @NonNull
  public final AppCompatImageButton previousButton;

  @NonNull
  public final Slider progressSlider;

  /**
   * Found under repeat_button, the id MainActivityBinding2 reads into its menuButton field.
   */
  @NonNull
  public final AppCompatImageButton repeatButton;

  @NonNull
  public final AppCompatImageButton shuffleButton;

  /**
   * Looked up under song_title.
   */
  @NonNull
  public final MaterialTextView titleText;

  /**
   * Sixteen parameters in bind's lookup order, not field order. previousButton, shuffleButton,
   * repeatButton and favoriteButton share one type, so swapped positions still compile.
   */
  public PlayerControlsBinding3(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton previousButton, @NonNull FloatingActionButton btToggle,
      @NonNull AppCompatImageView albumArt, @NonNull AppCompatImageButton shuffleButton,
      @NonNull Slider progressSlider, @NonNull AppCompatImageButton repeatButton,
      @NonNull AppCompatImageButton favoriteButton, @NonNull MaterialTextView elapsedText,
      @NonNull AppCompatImageView coverImage, @NonNull MaterialTextView albumText,
      @NonNull MaterialTextView durationText, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView artistText, @NonNull LinearLayout controlsLayout,
      @NonNull FrameLayout panelLayout) {
    this.rootView = rootView;
    this.albumArt = albumArt;
    this.albumText = albumText;
    this.artistText = artistText;
    this.btToggle = btToggle;
    this.controlsLayout = controlsLayout;
    this.coverImage = coverImage;
    this.durationText = durationText;
    this.elapsedText = elapsedText;
    this.favoriteButton = favoriteButton;
    this.panelLayout = panelLayout;
    this.previousButton = previousButton;
    this.progressSlider = progressSlider;
    this.repeatButton = repeatButton;
    this.shuffleButton = shuffleButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerControlsBinding3 bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.previous_button;
      AppCompatImageButton previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.bt_play_pause;
      FloatingActionButton btToggle = ViewBindings.findChildViewById(rootView, id);
      if (btToggle == null) {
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

      // repeat_button and favorite_button are the two ids MiniPlayerBinding2 does not read. A
      // layout that satisfies only that binding fails here, with repeat_button named in the
      // message.
      id = R.id.repeat_button;
      AppCompatImageButton repeatButton = ViewBindings.findChildViewById(rootView, id);
      if (repeatButton == null) {
        break missingId;
      }

      id = R.id.favorite_button;
      AppCompatImageButton favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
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

      // The root cast comes last, so a root that is not a ConstraintLayout fails with a
      // ClassCastException only after all fifteen lookups succeed.
      return new PlayerControlsBinding3((ConstraintLayout) rootView, previousButton, btToggle,
          albumArt, shuffleButton, progressSlider, repeatButton, favoriteButton, elapsedText,
          coverImage, albumText, durationText, titleText, artistText, controlsLayout,
          panelLayout);
    }
    // id is the first id in lookup order that came back null; for example, favorite_button when
    // every earlier view is present. The message carries the full resource name from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
