/*
 * Turns an inflated album-detail layout into typed fields, so callers can reach its child views
 * without looking them up again. bind checks the required ids in a fixed order and accepts the
 * three optional ones when they are absent. It also binds the included panel through
 * PlaylistDetailBinding. The first required view that is missing ends bind with an exception. The
 * resulting object only holds view references, and getRoot returns the view that was bound.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import code.yance.app.musicplayer.R;
import code.yance.app.musicplayer.views.BaselineGridTextView;
import code.yance.app.musicplayer.views.RetroShapeableImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

public final class AlbumDetailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final BaselineGridTextView titleText;

  @NonNull
  public final BaselineGridTextView subtitleText;

  /**
   * Null when the layout has no view with id content_container, because bind never rejects its
   * absence.
   */
  @Nullable
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RetroShapeableImageView coverImage;

  /**
   * Found by id header_container and, like secondScrollView, may be null, so callers must check it
   * before use.
   */
  @Nullable
  public final NestedScrollView firstScrollView;

  @Nullable
  public final NestedScrollView secondScrollView;

  /**
   * Binding of the view with id included_panel, built by PlaylistDetailBinding.bind, so that
   * panel's own required children have been checked as well.
   */
  @NonNull
  public final PlaylistDetailBinding includedPanel;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Stores the references as given and validates nothing; bind is what guarantees that the
   * non-null fields really are non-null. Arguments are positional and several share a type, so
   * swapping titleText with subtitleText, or the two scroll views, would still compile.
   */
  public AlbumDetailBinding(@NonNull View rootView, @NonNull MaterialCardView cardView,
      @NonNull BaselineGridTextView titleText, @NonNull BaselineGridTextView subtitleText,
      @Nullable AppBarLayout appBarLayout, @NonNull RetroShapeableImageView coverImage,
      @Nullable NestedScrollView firstScrollView, @Nullable NestedScrollView secondScrollView,
      @NonNull PlaylistDetailBinding includedPanel, @NonNull AppCompatImageView iconImage,
      @NonNull MaterialToolbar toolbar, @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.appBarLayout = appBarLayout;
    this.coverImage = coverImage;
    this.firstScrollView = firstScrollView;
    this.secondScrollView = secondScrollView;
    this.includedPanel = includedPanel;
    this.iconImage = iconImage;
    this.toolbar = toolbar;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumDetailBinding bind(@NonNull View rootView) {
    // Required children must exist; the app bar and scroll views are optional.
    int id;
    // Labelled block: each break skips the return and falls through to the throw below, with id
    // still holding the id of the view just found missing.
    missingId: {
      id = R.id.anchor;
      // findChildViewById returns null when no view below rootView carries the id, which is what
      // each check tests.
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.artist_text;
      BaselineGridTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.author_text;
      BaselineGridTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Optional lookup, so no break follows, and the next step overwrites id before any throw
      // could read it.
      id = R.id.content_container;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.gradient_bottom;
      RetroShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.header_container;
      NestedScrollView firstScrollView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.footer_container;
      NestedScrollView secondScrollView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.included_panel;
      View includedView = ViewBindings.findChildViewById(rootView, id);
      if (includedView == null) {
        break missingId;
      }
      // If a view is missing inside the included layout, PlaylistDetailBinding throws its own
      // exception here, naming that inner id rather than one from this layout.
      PlaylistDetailBinding includedPanel = PlaylistDetailBinding.bind(includedView);

      id = R.id.image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.widget_grid;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      return new AlbumDetailBinding(rootView, cardView, titleText, subtitleText, appBarLayout,
          coverImage, firstScrollView, secondScrollView, includedPanel, iconImage, toolbar,
          contentFrame);
    }
    // getResourceName gives the full package:type/name form for the message, and it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
