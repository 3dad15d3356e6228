/*
 * Binds a list panel with an InsetsConstraintLayout root and thirteen required children: two
 * recycler views, eight text views and three buttons. ArtistDetailBinding builds one for its
 * included_song_list view, so a failure here also aborts that outer bind. Lookups run in a fixed
 * order, and the first absent child ends bind with an exception naming its id. When all are found,
 * the root is cast and every reference is stored.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import code.yance.app.musicplayer.R;
import com.calvetix.app.musicplayer.views.insets.InsetsConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class SongListBinding implements ViewBinding {
  @NonNull
  private final InsetsConstraintLayout rootView;

  @NonNull
  public final RecyclerView firstList;

  /**
   * Found by id author_text, while the other numbered labels use label_two to label_four.
   */
  @NonNull
  public final MaterialTextView labelOne;

  @NonNull
  public final MaterialTextView labelTwo;

  @NonNull
  public final MaterialTextView labelThree;

  @NonNull
  public final MaterialTextView labelFour;

  @NonNull
  public final MaterialTextView headerText;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final MaterialTextView captionOne;

  @NonNull
  public final MaterialTextView captionTwo;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final MaterialButton tertiaryButton;

  @NonNull
  public final MaterialTextView footerText;

  /**
   * Fourteen positional arguments, eight sharing one text view type and three sharing one button
   * type. bind must pass them in this order, or views are silently swapped.
   */
  public SongListBinding(@NonNull InsetsConstraintLayout rootView,
      @NonNull RecyclerView firstList, @NonNull MaterialTextView labelOne,
      @NonNull MaterialTextView labelTwo, @NonNull MaterialTextView labelThree,
      @NonNull MaterialTextView labelFour, @NonNull MaterialTextView headerText,
      @NonNull MaterialButton primaryButton, @NonNull RecyclerView secondList,
      @NonNull MaterialTextView captionOne, @NonNull MaterialTextView captionTwo,
      @NonNull MaterialButton secondaryButton, @NonNull MaterialButton tertiaryButton,
      @NonNull MaterialTextView footerText) {
    this.rootView = rootView;
    this.firstList = firstList;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.headerText = headerText;
    this.primaryButton = primaryButton;
    this.secondList = secondList;
    this.captionOne = captionOne;
    this.captionTwo = captionTwo;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public InsetsConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SongListBinding bind(@NonNull View rootView) {
    // Every required child must exist; otherwise the missing id is reported.
    int id;
    // Break target: leaving the block this way means a required child was missing, and id names
    // it.
    missingId: {
      id = R.id.first_list;
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      // author_text is also looked up by AlbumDetailBinding, but each lookup searches only below
      // its own rootView, so the two do not interfere.
      id = R.id.author_text;
      MaterialTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.label_two;
      MaterialTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.label_three;
      MaterialTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.label_four;
      MaterialTextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.header_text;
      MaterialTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // Several ids from here on also appear in PlaylistDetailBinding; each binding still resolves
      // them only within the root it is given.
      id = R.id.primary_button;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.second_list;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = R.id.caption_one;
      MaterialTextView captionOne = ViewBindings.findChildViewById(rootView, id);
      if (captionOne == null) {
        break missingId;
      }

      id = R.id.caption_two;
      MaterialTextView captionTwo = ViewBindings.findChildViewById(rootView, id);
      if (captionTwo == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.tertiary_button;
      MaterialButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = R.id.footer_text;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast needs the root itself to be an InsetsConstraintLayout. When called from
      // ArtistDetailBinding, that root is the included_song_list view.
      return new SongListBinding((InsetsConstraintLayout) rootView, firstList, labelOne, labelTwo,
          labelThree, labelFour, headerText, primaryButton, secondList, captionOne, captionTwo,
          secondaryButton, tertiaryButton, footerText);
    }
    // Reached only through a break. getResourceName turns id into its qualified name for the
    // message and throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
