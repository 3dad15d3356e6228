/*
 * Holds typed references to a LinearLayout root and to the two image buttons and the frame
 * container found beneath it, so callers reach those views through fields instead of repeated id
 * lookups. All lookups happen in the static bind method. It searches for each child in a fixed
 * order, stops at the first one that is absent, and otherwise builds the instance whose getRoot
 * returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonBarBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonOne;

  @NonNull
  public final AppCompatImageButton buttonTwo;

  @NonNull
  public final FrameLayout container;

  public ButtonBarBinding2(@NonNull LinearLayout rootView, @NonNull AppCompatImageButton buttonOne,
      @NonNull AppCompatImageButton buttonTwo, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonBarBinding2 bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and lands on the error path with id
    // still holding the last id tried. For example, if the first button is found but the second is
    // not, the message names the second.
    missingId: {
      id = 2131363382;
      AppCompatImageButton buttonOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = 2131363528;
      AppCompatImageButton buttonTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      id = 2131364067;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the bound view is a LinearLayout, even when
      // every child was found.
      return new ButtonBarBinding2((LinearLayout) rootView, buttonOne, buttonTwo, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
