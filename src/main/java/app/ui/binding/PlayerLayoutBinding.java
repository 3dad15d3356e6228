/*
 * Binds a player screen whose root is a ConstraintLayout, keeping a fragment container, a
 * MaterialToolbar, three text views, a StatusBarView and a content layout. bind searches below the
 * root for these seven children in a fixed order and stops at the first one that is absent. It
 * reports that child by resource name in a NullPointerException. When all are present, the
 * constructor stores them, and getRoot returns the root for attaching to a parent.
 */
package app.ui.binding;

import com.easy.app.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import code.yance.app.musicplayer.views.StatusBarView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public final class PlayerLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView titleView;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final MaterialTextView subtitleView;

  @NonNull
  public final MaterialTextView artistView;

  @NonNull
  public final LinearLayout contentLayout;

  public PlayerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialTextView titleView, @NonNull StatusBarView statusBarView,
      @NonNull MaterialTextView subtitleView, @NonNull MaterialTextView artistView,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.statusBarView = statusBarView;
    this.subtitleView = subtitleView;
    this.artistView = artistView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id, so leaving this labeled block through a break
    // reports exactly the view that was not found. For example, a missing toolbar leaves id at the
    // toolbar's ID, and the text views, status bar view and content layout are not searched.
    missingId: {
      id = 2131363307;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = 2131363318;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131363556;
      MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131363591;
      // The lookup is assigned to StatusBarView. A view with this ID of another type throws
      // ClassCastException here.
      StatusBarView statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = 2131363655;
      MaterialTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.title_text;
      // The view with this ID is stored as artistView. It must be a MaterialTextView for the
      // generic lookup's cast to succeed.
      MaterialTextView artistView = ViewBindings.findChildViewById(rootView, id);
      if (artistView == null) {
        break missingId;
      }

      id = 2131363706;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root is cast only once all seven children are found. A root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new PlayerLayoutBinding((ConstraintLayout) rootView, fragmentContainer, toolbar,
          titleView, statusBarView, subtitleView, artistView, contentLayout);
    }
    // getResourceName turns the ID of the failed lookup into its package:type/entry name, which
    // becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
