/*
 * Holds typed references to the views of a screen whose root is a CoordinatorLayout, and is built
 * only by bind from a view tree that is already inflated. bind looks up each required child by id.
 * At the first lookup that returns null it leaves the labelled block with id still set to that id,
 * converts it to a resource name and throws. On success every field is non-null and never
 * reassigned, and getRoot returns the same root that was passed to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import code.yance.app.musicplayer.R;
import com.calvetix.app.musicplayer.views.insets.InsetsRecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class LibraryScreenBinding implements ViewBinding {
  /**
   * The root passed to bind; the coordinator field refers to this very same object.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Set by casting the root, not by a child lookup, so this field and rootView always hold the
   * same instance.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Filled from the view with id empty_text, which bind requires to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final CircularProgressIndicator headerProgress;

  @NonNull
  public final MaterialTextView headerSubtitle;

  @NonNull
  public final MaterialTextView headerTitle;

  @NonNull
  public final InsetsRecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  public LibraryScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinator, @NonNull LinearLayout emptyLayout,
      @NonNull MaterialTextView headerSubtitle, @NonNull MaterialTextView headerTitle,
      @NonNull CircularProgressIndicator headerProgress,
      @NonNull InsetsRecyclerView recyclerView, @NonNull MaterialToolbar toolbar,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.emptyLayout = emptyLayout;
    this.headerSubtitle = headerSubtitle;
    this.headerTitle = headerTitle;
    this.headerProgress = headerProgress;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryScreenBinding bind(@NonNull View rootView) {
    // Set before each lookup so the code after the block can name the view that was missing.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails here with ClassCastException rather than the
      // missing-view error, and only after the app_bar lookup has succeeded.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.empty_text;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.headerSubtitle;
      MaterialTextView headerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (headerSubtitle == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      MaterialTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.headerProgress;
      CircularProgressIndicator headerProgress = ViewBindings.findChildViewById(rootView, id);
      if (headerProgress == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      InsetsRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      return new LibraryScreenBinding((CoordinatorLayout) rootView, appBar, coordinator,
          emptyLayout, headerSubtitle, headerTitle, headerProgress, recyclerView, toolbar,
          contentFrame);
    }
    // Reached only through a break, so id is the first id whose lookup failed. For example, if
    // only the toolbar is absent, getResourceName yields a name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
