/*
 * Binds a lyrics screen whose root is a CoordinatorLayout, keeping its app bar, a floating action
 * button, an LrcView for the lyrics, two text views and a MaterialToolbar. bind searches below the
 * root for each child in a fixed order and builds the binding only when every one is present. The
 * first absent child is reported by resource name in a NullPointerException. The root also serves
 * as the coordinator field.
 */
package app.ui.binding;

import com.easy.app.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import code.yance.app.musicplayer.lyrics.LrcView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class LyricsLayoutBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * This is the same object as rootView, because bind takes it from the root cast.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LrcView lyricsView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView artistView;

  @NonNull
  public final MaterialToolbar toolbar;

  public LyricsLayoutBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinator, @NonNull FloatingActionButton fab,
      @NonNull LrcView lyricsView, @NonNull TextView titleView, @NonNull TextView artistView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.fab = fab;
    this.lyricsView = lyricsView;
    this.titleView = titleView;
    this.artistView = artistView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyricsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. A break therefore leaves id at the first
    // missing view, and no later view is looked up.
    missingId: {
      id = 2131362131;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The cast runs right after the app bar lookup and before all the others. A root of the
      // wrong type throws ClassCastException even if the button or a later view is also missing.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = 2131362558;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = 2131362904;
      LrcView lyricsView = ViewBindings.findChildViewById(rootView, id);
      if (lyricsView == null) {
        break missingId;
      }

      id = 2131363178;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131363183;
      TextView artistView = ViewBindings.findChildViewById(rootView, id);
      if (artistView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The generic lookup is assigned to MaterialToolbar. A view with this ID that is a plain
      // Toolbar throws ClassCastException here instead of being reported as missing.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new LyricsLayoutBinding((CoordinatorLayout) rootView, appBar, coordinator, fab,
          lyricsView, titleView, artistView, toolbar);
    }
    // getResourceName gives the package:type/entry name of the ID that failed, and the exception
    // message is built from that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
