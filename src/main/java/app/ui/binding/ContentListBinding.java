/*
 * Wraps a list layout's root and four child views found by ID. bind checks each required child in
 * turn and fails on the first one absent; otherwise it returns a holder whose fields never change.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import code.yance.app.musicplayer.R;
import com.calvetix.app.musicplayer.views.insets.InsetsRecyclerView;

import com.google.android.material.button.MaterialButton;

public final class ContentListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final InsetsRecyclerView list;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  public ContentListBinding(@NonNull ConstraintLayout root, @NonNull InsetsRecyclerView list,
      @NonNull TextView emptyText, @NonNull MaterialButton firstButton,
      @NonNull MaterialButton secondButton) {
    this.root = root;
    this.list = list;
    this.emptyText = emptyText;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ContentListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID last looked up, so when a break leaves this block the code below can
    // name the view that was missing.
    missingId: {
      id = R.id.list;
      InsetsRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.text_empty;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.button_first;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.button_second;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other view type fails here with a
      // ClassCastException.
      return new ContentListBinding((ConstraintLayout) rootView, list, emptyText, firstButton,
          secondButton);
    }
    // Reached only by break. For example, a missing text_empty makes the message end with that
    // ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
