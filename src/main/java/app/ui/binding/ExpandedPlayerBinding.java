package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import code.yance.app.musicplayer.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

/**
 * A class that provides binding to a single {@link View} with no variations.
 * <p>
 * Use this class to access the view instance using {@link ExpandedPlayerBinding#getRoot()}.
 * <p>
 * To get an instance of this class, use {@link ExpandedPlayerBinding#bind(View)}.
 */
public final class ExpandedPlayerBinding implements ViewBinding {
  /**
   * The root view instance.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The child view instance referenced by the view ID <code>previous_button</code>.
   */
  @NonNull
  public final AppCompatImageButton backButton;

  /**
   * The child view instance referenced by the view ID <code>play_button</code>.
   */
  @NonNull
  public final ImageButton moreButton;

  /**
   * The child view instance referenced by the view ID <code>artwork_card</code>.
   */
  @NonNull
  public final MaterialCardView artworkCard;

  /**
   * The child view instance referenced by the view ID <code>next_button</code>.
   */
  @NonNull
  public final AppCompatImageButton playButton;

  /**
   * The child view instance referenced by the view ID <code>progress_slider</code>.
   */
  @NonNull
  public final Slider seekSlider;

  /**
   * The child view instance referenced by the view ID <code>shuffle_button</code>.
   */
  @NonNull
  public final ImageButton previousButton;

  /**
   * The child view instance referenced by the view ID <code>repeat_button</code>.
   */
  @NonNull
  public final ImageButton nextButton;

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
   * The child view instance referenced by the view ID <code>controls_layout</code>.
   */
  @NonNull
  public final LinearLayout controlsLayout;

  /**
   * The child view instance referenced by the view ID <code>album_text</code>.
   */
  @NonNull
  public final MaterialTextView lyricsText;

  /**
   * The child view instance referenced by the view ID <code>artwork_container</code>.
   */
  @NonNull
  public final FrameLayout queueContainer;

  /**
   * Field names differ from the ids they hold: for example backButton comes from previous_button
   * and playButton from next_button.
   */
  public ExpandedPlayerBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageButton backButton, @NonNull ImageButton moreButton,
      @NonNull MaterialCardView artworkCard, @NonNull AppCompatImageButton playButton,
      @NonNull Slider seekSlider, @NonNull ImageButton previousButton,
      @NonNull ImageButton nextButton, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView artistText, @NonNull MaterialTextView elapsedText,
      @NonNull MaterialTextView durationText, @NonNull LinearLayout controlsLayout,
      @NonNull MaterialTextView lyricsText, @NonNull FrameLayout queueContainer) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.moreButton = moreButton;
    this.artworkCard = artworkCard;
    this.playButton = playButton;
    this.seekSlider = seekSlider;
    this.previousButton = previousButton;
    this.nextButton = nextButton;
    this.titleText = titleText;
    this.artistText = artistText;
    this.elapsedText = elapsedText;
    this.durationText = durationText;
    this.controlsLayout = controlsLayout;
    this.lyricsText = lyricsText;
    this.queueContainer = queueContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Binds an already inflated view whose root must be a ConstraintLayout.
   */
  @NonNull
  public static ExpandedPlayerBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id kept for the error message.
    int id;
    // Lookups set id before each search, so the error names the id, not the field; a missing
    // previous_button is reported under that name even though the field is backButton.
    missingId: {
      id = R.id.previous_button;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.play_button;
      // The id play_button is read as a plain ImageButton into moreButton.
      ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.artwork_card;
      MaterialCardView artworkCard = ViewBindings.findChildViewById(rootView, id);
      if (artworkCard == null) {
        break missingId;
      }

      id = R.id.next_button;
      // The id next_button fills playButton; renaming either side must keep this pairing.
      AppCompatImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.progress_slider;
      Slider seekSlider = ViewBindings.findChildViewById(rootView, id);
      if (seekSlider == null) {
        break missingId;
      }

      id = R.id.shuffle_button;
      // The ids shuffle_button and repeat_button fill previousButton and nextButton.
      ImageButton previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.repeat_button;
      ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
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

      id = R.id.controls_layout;
      LinearLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = R.id.album_text;
      // The id album_text fills lyricsText, and artwork_container fills queueContainer below.
      MaterialTextView lyricsText = ViewBindings.findChildViewById(rootView, id);
      if (lyricsText == null) {
        break missingId;
      }

      id = R.id.artwork_container;
      FrameLayout queueContainer = ViewBindings.findChildViewById(rootView, id);
      if (queueContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ExpandedPlayerBinding((ConstraintLayout) rootView, backButton, moreButton,
          artworkCard, playButton, seekSlider, previousButton, nextButton, titleText, artistText,
          elapsedText, durationText, controlsLayout, lyricsText, queueContainer);
    }
    // Converts the stored id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
