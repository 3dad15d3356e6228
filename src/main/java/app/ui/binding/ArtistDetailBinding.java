/*
 * Turns the children of an artist-detail layout into typed fields and fails fast on missing ones,
 * with a SongListBinding for the included list area. The app bar and both scroll views may be
 * absent and are then null. Every other lookup must succeed, or bind throws naming the first
 * missing id. The included_song_list view is bound before the remaining required views are
 * checked, so a fault inside it surfaces ahead of the later lookups.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

public final class ArtistDetailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * Null when no content_container view exists; bind does not treat that as an error.
   */
  @Nullable
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BaselineGridTextView subtitleText;

  @NonNull
  public final BaselineGridTextView titleText;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Found by id header_container and may be null, like secondScrollView.
   */
  @Nullable
  public final NestedScrollView firstScrollView;

  @Nullable
  public final NestedScrollView secondScrollView;

  /**
   * Binding of the included_song_list view, whose children SongListBinding.bind has already
   * validated.
   */
  @NonNull
  public final SongListBinding includedPanel;

  /**
   * Parameter order differs from field order and from AlbumDetailBinding's. bind passes the
   * arguments in exactly this order, and titleText and subtitleText share a type, so a swap would
   * compile unnoticed.
   */
  public ArtistDetailBinding(@NonNull View rootView, @Nullable AppBarLayout appBarLayout,
      @NonNull MaterialCardView cardView, @NonNull BaselineGridTextView titleText,
      @Nullable NestedScrollView firstScrollView, @Nullable NestedScrollView secondScrollView,
      @NonNull SongListBinding includedPanel, @NonNull AppCompatImageView iconImage,
      @NonNull BaselineGridTextView subtitleText, @NonNull MaterialToolbar toolbar,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cardView = cardView;
    this.titleText = titleText;
    this.firstScrollView = firstScrollView;
    this.secondScrollView = secondScrollView;
    this.includedPanel = includedPanel;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistDetailBinding bind(@NonNull View rootView) {
    // Required children must exist; the app bar and scroll views are optional.
    int id;
    // A break leaves the block with id naming the missing view; reaching the return means every
    // required child was found.
    missingId: {
      // Optional, so a null result is kept rather than reported.
      id = R.id.content_container;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.card;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardText;
      BaselineGridTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.header_container;
      NestedScrollView firstScrollView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.footer_container;
      NestedScrollView secondScrollView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.included_song_list;
      View includedView = ViewBindings.findChildViewById(rootView, id);
      if (includedView == null) {
        break missingId;
      }
      // Throws from inside SongListBinding when one of its own required children is missing,
      // before image, vertical_subtitle, toolbar and widget_grid are looked up at all.
      SongListBinding includedPanel = SongListBinding.bind(includedView);

      id = R.id.image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.vertical_subtitle;
      BaselineGridTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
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

      return new ArtistDetailBinding(rootView, appBarLayout, cardView, titleText, firstScrollView,
          secondScrollView, includedPanel, iconImage, subtitleText, toolbar, contentFrame);
    }
    // Only reached through a break, so id is the id of the first required view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
