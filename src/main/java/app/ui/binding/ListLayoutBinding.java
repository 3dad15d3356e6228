/*
 * Binds a list screen whose root is a CoordinatorLayout, keeping its top app bar, a header layout
 * holding a title and a subtitle, an insets-aware RecyclerView and a floating action button. bind
 * searches below the root for each of these six views in turn, and the constructor stores them
 * once all are present. The first view that cannot be found ends the search, and its resource name
 * is reported in a NullPointerException. getRoot returns the root for attaching to a parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import code.yance.app.musicplayer.views.TopAppBarLayout;
import code.yance.app.musicplayer.views.insets.InsetsRecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

public final class ListLayoutBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TopAppBarLayout appBar;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final MaterialTextView titleView;

  @NonNull
  public final MaterialTextView subtitleView;

  @NonNull
  public final InsetsRecyclerView recyclerView;

  @NonNull
  public final FloatingActionButton fab;

  public ListLayoutBinding(@NonNull CoordinatorLayout rootView, @NonNull TopAppBarLayout appBar,
      @NonNull LinearLayout headerLayout, @NonNull MaterialTextView titleView,
      @NonNull MaterialTextView subtitleView, @NonNull InsetsRecyclerView recyclerView,
      @NonNull FloatingActionButton fab) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.headerLayout = headerLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.recyclerView = recyclerView;
    this.fab = fab;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below while id
    // keeps that lookup's ID. For example, if the header is missing, the app bar has already been
    // found, id holds the header's ID, and the title, subtitle, list and button are not searched.
    missingId: {
      id = 2131362131;
      // findChildViewById is generic, so assigning its result to TopAppBarLayout inserts a cast. A
      // view with this ID of another type throws ClassCastException instead of returning null.
      TopAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131362567;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131362568;
      MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131362570;
      MaterialTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = 2131363375;
      InsetsRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363529;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // The root is cast only after all six children are found. A root of another type throws
      // ClassCastException rather than the missing-view error.
      return new ListLayoutBinding((CoordinatorLayout) rootView, appBar, headerLayout, titleView,
          subtitleView, recyclerView, fab);
    }
    // The message is built from the resource name of the last ID tried, which is always the one
    // whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
