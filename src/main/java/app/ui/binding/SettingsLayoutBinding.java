/*
 * Binds a settings screen whose root is a NestedScrollView, keeping eight SettingListItemView
 * rows, an action button, a card, a container layout, an icon, a divider and two text views.
 * inflate creates the view tree from a layout resource, optionally attaches it to a parent, and
 * then passes the root to bind. bind looks up every child below the root in a fixed order and
 * fails on the first absent one with a NullPointerException naming it. The root is stored twice,
 * as rootView and as scrollView.
 */
package app.ui.binding;

import com.easy.app.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import code.yance.app.musicplayer.views.SettingListItemView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class SettingsLayoutBinding implements ViewBinding {
  @NonNull
  public final androidx.core.widget.NestedScrollView rootView;

  @NonNull
  public final SettingListItemView firstItem;

  @NonNull
  public final SettingListItemView secondItem;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final AppCompatImageView iconView;

  /**
   * Typed as plain View, so any view with this ID is accepted without a cast failure.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final SettingListItemView thirdItem;

  @NonNull
  public final SettingListItemView fourthItem;

  @NonNull
  public final SettingListItemView fifthItem;

  @NonNull
  public final SettingListItemView sixthItem;

  @NonNull
  public final SettingListItemView seventhItem;

  @NonNull
  public final SettingListItemView eighthItem;

  /**
   * This is the same object as rootView, because bind fills it from the root cast.
   */
  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final MaterialTextView titleView;

  @NonNull
  public final MaterialTextView subtitleView;

  public SettingsLayoutBinding(@NonNull androidx.core.widget.NestedScrollView rootView,
      @NonNull SettingListItemView firstItem, @NonNull SettingListItemView secondItem,
      @NonNull MaterialButton actionButton, @NonNull MaterialCardView cardView,
      @NonNull LinearLayout containerLayout, @NonNull AppCompatImageView iconView,
      @NonNull View dividerView, @NonNull SettingListItemView thirdItem,
      @NonNull SettingListItemView fourthItem, @NonNull SettingListItemView fifthItem,
      @NonNull SettingListItemView sixthItem, @NonNull SettingListItemView seventhItem,
      @NonNull SettingListItemView eighthItem,
      @NonNull androidx.core.widget.NestedScrollView scrollView,
      @NonNull MaterialTextView titleView, @NonNull MaterialTextView subtitleView) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.actionButton = actionButton;
    this.cardView = cardView;
    this.containerLayout = containerLayout;
    this.iconView = iconView;
    this.dividerView = dividerView;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
    this.fifthItem = fifthItem;
    this.sixthItem = sixthItem;
    this.seventhItem = seventhItem;
    this.eighthItem = eighthItem;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public androidx.core.widget.NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true,
   * parent.addView is called on it directly.
   */
  @NonNull
  public static SettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for the root
    // from the parent, without attaching it yet. Attaching is then done below only when asked, so
    // bind always receives the inflated root itself.
    View root = inflater.inflate(2131558616, parent, false);
    if (attachToParent) {
      // addView appends the root as the parent's last child. It must happen before bind, since
      // bind only searches under the root and does not depend on the parent.
      parent.addView(root);
    }
    // Because bind throws when any child is missing, inflate either returns a complete binding or
    // propagates that NullPointerException. In the attached case, the root stays added to the
    // parent even when bind throws.
    return bind(root);
  }

  @NonNull
  public static SettingsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The sixteen lookups share one labeled block. Each one sets id before searching, so a break
    // always reports the first missing view. For example, if the card is absent, the two items and
    // the action button are already found, id holds the card's ID, and nothing after it is
    // searched.
    missingId: {
      id = 2131362162;
      SettingListItemView firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = 2131362201;
      SettingListItemView secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = 2131362274;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131362275;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131362400;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = 2131362515;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131362526;
      // findChildViewById returns null only when no view below the root has this ID. Any view
      // found here is accepted whatever its type.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131362681;
      SettingListItemView thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }

      id = 2131362775;
      SettingListItemView fourthItem = ViewBindings.findChildViewById(rootView, id);
      if (fourthItem == null) {
        break missingId;
      }

      id = 2131363185;
      SettingListItemView fifthItem = ViewBindings.findChildViewById(rootView, id);
      if (fifthItem == null) {
        break missingId;
      }

      id = 2131363194;
      SettingListItemView sixthItem = ViewBindings.findChildViewById(rootView, id);
      if (sixthItem == null) {
        break missingId;
      }

      id = 2131363230;
      SettingListItemView seventhItem = ViewBindings.findChildViewById(rootView, id);
      if (seventhItem == null) {
        break missingId;
      }

      id = 2131363256;
      SettingListItemView eighthItem = ViewBindings.findChildViewById(rootView, id);
      if (eighthItem == null) {
        break missingId;
      }

      // The root is cast after the thirteen lookups above but before the last two. A root that is
      // not a NestedScrollView throws ClassCastException even if a text view is also missing.
      androidx.core.widget.NestedScrollView scrollView = (androidx.core.widget.NestedScrollView) rootView;

      id = 2131363655;
      MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.title_text;
      // The view with this ID is stored as subtitleView. It must be a MaterialTextView, or the
      // assignment from the generic lookup throws ClassCastException.
      MaterialTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // The root is cast a second time for rootView. It is the same object as scrollView, so both
      // fields always refer to one view.
      return new SettingsLayoutBinding((androidx.core.widget.NestedScrollView) rootView, firstItem,
          secondItem, actionButton, cardView, containerLayout, iconView, dividerView, thirdItem,
          fourthItem, fifthItem, sixthItem, seventhItem, eighthItem, scrollView, titleView,
          subtitleView);
    }
    // Reached only through a break. The package:type/entry name of the failed ID is appended to
    // the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
