/*
 * Creates a binding for a LinearLayout holding a TextInputEditText and a TextInputLayout, either
 * by inflating the layout resource or by wrapping an existing view. inflate builds the view
 * detached and adds it to the parent on request. It then hands the view to bind, which finds the
 * two children and throws, naming the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText editTextOne;

  @NonNull
  public final TextInputLayout textInputOne;

  public TextInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText editTextOne, @NonNull TextInputLayout textInputOne) {
    this.rootView = rootView;
    this.editTextOne = editTextOne;
    this.textInputOne = textInputOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root, which is what bind needs. At this point
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(2131558545, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextInputBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The edit text is searched before the layout, so if both are missing, the edit text's id is
    // the one reported.
    missingId: {
      id = 2131361879;
      TextInputEditText editTextOne = ViewBindings.findChildViewById(rootView, id);
      if (editTextOne == null) {
        break missingId;
      }

      id = 2131361880;
      TextInputLayout textInputOne = ViewBindings.findChildViewById(rootView, id);
      if (textInputOne == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and runs only after both children were
      // found.
      return new TextInputBinding((LinearLayout) rootView, editTextOne, textInputOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
