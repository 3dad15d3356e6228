/*
 * Binds the slider_settings layout, a LinearLayout root with two label, slider and value sets,
 * through inflate or bind. bind checks the six child ids in a fixed order and either returns an
 * instance with every field set or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import code.yance.app.musicplayer.R;

import com.google.android.material.slider.Slider;

public final class SliderSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  /**
   * Material Slider instances; the binding only holds them and neither reads nor sets any slider
   * value.
   */
  @NonNull
  public final Slider slider1;

  @NonNull
  public final Slider slider2;

  @NonNull
  public final TextView value1;

  @NonNull
  public final TextView value2;

  /**
   * The parameters interleave the two sets: label1, slider1, value1, slider2, label2, value2. Four
   * of the six are TextViews, so a swap among them compiles without complaint.
   */
  public SliderSettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView label1,
      @NonNull Slider slider1, @NonNull TextView value1, @NonNull Slider slider2,
      @NonNull TextView label2, @NonNull TextView value2) {
    this.rootView = rootView;
    this.label1 = label1;
    this.slider1 = slider1;
    this.value1 = value1;
    this.slider2 = slider2;
    this.label2 = label2;
    this.value2 = value2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root itself only when attachToParent is true, which then
   * requires a non-null parent.
   */
  @NonNull
  public static SliderSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.slider_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderSettingsBinding bind(@NonNull View rootView) {
    // After a break, id holds the id whose lookup returned null. For example, a layout lacking
    // slider2 but holding label1, slider1 and value1 reports slider2.
    int id;
    missingId: {
      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.slider1;
      Slider slider1 = ViewBindings.findChildViewById(rootView, id);
      if (slider1 == null) {
        break missingId;
      }

      id = R.id.value1;
      TextView value1 = ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }

      // The second slider is looked up before label2, matching the constructor order rather than
      // the grouping of the two sets.
      id = R.id.slider2;
      Slider slider2 = ViewBindings.findChildViewById(rootView, id);
      if (slider2 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.value2;
      TextView value2 = ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }

      return new SliderSettingsBinding((LinearLayout) rootView, label1, slider1, value1, slider2,
          label2, value2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
