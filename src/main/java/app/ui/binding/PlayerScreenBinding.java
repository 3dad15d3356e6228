/*
 * Binds the full player screen to typed fields: a ConstraintLayout root with artwork, transport
 * buttons, a toolbar, a progress slider, a circular seek bar and several text views. bind walks
 * seventeen lookups in one pass. Thirteen are required and throw on the first absent id.
 * guideline_secondary, header_title_view, frame_container and controls_layout are optional and
 * stored as null when absent. Callers must null-check those four @Nullable fields before use.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import code.yance.app.musicplayer.R;
import code.yance.app.musicplayer.views.RetroShapeableImageView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

import me.tankery.lib.circularseekbar.CircularSeekBar;

public final class PlayerScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RetroShapeableImageView artworkView;

  @NonNull
  public final RetroShapeableImageView backgroundView;

  /**
   * Null whenever the bound layout lacks guideline_secondary; bind does not check it.
   */
  @Nullable
  public final Guideline guideline;

  /**
   * Read from header_title_view and null when that view is absent.
   */
  @Nullable
  public final MaterialTextView titleView;

  @NonNull
  public final ImageButton previousButton;

  @NonNull
  public final FloatingActionButton playButton;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ImageButton nextButton;

  /**
   * A Material Slider found under seek_bar. PlayerControlsBinding looks up the same id as an
   * AppCompatSeekBar, so each layout must hold the type its binding expects.
   */
  @NonNull
  public final Slider progressSlider;

  @NonNull
  public final MaterialTextView timeElapsedView;

  @NonNull
  public final MaterialTextView timeTotalView;

  @NonNull
  public final MaterialTextView artistView;

  /**
   * Null when the layout has no frame_container.
   */
  @Nullable
  public final FrameLayout frameContainer;

  @NonNull
  public final MaterialTextView lyricsView;

  @NonNull
  public final MaterialTextView queueView;

  /**
   * Null when the layout has no controls_layout.
   */
  @Nullable
  public final LinearLayout controlsLayout;

  @NonNull
  public final CircularSeekBar circularSeekBar;

  /**
   * Takes the views as given with no checks; the four nullable parameters mirror the optional
   * lookups in bind.
   */
  public PlayerScreenBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final RetroShapeableImageView artworkView,
      @NonNull final RetroShapeableImageView backgroundView, @Nullable final Guideline guideline,
      @Nullable final MaterialTextView titleView, @NonNull final ImageButton previousButton,
      @NonNull final FloatingActionButton playButton, @NonNull final MaterialToolbar toolbar,
      @NonNull final ImageButton nextButton, @NonNull final Slider progressSlider,
      @NonNull final MaterialTextView timeElapsedView,
      @NonNull final MaterialTextView timeTotalView, @NonNull final MaterialTextView artistView,
      @Nullable final FrameLayout frameContainer, @NonNull final MaterialTextView lyricsView,
      @NonNull final MaterialTextView queueView, @Nullable final LinearLayout controlsLayout,
      @NonNull final CircularSeekBar circularSeekBar) {
    this.rootView = rootView;
    this.artworkView = artworkView;
    this.backgroundView = backgroundView;
    this.guideline = guideline;
    this.titleView = titleView;
    this.previousButton = previousButton;
    this.playButton = playButton;
    this.toolbar = toolbar;
    this.nextButton = nextButton;
    this.progressSlider = progressSlider;
    this.timeElapsedView = timeElapsedView;
    this.timeTotalView = timeTotalView;
    this.artistView = artistView;
    this.frameContainer = frameContainer;
    this.lyricsView = lyricsView;
    this.queueView = queueView;
    this.controlsLayout = controlsLayout;
    this.circularSeekBar = circularSeekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerScreenBinding bind(@NonNull final View rootView) {
    // id tracks only the required lookups. If artwork_view is found but background_view is not,
    // the break leaves id at R.id.background_view and that name goes into the exception.
    int id;
    missingId: {
      id = R.id.artwork_view;
      final RetroShapeableImageView artworkView = ViewBindings.findChildViewById(rootView, id);
      if (artworkView == null) {
        break missingId;
      }

      id = R.id.background_view;
      final RetroShapeableImageView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // Optional lookups pass their id straight to findChildViewById without touching id. Their
      // absence never reaches the throw, and a later failure still reports the right required
      // view.
      final Guideline guideline =
          ViewBindings.findChildViewById(rootView, R.id.guideline_secondary);

      final MaterialTextView titleView =
          ViewBindings.findChildViewById(rootView, R.id.header_title_view);

      id = R.id.previous_button;
      final ImageButton previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.play_pause_button;
      final FloatingActionButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      final MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.next_button;
      final ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      final Slider progressSlider = ViewBindings.findChildViewById(rootView, id);
      if (progressSlider == null) {
        break missingId;
      }

      id = R.id.elapsed_view;
      final MaterialTextView timeElapsedView = ViewBindings.findChildViewById(rootView, id);
      if (timeElapsedView == null) {
        break missingId;
      }

      id = R.id.total_time_view;
      final MaterialTextView timeTotalView = ViewBindings.findChildViewById(rootView, id);
      if (timeTotalView == null) {
        break missingId;
      }

      // artistView comes from primary_text_view. Further down, lyricsView and queueView come from
      // secondary_text_view and subtitle_view.
      id = R.id.primary_text_view;
      final MaterialTextView artistView = ViewBindings.findChildViewById(rootView, id);
      if (artistView == null) {
        break missingId;
      }

      final FrameLayout frameContainer =
          ViewBindings.findChildViewById(rootView, R.id.frame_container);

      id = R.id.secondary_text_view;
      final MaterialTextView lyricsView = ViewBindings.findChildViewById(rootView, id);
      if (lyricsView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      final MaterialTextView queueView = ViewBindings.findChildViewById(rootView, id);
      if (queueView == null) {
        break missingId;
      }

      final LinearLayout controlsLayout =
          ViewBindings.findChildViewById(rootView, R.id.controls_layout);

      // circular_seek_bar is checked last, so a layout missing it fails only after every earlier
      // required view has resolved.
      id = R.id.circular_seek_bar;
      final CircularSeekBar circularSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (circularSeekBar == null) {
        break missingId;
      }

      // Eighteen arguments in constructor order. Several share a type, such as the two image views
      // and the text views, so a swap compiles and binds the wrong view.
      return new PlayerScreenBinding((ConstraintLayout) rootView, artworkView, backgroundView,
          guideline, titleView, previousButton, playButton, toolbar, nextButton, progressSlider,
          timeElapsedView, timeTotalView, artistView, frameContainer, lyricsView, queueView,
          controlsLayout, circularSeekBar);
    }
    // Reached only by a break, with id set to the first required view that was not found.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
