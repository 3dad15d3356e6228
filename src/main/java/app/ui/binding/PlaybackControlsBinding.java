/*
 * Binds a playback control panel whose root is a ConstraintLayout. It keeps previous, play and
 * next controls, a progress slider, shuffle and repeat buttons, four text views, an info layout
 * and a cover container. bind searches below the root for all twelve children in a fixed order and
 * constructs the binding only when each lookup succeeds. The first absent child ends the search
 * and is reported by resource name in a NullPointerException. Callers then read the public final
 * fields directly, and getRoot returns the root for attaching.
 */
package app.ui.binding;

import com.easy.app.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

public final class PlaybackControlsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton previousButton;

  /**
   * The play control is a FloatingActionButton, while the other transport controls are
   * AppCompatImageButton. The view with its ID must be a FloatingActionButton, or the generic
   * lookup fails with ClassCastException.
   */
  @NonNull
  public final FloatingActionButton playButton;

  @NonNull
  public final AppCompatImageButton nextButton;

  @NonNull
  public final Slider progressSlider;

  @NonNull
  public final AppCompatImageButton shuffleButton;

  @NonNull
  public final AppCompatImageButton repeatButton;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView artistText;

  @NonNull
  public final MaterialTextView albumText;

  @NonNull
  public final MaterialTextView timeText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final FrameLayout coverContainer;

  public PlaybackControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton previousButton, @NonNull FloatingActionButton playButton,
      @NonNull AppCompatImageButton nextButton, @NonNull Slider progressSlider,
      @NonNull AppCompatImageButton shuffleButton, @NonNull AppCompatImageButton repeatButton,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView artistText,
      @NonNull MaterialTextView albumText, @NonNull MaterialTextView timeText,
      @NonNull LinearLayout infoLayout, @NonNull FrameLayout coverContainer) {
    this.rootView = rootView;
    this.previousButton = previousButton;
    this.playButton = playButton;
    this.nextButton = nextButton;
    this.progressSlider = progressSlider;
    this.shuffleButton = shuffleButton;
    this.repeatButton = repeatButton;
    this.titleText = titleText;
    this.artistText = artistText;
    this.albumText = albumText;
    this.timeText = timeText;
    this.infoLayout = infoLayout;
    this.coverContainer = coverContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackControlsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break reports the right view. For
    // example, if the play button is absent, the previous button has been found, id holds the play
    // button's ID, and the ten later views are never searched.
    missingId: {
      id = 2131363154;
      AppCompatImageButton previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = 2131363285;
      FloatingActionButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = 2131363347;
      AppCompatImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = 2131363356;
      // The view must be a Material Slider, or the assignment from the generic lookup throws
      // ClassCastException rather than reporting a missing view.
      Slider progressSlider = ViewBindings.findChildViewById(rootView, id);
      if (progressSlider == null) {
        break missingId;
      }

      id = 2131363382;
      AppCompatImageButton shuffleButton = ViewBindings.findChildViewById(rootView, id);
      if (shuffleButton == null) {
        break missingId;
      }

      id = 2131363528;
      AppCompatImageButton repeatButton = ViewBindings.findChildViewById(rootView, id);
      if (repeatButton == null) {
        break missingId;
      }

      id = 2131363550;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363556;
      MaterialTextView artistText = ViewBindings.findChildViewById(rootView, id);
      if (artistText == null) {
        break missingId;
      }

      id = 2131363655;
      MaterialTextView albumText = ViewBindings.findChildViewById(rootView, id);
      if (albumText == null) {
        break missingId;
      }

      id = R.id.title_text;
      // Whatever view carries this ID is stored as timeText. It must be a MaterialTextView, or the
      // assignment throws ClassCastException.
      MaterialTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131363697;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131364067;
      FrameLayout coverContainer = ViewBindings.findChildViewById(rootView, id);
      if (coverContainer == null) {
        break missingId;
      }

      // The root is cast only after all twelve children are found. A root of another type throws
      // ClassCastException instead of the missing-view error.
      return new PlaybackControlsBinding((ConstraintLayout) rootView, previousButton, playButton,
          nextButton, progressSlider, shuffleButton, repeatButton, titleText, artistText, albumText,
          timeText, infoLayout, coverContainer);
    }
    // Reached only by a break. The resource name of the ID that failed, in package:type/entry
    // form, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
