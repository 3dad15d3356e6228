/*
 * Binds the views of a home screen layout that the caller has already inflated, since this class
 * has bind but no inflate method. bind resolves eight child ids in order and passes the view found
 * under songs_header through HttpUtils.bind. It builds an instance only when every lookup
 * succeeds, and otherwise throws with the name of the first id that was not found. The root is
 * cast to CoordinatorLayout only when the instance is built.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import code.yance.app.musicplayer.R;
import code.yance.app.musicplayer.views.HomeImageLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final HomeImageLayout imageLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Not a view itself but the object HttpUtils.bind returns for the view found under songs_header.
   */
  @NonNull
  public final HttpUtils songsHeader;

  /**
   * Held as the ViewStub itself, since nothing in this class inflates it.
   */
  @NonNull
  public final ViewStub songsStub;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters follow the lookup order in bind, not the field order, so positional arguments must
   * be matched with care.
   */
  public HomeFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MaterialTextView titleText, @NonNull ViewStub songsStub,
      @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout contentLayout,
      @NonNull HttpUtils songsHeader, @NonNull HomeImageLayout imageLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.imageLayout = imageLayout;
    this.scrollView = scrollView;
    this.songsHeader = songsHeader;
    this.songsStub = songsStub;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.songs_stub;
      ViewStub songsStub = ViewBindings.findChildViewById(rootView, id);
      if (songsStub == null) {
        break missingId;
      }

      id = R.id.container;
      // The NestedScrollView is looked up under the container id, not under a scroll-specific id.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.songs_header;
      View songsHeader = ViewBindings.findChildViewById(rootView, id);
      if (songsHeader == null) {
        break missingId;
      }
      // Wrapping runs only after the null check above, so HttpUtils.bind is never handed null from
      // this method.
      HttpUtils songsHeader_ = HttpUtils.bind(songsHeader);

      id = R.id.image_layout;
      HomeImageLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type shows up only after all eight lookups
      // succeed, as a ClassCastException rather than the missing-view error.
      return new HomeFragmentBinding((CoordinatorLayout) rootView, appBar, titleText, songsStub,
          scrollView, contentLayout, songsHeader_, imageLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
