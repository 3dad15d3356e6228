/*
 * Wraps an inflated main screen in typed fields for its top bar, extended FAB, empty-state text
 * and list; bind checks that each child id is present before building it. Unlike the other
 * bindings here, the root is kept as a plain View and never cast, so a root of any type is
 * accepted.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import code.yance.app.musicplayer.R;
import code.yance.app.musicplayer.views.TopAppBarLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

public final class MainScreenBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView emptyText;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TopAppBarLayout topAppBar;

  public MainScreenBinding(@NonNull View rootView, @NonNull TopAppBarLayout topAppBar,
      @NonNull ExtendedFloatingActionButton fab, @NonNull MaterialTextView emptyText,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.topAppBar = topAppBar;
    this.fab = fab;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up app_bar, fab, empty_text and recycler_view in that order. Results are cast to the
   * declared types, so a view with the right id but a different class throws ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      TopAppBarLayout topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.empty_text;
      MaterialTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new MainScreenBinding(rootView, topAppBar, fab, emptyText, recyclerView);
    }
    // id still names the lookup that broke out, for example R.id.fab if the button is absent, so
    // the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
