/*
 * Inflates or binds a LinearLayout row made of a seek bar, a material checkbox and a text view,
 * and exposes the three as fields. Both inflate overloads end in bind, which looks the children up
 * in order and throws a NullPointerException naming the first absent one. The one-argument inflate
 * forwards a null parent and no attach, so the row comes back detached.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SeekBarRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatSeekBar seekBarTime;

  @NonNull
  public final MaterialCheckBox checkBoxDoubleTap;

  @NonNull
  public final MaterialTextView header;

  public SeekBarRowBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSeekBar seekBarTime, @NonNull MaterialCheckBox checkBoxDoubleTap,
      @NonNull MaterialTextView header) {
    this.rootView = rootView;
    this.seekBarTime = seekBarTime;
    this.checkBoxDoubleTap = checkBoxDoubleTap;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekBarRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeekBarRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When parent is non-null it still supplies layout
    // params. Attaching is done separately below because inflating with attach set would return
    // the parent, and bind must receive the inflated root itself.
    View root = inflater.inflate(2131558550, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekBarRowBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The three lookups run in order: seek bar, checkbox, then text view. The first null ends the
    // search and leaves its id for the error message.
    missingId: {
      id = 2131363476;
      AppCompatSeekBar seekBarTime = ViewBindings.findChildViewById(rootView, id);
      if (seekBarTime == null) {
        break missingId;
      }

      id = 2131363523;
      MaterialCheckBox checkBoxDoubleTap = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxDoubleTap == null) {
        break missingId;
      }

      id = 2131363695;
      MaterialTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The inflated or passed-in root must be a LinearLayout for this cast to succeed.
      return new SeekBarRowBinding((LinearLayout) rootView, seekBarTime, checkBoxDoubleTap, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
