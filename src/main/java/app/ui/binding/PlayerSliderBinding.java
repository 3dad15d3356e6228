/*
 * Binds a ConstraintLayout containing a Material Slider alongside four image buttons, a floating
 * action button, three text views and a frame container. bind resolves the ten children in a fixed
 * sequence. It either returns an instance with every field set or throws a NullPointerException
 * naming the first child not found. Its ids for the buttons, action button, first two labels and
 * container are the same values PlayerControlsBinding7 looks up. The slider and a third label with
 * its own id take the place of that class's last two labels.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerSliderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonOne;

  @NonNull
  public final FloatingActionButton actionButton;

  @NonNull
  public final AppCompatImageButton buttonTwo;

  /**
   * The slider is looked up fourth, after buttonTwo, and takes that same position in the
   * constructor's argument list.
   */
  @NonNull
  public final Slider slider;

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
  public final FrameLayout container;

  /**
   * Arguments arrive in the order bind finds them and are assigned without checks. Code that calls
   * the constructor directly does not get the missing-view guarantee that bind provides.
   */
  public PlayerSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton buttonOne, @NonNull FloatingActionButton actionButton,
      @NonNull AppCompatImageButton buttonTwo, @NonNull Slider slider,
      @NonNull AppCompatImageButton buttonThree, @NonNull AppCompatImageButton buttonFour,
      @NonNull MaterialTextView labelOne, @NonNull MaterialTextView labelTwo,
      @NonNull MaterialTextView labelThree, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.buttonOne = buttonOne;
    this.actionButton = actionButton;
    this.buttonTwo = buttonTwo;
    this.slider = slider;
    this.buttonThree = buttonThree;
    this.buttonFour = buttonFour;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerSliderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Each of the ten steps sets id, searches, and breaks on null. For example, a layout lacking
    // only the slider fails at the fourth step, and the six later searches never run.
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

      id = 2131363356;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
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

      id = 2131363556;
      MaterialTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = 2131364067;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The ConstraintLayout cast is deferred until every child lookup has passed.
      return new PlayerSliderBinding((ConstraintLayout) rootView, buttonOne, actionButton,
          buttonTwo, slider, buttonThree, buttonFour, labelOne, labelTwo, labelThree, container);
    }
    // The message is a fixed prefix plus the resource name held in id, which identifies the first
    // child whose search returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
