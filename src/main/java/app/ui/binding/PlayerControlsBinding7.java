/*
 * Binds a ConstraintLayout holding four image buttons, a floating action button, four text views
 * and a frame container, and keeps each as a final field for callers. bind performs the ten child
 * lookups in a fixed order. When all succeed it returns a fully populated instance; otherwise it
 * throws a NullPointerException naming the first missing child. The ids for buttonThree,
 * buttonFour and container are the same values ButtonBarBinding2 uses for buttonOne, buttonTwo and
 * container, so both layouts expect those children under the same ids.
 */
package app.ui.binding;

import com.easy.app.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerControlsBinding7 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonOne;

  /**
   * The type here is a FloatingActionButton, not an image button. The generic lookup in bind
   * returns whatever view has this id, so a view of another class fails with ClassCastException at
   * the assignment.
   */
  @NonNull
  public final FloatingActionButton actionButton;

  @NonNull
  public final AppCompatImageButton buttonTwo;

  @NonNull
  public final AppCompatImageButton buttonThree;

  @NonNull
  public final AppCompatImageButton buttonFour;

  @NonNull
  public final MaterialTextView labelOne;

  @NonNull
  public final MaterialTextView labelTwo;

  @NonNull
  public final MaterialTextView labelThree;

  @NonNull
  public final MaterialTextView labelFour;

  @NonNull
  public final FrameLayout container;

  public PlayerControlsBinding7(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton buttonOne, @NonNull FloatingActionButton actionButton,
      @NonNull AppCompatImageButton buttonTwo, @NonNull AppCompatImageButton buttonThree,
      @NonNull AppCompatImageButton buttonFour, @NonNull MaterialTextView labelOne,
      @NonNull MaterialTextView labelTwo, @NonNull MaterialTextView labelThree,
      @NonNull MaterialTextView labelFour, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.buttonOne = buttonOne;
    this.actionButton = actionButton;
    this.buttonTwo = buttonTwo;
    this.buttonThree = buttonThree;
    this.buttonFour = buttonFour;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerControlsBinding7 bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups proceed through buttonOne, actionButton, the three remaining buttons, the four
    // labels, then container. A break at any step leaves id at that step's value. For example, if
    // labelTwo is missing, the message names labelTwo even when container is missing too.
    missingId: {
      id = 2131363154;
      AppCompatImageButton buttonOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = 2131363285;
      FloatingActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131363347;
      AppCompatImageButton buttonTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      id = 2131363382;
      AppCompatImageButton buttonThree = ViewBindings.findChildViewById(rootView, id);
      if (buttonThree == null) {
        break missingId;
      }

      id = 2131363528;
      AppCompatImageButton buttonFour = ViewBindings.findChildViewById(rootView, id);
      if (buttonFour == null) {
        break missingId;
      }

      id = 2131363550;
      MaterialTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = 2131363552;
      MaterialTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = 2131363655;
      MaterialTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      // labelFour is found through the R.id.title_text constant while the other labels use
      // literals; it still assigns id first, so the failure path can name it.
      id = R.id.title_text;
      MaterialTextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = 2131364067;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned views; the root must be a ConstraintLayout or
      // the cast throws.
      return new PlayerControlsBinding7((ConstraintLayout) rootView, buttonOne, actionButton,
          buttonTwo, buttonThree, buttonFour, labelOne, labelTwo, labelThree, labelFour,
          container);
    }
    // The name is resolved only on failure, so a successful bind never calls into Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
