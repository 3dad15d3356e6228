/*
 * Binds a theme picker layout to typed fields: a ConstraintLayout root, eight cards, eight image
 * views, a title, an AccentIcon and a subtitle. bind resolves all nineteen children in a fixed
 * order, every card before any icon and then the three remaining views. It returns the binding
 * only if each one exists. The first missing id ends the walk and is reported by name in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import code.yance.app.musicplayer.R;
import code.yance.app.musicplayer.views.AccentIcon;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ThemePickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * cardOne through cardEight come from card_one through card_eight; the numbering of each field
   * matches its id.
   */
  @NonNull
  public final MaterialCardView cardOne;

  @NonNull
  public final MaterialCardView cardTwo;

  @NonNull
  public final MaterialCardView cardThree;

  @NonNull
  public final MaterialCardView cardFour;

  @NonNull
  public final MaterialCardView cardFive;

  @NonNull
  public final MaterialCardView cardSix;

  @NonNull
  public final MaterialCardView cardSeven;

  @NonNull
  public final MaterialCardView cardEight;

  /**
   * iconOne through iconEight are the eight image views from icon_one through icon_eight, numbered
   * the same way as the cards.
   */
  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final AppCompatImageView iconFive;

  @NonNull
  public final AppCompatImageView iconSix;

  @NonNull
  public final AppCompatImageView iconSeven;

  @NonNull
  public final AppCompatImageView iconEight;

  @NonNull
  public final MaterialTextView titleView;

  /**
   * Uses the custom AccentIcon view type, so the accent_icon id must sit on that class in the
   * layout.
   */
  @NonNull
  public final AccentIcon accentIcon;

  @NonNull
  public final MaterialTextView subtitleView;

  /**
   * Stores the twenty views as given without checking any; bind is the path that ensures each
   * field is non-null.
   */
  public ThemePickerBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialCardView cardOne, @NonNull final MaterialCardView cardTwo,
      @NonNull final MaterialCardView cardThree, @NonNull final MaterialCardView cardFour,
      @NonNull final MaterialCardView cardFive, @NonNull final MaterialCardView cardSix,
      @NonNull final MaterialCardView cardSeven, @NonNull final MaterialCardView cardEight,
      @NonNull final AppCompatImageView iconOne, @NonNull final AppCompatImageView iconTwo,
      @NonNull final AppCompatImageView iconThree, @NonNull final AppCompatImageView iconFour,
      @NonNull final AppCompatImageView iconFive, @NonNull final AppCompatImageView iconSix,
      @NonNull final AppCompatImageView iconSeven, @NonNull final AppCompatImageView iconEight,
      @NonNull final MaterialTextView titleView, @NonNull final AccentIcon accentIcon,
      @NonNull final MaterialTextView subtitleView) {
    this.rootView = rootView;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.cardFour = cardFour;
    this.cardFive = cardFive;
    this.cardSix = cardSix;
    this.cardSeven = cardSeven;
    this.cardEight = cardEight;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.iconSeven = iconSeven;
    this.iconEight = iconEight;
    this.titleView = titleView;
    this.accentIcon = accentIcon;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as ConstraintLayout, narrowing the View type that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static ThemePickerBinding bind(@NonNull final View rootView) {
    // id keeps the id under test. Cards come before icons, so a layout missing both card_three and
    // icon_one reports card_three, and no lookup after the failing one runs.
    int id;
    missingId: {
      id = R.id.card_one;
      final MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.card_two;
      final MaterialCardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = R.id.card_three;
      final MaterialCardView cardThree = ViewBindings.findChildViewById(rootView, id);
      if (cardThree == null) {
        break missingId;
      }

      id = R.id.card_four;
      final MaterialCardView cardFour = ViewBindings.findChildViewById(rootView, id);
      if (cardFour == null) {
        break missingId;
      }

      id = R.id.card_five;
      final MaterialCardView cardFive = ViewBindings.findChildViewById(rootView, id);
      if (cardFive == null) {
        break missingId;
      }

      id = R.id.card_six;
      final MaterialCardView cardSix = ViewBindings.findChildViewById(rootView, id);
      if (cardSix == null) {
        break missingId;
      }

      id = R.id.card_seven;
      final MaterialCardView cardSeven = ViewBindings.findChildViewById(rootView, id);
      if (cardSeven == null) {
        break missingId;
      }

      id = R.id.card_eight;
      final MaterialCardView cardEight = ViewBindings.findChildViewById(rootView, id);
      if (cardEight == null) {
        break missingId;
      }

      // The icon lookups start only once all eight cards are found.
      id = R.id.icon_one;
      final AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.icon_two;
      final AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.icon_three;
      final AppCompatImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.icon_four;
      final AppCompatImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.icon_five;
      final AppCompatImageView iconFive = ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = R.id.icon_six;
      final AppCompatImageView iconSix = ViewBindings.findChildViewById(rootView, id);
      if (iconSix == null) {
        break missingId;
      }

      id = R.id.icon_seven;
      final AppCompatImageView iconSeven = ViewBindings.findChildViewById(rootView, id);
      if (iconSeven == null) {
        break missingId;
      }

      id = R.id.icon_eight;
      final AppCompatImageView iconEight = ViewBindings.findChildViewById(rootView, id);
      if (iconEight == null) {
        break missingId;
      }

      // titleView is read from picker_title_view. The title, accent icon and subtitle are checked
      // only after all sixteen cards and icons.
      id = R.id.picker_title_view;
      final MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.accent_icon;
      final AccentIcon accentIcon = ViewBindings.findChildViewById(rootView, id);
      if (accentIcon == null) {
        break missingId;
      }

      // subtitle_view is the last required id, so a missing subtitle is reported only after the
      // other eighteen children resolve.
      id = R.id.subtitle_view;
      final MaterialTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // Twenty arguments in constructor order. The cards share one type and the icons share
      // another, so swapping two of them compiles but binds the wrong view to a field.
      return new ThemePickerBinding((ConstraintLayout) rootView, cardOne, cardTwo, cardThree,
          cardFour, cardFive, cardSix, cardSeven, cardEight, iconOne, iconTwo, iconThree, iconFour,
          iconFive, iconSix, iconSeven, iconEight, titleView, accentIcon, subtitleView);
    }
    // Only reached through a break, so id here always names the first child that was not found.
    // Because of the fixed order, a layout with several gaps reports only one per call.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
