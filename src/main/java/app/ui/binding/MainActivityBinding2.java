/*
 * Binds the views of a main screen layout that holds a mini player and a status bar, each wrapped
 * in its own nested binding. bind resolves thirteen child ids in a fixed order. For mini_player
 * and status_bar it first checks that the view exists, then passes it to MiniPlayerBinding2.bind
 * or StatusBarBinding.bind, which can throw in their own right. A returned instance therefore has
 * every field set, nested bindings included, and since there is no inflate method the caller
 * supplies the inflated root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import code.yance.app.musicplayer.R;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainActivityBinding2 implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundImage;

  /**
   * Found under the container id. The view there must be a LinearLayout, or the assignment in bind
   * throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView emptyText;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final FragmentContainerView mainFragment;

  /**
   * Looked up under the repeat_button id in bind.
   */
  @NonNull
  public final AppCompatImageButton menuButton;

  /**
   * A nested binding built from the mini_player view, giving access to the views inside it.
   */
  @NonNull
  public final MiniPlayerBinding2 miniPlayer;

  /**
   * Looked up under the favorite_button id in bind.
   */
  @NonNull
  public final AppCompatImageButton searchButton;

  @NonNull
  public final RecyclerView songList;

  @NonNull
  public final FragmentContainerView sortFragment;

  /**
   * A nested binding whose root is the status_bar view itself.
   */
  @NonNull
  public final StatusBarBinding statusBar;

  /**
   * Parameters come in bind's lookup order, which differs from field order. Both image buttons
   * share one type, so swapping menuButton and searchButton would still compile.
   */
  public MainActivityBinding2(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout bottomBar,
      @NonNull FragmentContainerView mainFragment, @NonNull View divider,
      @NonNull MaterialTextView emptyText, @NonNull MiniPlayerBinding2 miniPlayer,
      @NonNull FragmentContainerView sortFragment, @NonNull ConstraintLayout headerLayout,
      @NonNull AppCompatImageView backgroundImage, @NonNull RecyclerView songList,
      @NonNull AppCompatImageButton menuButton, @NonNull AppCompatImageButton searchButton,
      @NonNull StatusBarBinding statusBar) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.bottomBar = bottomBar;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.emptyText = emptyText;
    this.headerLayout = headerLayout;
    this.mainFragment = mainFragment;
    this.menuButton = menuButton;
    this.miniPlayer = miniPlayer;
    this.searchButton = searchButton;
    this.songList = songList;
    this.sortFragment = sortFragment;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding2 bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.content_container;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.main_fragment;
      FragmentContainerView mainFragment = ViewBindings.findChildViewById(rootView, id);
      if (mainFragment == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.empty_text;
      MaterialTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.mini_player;
      View miniPlayer = ViewBindings.findChildViewById(rootView, id);
      if (miniPlayer == null) {
        break missingId;
      }
      // MiniPlayerBinding2.bind throws its own NullPointerException naming the missing inner id. A
      // failure here therefore reports an id inside the mini player, not one from this layout.
      MiniPlayerBinding2 miniPlayer_ = MiniPlayerBinding2.bind(miniPlayer);

      id = R.id.sort_fragment;
      FragmentContainerView sortFragment = ViewBindings.findChildViewById(rootView, id);
      if (sortFragment == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.background_image;
      AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.song_list;
      RecyclerView songList = ViewBindings.findChildViewById(rootView, id);
      if (songList == null) {
        break missingId;
      }

      id = R.id.repeat_button;
      AppCompatImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.favorite_button;
      AppCompatImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }
      // StatusBarBinding.bind casts the view to StatusBarView, so a status_bar view of another
      // class fails with a ClassCastException.
      StatusBarBinding statusBar_ = StatusBarBinding.bind(statusBar);

      return new MainActivityBinding2((CoordinatorLayout) rootView, contentLayout, bottomBar,
          mainFragment, divider, emptyText, miniPlayer_, sortFragment, headerLayout,
          backgroundImage, songList, menuButton, searchButton, statusBar_);
    }
    // Reached only when one of this method's own lookups returns null, and id then holds that
    // lookup's id. For example, it holds R.id.sort_fragment if every view before it was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
