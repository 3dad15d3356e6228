package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import code.yance.app.musicplayer.R;

import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

/**
 * A class that provides binding to a single {@link View} with no variations.
 * <p>
 * Use this class to access the view instance using {@link PlayerControlsBinding4#getRoot()}.
 * <p>
 * To get an instance of this class, use {@link PlayerControlsBinding4#bind(View)}.
 */
public final class PlayerControlsBinding4 implements ViewBinding {
  /**
   * The root view instance.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The child view instance referenced by the view ID <code>previous_button</code>.
   */
  @NonNull
  public final AppCompatImageButton previousButton;

  /**
   * The child view instance referenced by the view ID <code>play_button</code>.
   */
  @NonNull
  public final AppCompatImageButton playButton;

  /**
   * The child view instance referenced by the view ID <code>next_button</code>.
   */
  @NonNull
  public final AppCompatImageButton nextButton;

  /**
   * The child view instance referenced by the view ID <code>progress_slider</code>.
   */
  @NonNull
  public final Slider progressSlider;

  /**
   * The child view instance referenced by the view ID <code>shuffle_button</code>.
   */
  @NonNull
  public final AppCompatImageButton shuffleButton;

  /**
   * The child view instance referenced by the view ID <code>repeat_button</code>.
   */
  @NonNull
  public final AppCompatImageButton repeatButton;

  /**
   * The child view instance referenced by the view ID <code>title_text</code>.
   */
  @NonNull
  public final MaterialTextView titleText;

  /**
   * The child view instance referenced by the view ID <code>artist_text</code>.
   */
  @NonNull
  public final MaterialTextView artistText;

  /**
   * The child view instance referenced by the view ID <code>elapsed_text</code>.
   */
  @NonNull
  public final MaterialTextView elapsedText;

  /**
   * The child view instance referenced by the view ID <code>duration_text</code>.
   */
  @NonNull
  public final MaterialTextView durationText;

  /**
   * The child view instance referenced by the view ID <code>album_text</code>.
   */
  @NonNull
  public final MaterialTextView albumText;

  /**
   * The child view instance referenced by the view ID <code>artwork_container</code>.
   */
  @NonNull
  public final FrameLayout artworkContainer;

  /**
   * All thirteen views are required; bind throws before calling this if any is absent.
   */
  public PlayerControlsBinding4(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageButton previousButton, @NonNull AppCompatImageButton playButton,
      @NonNull AppCompatImageButton nextButton, @NonNull Slider progressSlider,
      @NonNull AppCompatImageButton shuffleButton, @NonNull AppCompatImageButton repeatButton,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView artistText,
      @NonNull MaterialTextView elapsedText, @NonNull MaterialTextView durationText,
      @NonNull MaterialTextView albumText, @NonNull FrameLayout artworkContainer) {
    this.rootLayout = rootLayout;
    this.previousButton = previousButton;
    this.playButton = playButton;
    this.nextButton = nextButton;
    this.progressSlider = progressSlider;
    this.shuffleButton = shuffleButton;
    this.repeatButton = repeatButton;
    this.titleText = titleText;
    this.artistText = artistText;
    this.elapsedText = elapsedText;
    this.durationText = durationText;
    this.albumText = albumText;
    this.artworkContainer = artworkContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Binds an already inflated view whose root must be a ConstraintLayout; no inflate method is
   * offered.
   */
  @NonNull
  public static PlayerControlsBinding4 bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in field order and each sets id first, so the thrown message names the first
    // view that is absent.
    missingId: {
      id = R.id.previous_button;
      AppCompatImageButton previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.play_button;
      AppCompatImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      AppCompatImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The slider is required like the buttons; there is no optional view in this layout.
      id = R.id.progress_slider;
      Slider progressSlider = ViewBindings.findChildViewById(rootView, id);
      if (progressSlider == null) {
        break missingId;
      }

      id = R.id.shuffle_button;
      AppCompatImageButton shuffleButton = ViewBindings.findChildViewById(rootView, id);
      if (shuffleButton == null) {
        break missingId;
      }

      id = R.id.repeat_button;
      AppCompatImageButton repeatButton = ViewBindings.findChildViewById(rootView, id);
      if (repeatButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.artist_text;
      MaterialTextView artistText = ViewBindings.findChildViewById(rootView, id);
      if (artistText == null) {
        break missingId;
      }

      id = R.id.elapsed_text;
      MaterialTextView elapsedText = ViewBindings.findChildViewById(rootView, id);
      if (elapsedText == null) {
        break missingId;
      }

      id = R.id.duration_text;
      MaterialTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.album_text;
      MaterialTextView albumText = ViewBindings.findChildViewById(rootView, id);
      if (albumText == null) {
        break missingId;
      }

      id = R.id.artwork_container;
      FrameLayout artworkContainer = ViewBindings.findChildViewById(rootView, id);
      if (artworkContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new PlayerControlsBinding4((ConstraintLayout) rootView, previousButton, playButton,
          nextButton, progressSlider, shuffleButton, repeatButton, titleText, artistText,
          elapsedText, durationText, albumText, artworkContainer);
    }
    // Only reached through a break, so id is always one of the required ids above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
