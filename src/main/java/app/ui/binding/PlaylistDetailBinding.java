/*
 * Binds a panel layout whose root is an InsetsConstraintLayout and exposes twelve required
 * children: eight text views, two recycler views and two buttons. AlbumDetailBinding builds this
 * binding for its included_panel, so a missing child here also fails that outer bind. bind checks
 * the ids in order and throws on the first absent one; otherwise it casts the root and builds the
 * binding.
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

public final class PlaylistDetailBinding implements ViewBinding {
  @NonNull
  private final InsetsConstraintLayout rootView;

  @NonNull
  public final MaterialTextView valueOne;

  @NonNull
  public final MaterialTextView valueTwo;

  @NonNull
  public final MaterialTextView labelFour;

  @NonNull
  public final MaterialTextView headerText;

  @NonNull
  public final RecyclerView listOne;

  @NonNull
  public final MaterialTextView listOneLabel;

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
  public final MaterialTextView footerText;

  /**
   * Thirteen positional arguments, eight of them MaterialTextView. bind passes them in this exact
   * order, and a swap between same-typed views would compile and put text in the wrong place.
   */
  public PlaylistDetailBinding(@NonNull InsetsConstraintLayout rootView,
      @NonNull MaterialTextView valueOne, @NonNull MaterialTextView valueTwo,
      @NonNull MaterialTextView labelFour, @NonNull MaterialTextView headerText,
      @NonNull RecyclerView listOne, @NonNull MaterialTextView listOneLabel,
      @NonNull MaterialButton primaryButton, @NonNull RecyclerView secondList,
      @NonNull MaterialTextView captionOne, @NonNull MaterialTextView captionTwo,
      @NonNull MaterialButton secondaryButton, @NonNull MaterialTextView footerText) {
    this.rootView = rootView;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.labelFour = labelFour;
    this.headerText = headerText;
    this.listOne = listOne;
    this.listOneLabel = listOneLabel;
    this.primaryButton = primaryButton;
    this.secondList = secondList;
    this.captionOne = captionOne;
    this.captionTwo = captionTwo;
    this.secondaryButton = secondaryButton;
    this.footerText = footerText;
  }

  /**
   * Returns the narrowed InsetsConstraintLayout type, which the cast in bind guarantees.
   */
  @Override
  @NonNull
  public InsetsConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistDetailBinding bind(@NonNull View rootView) {
    // Every required child must exist; otherwise the missing id is reported.
    int id;
    // A break lands at the throw with id still set to the missing child's id.
    missingId: {
      id = R.id.value_one;
      MaterialTextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = R.id.value_two;
      MaterialTextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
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

      id = R.id.list_one;
      RecyclerView listOne = ViewBindings.findChildViewById(rootView, id);
      if (listOne == null) {
        break missingId;
      }

      id = R.id.list_one_label;
      MaterialTextView listOneLabel = ViewBindings.findChildViewById(rootView, id);
      if (listOneLabel == null) {
        break missingId;
      }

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

      id = R.id.footer_text;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast requires the root view itself, not a child, to be an InsetsConstraintLayout. When
      // reached through AlbumDetailBinding, that root is the included_panel view.
      return new PlaylistDetailBinding((InsetsConstraintLayout) rootView, valueOne, valueTwo,
          labelFour, headerText, listOne, listOneLabel, primaryButton, secondList, captionOne,
          captionTwo, secondaryButton, footerText);
    }
    // Only a break reaches this line, so id holds the first required id that had no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
