/*
 * Gives typed access to a layout rooted at a CoordinatorLayout that holds an app bar and toolbar,
 * a chip group and seven chips, a text input, image and title views, a progress bar, an
 * InsetsRecyclerView and an extended floating action button. bind looks up all seventeen children
 * one after another. It constructs the binding only if every lookup returns a view; otherwise it
 * throws with the resource name of the first missing one. Fields are assigned once in the
 * constructor, and getRoot returns the coordinator.
 */
package app.ui.binding;

import com.easy.app.R;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.calvetix.app.musicplayer.views.insets.InsetsRecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListSearchBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * The seven chips are separate fields in a fixed order, and bind searches them in that same
   * order using consecutive id values.
   */
  @NonNull
  public final Chip chipFirst;

  @NonNull
  public final Chip chipSecond;

  @NonNull
  public final Chip chipThird;

  @NonNull
  public final Chip chipFour;

  @NonNull
  public final Chip chipFive;

  @NonNull
  public final Chip chipSix;

  @NonNull
  public final Chip chipSeven;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final ExtendedFloatingActionButton scrollAction;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final InsetsRecyclerView recyclerView;

  /**
   * The ChipGroup is looked up on its own, apart from the chips. bind does not check that the
   * chips sit inside it, only that each id resolves somewhere under the root.
   */
  @NonNull
  public final ChipGroup topChips;

  @NonNull
  public final TextInputEditText userQuery;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatImageView trailingImageView;

  public ListSearchBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Chip chipFirst, @NonNull Chip chipSecond, @NonNull Chip chipThird,
      @NonNull Chip chipFour, @NonNull Chip chipFive, @NonNull Chip chipSix,
      @NonNull Chip chipSeven, @NonNull AppCompatImageView imageView,
      @NonNull MaterialTextView titleText, @NonNull ExtendedFloatingActionButton scrollAction,
      @NonNull ProgressBar progressBar, @NonNull InsetsRecyclerView recyclerView,
      @NonNull ChipGroup topChips, @NonNull TextInputEditText userQuery,
      @NonNull MaterialToolbar toolbar, @NonNull AppCompatImageView trailingImageView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.chipFirst = chipFirst;
    this.chipSecond = chipSecond;
    this.chipThird = chipThird;
    this.chipFour = chipFour;
    this.chipFive = chipFive;
    this.chipSix = chipSix;
    this.chipSeven = chipSeven;
    this.imageView = imageView;
    this.titleText = titleText;
    this.scrollAction = scrollAction;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.topChips = topChips;
    this.userQuery = userQuery;
    this.toolbar = toolbar;
    this.trailingImageView = trailingImageView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSearchBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The lookups follow the field declaration order, and each failed check breaks out before any
    // later search runs. For example, a layout missing both the progress bar and the toolbar
    // reports only the progress bar, because its check comes first.
    missingId: {
      id = 2131362131;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131362349;
      Chip chipFirst = ViewBindings.findChildViewById(rootView, id);
      if (chipFirst == null) {
        break missingId;
      }

      id = 2131362350;
      Chip chipSecond = ViewBindings.findChildViewById(rootView, id);
      if (chipSecond == null) {
        break missingId;
      }

      id = 2131362351;
      Chip chipThird = ViewBindings.findChildViewById(rootView, id);
      if (chipThird == null) {
        break missingId;
      }

      id = 2131362352;
      Chip chipFour = ViewBindings.findChildViewById(rootView, id);
      if (chipFour == null) {
        break missingId;
      }

      id = 2131362353;
      Chip chipFive = ViewBindings.findChildViewById(rootView, id);
      if (chipFive == null) {
        break missingId;
      }

      id = 2131362354;
      Chip chipSix = ViewBindings.findChildViewById(rootView, id);
      if (chipSix == null) {
        break missingId;
      }

      id = 2131362355;
      Chip chipSeven = ViewBindings.findChildViewById(rootView, id);
      if (chipSeven == null) {
        break missingId;
      }

      id = 2131362362;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362567;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362856;
      ExtendedFloatingActionButton scrollAction = ViewBindings.findChildViewById(rootView, id);
      if (scrollAction == null) {
        break missingId;
      }

      id = 2131363352;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131363373;
      InsetsRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363439;
      ChipGroup topChips = ViewBindings.findChildViewById(rootView, id);
      if (topChips == null) {
        break missingId;
      }

      id = 2131363440;
      TextInputEditText userQuery = ViewBindings.findChildViewById(rootView, id);
      if (userQuery == null) {
        break missingId;
      }

      // The toolbar id comes from the R.id constant instead of a literal, but it still passes
      // through id, so a missing toolbar is named in the exception.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131364065;
      AppCompatImageView trailingImageView = ViewBindings.findChildViewById(rootView, id);
      if (trailingImageView == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout runs only after all seventeen children are found; a root of
      // another type throws ClassCastException here.
      return new ListSearchBinding((CoordinatorLayout) rootView, appBar, chipFirst, chipSecond,
          chipThird, chipFour, chipFive, chipSix, chipSeven, imageView, titleText, scrollAction,
          progressBar, recyclerView, topChips, userQuery, toolbar, trailingImageView);
    }
    // id still holds the value set just before the failing lookup, and getResourceName converts it
    // to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
