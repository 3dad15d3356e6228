/*
 * Binds the main activity layout: a ConstraintLayout root holding two fragment containers, a
 * toolbar, a progress bar, a divider and four vertical text views, all of them required. Callers
 * pass in a view that is already inflated. bind looks up each child by id in a fixed order and
 * stops at the first one missing, raising a NullPointerException that names it. When all are
 * present, it builds the binding around the cast root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import code.yance.app.musicplayer.R;
import code.yance.app.musicplayer.views.VerticalTextView;

import com.google.android.material.appbar.MaterialToolbar;

public final class MainActivityBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final FragmentContainerView secondaryFragmentContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final VerticalTextView verticalFooter;

  @NonNull
  public final VerticalTextView verticalLabel;

  @NonNull
  public final VerticalTextView verticalSubtitle;

  @NonNull
  public final VerticalTextView verticalTitle;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Constructor order differs from field order. Four parameters are VerticalTextView, so bind must
   * pass footer, label, subtitle and title in exactly this sequence, or text lands in the wrong
   * view with no compile error.
   */
  public MainActivityBinding3(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull FragmentContainerView secondaryFragmentContainer,
      @NonNull VerticalTextView verticalFooter, @NonNull MaterialToolbar toolbar,
      @NonNull ProgressBar progressBar, @NonNull VerticalTextView verticalLabel,
      @NonNull VerticalTextView verticalSubtitle, @NonNull VerticalTextView verticalTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.fragmentContainer = fragmentContainer;
    this.secondaryFragmentContainer = secondaryFragmentContainer;
    this.verticalFooter = verticalFooter;
    this.toolbar = toolbar;
    this.progressBar = progressBar;
    this.verticalLabel = verticalLabel;
    this.verticalSubtitle = verticalSubtitle;
    this.verticalTitle = verticalTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding3 bind(@NonNull View rootView) {
    // Every required child must exist; otherwise the missing id is reported.
    int id;
    // Each break jumps past the return to the throw, leaving id set to the id just looked up.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.secondary_fragment_container;
      FragmentContainerView secondaryFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondaryFragmentContainer == null) {
        break missingId;
      }

      id = R.id.vertical_footer;
      VerticalTextView verticalFooter = ViewBindings.findChildViewById(rootView, id);
      if (verticalFooter == null) {
        break missingId;
      }

      // The toolbar is looked up by main_toolbar, so a layout that only has a view with id toolbar
      // fails at this step.
      id = R.id.main_toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.vertical_label;
      VerticalTextView verticalLabel = ViewBindings.findChildViewById(rootView, id);
      if (verticalLabel == null) {
        break missingId;
      }

      id = R.id.vertical_subtitle;
      VerticalTextView verticalSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (verticalSubtitle == null) {
        break missingId;
      }

      id = R.id.vertical_title;
      VerticalTextView verticalTitle = ViewBindings.findChildViewById(rootView, id);
      if (verticalTitle == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout and throws ClassCastException
      // otherwise, even though every child was found.
      return new MainActivityBinding3((ConstraintLayout) rootView, divider, fragmentContainer,
          secondaryFragmentContainer, verticalFooter, toolbar, progressBar, verticalLabel,
          verticalSubtitle, verticalTitle);
    }
    // Produces the qualified resource name, so the message reads "Missing required view with ID:"
    // followed by the package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
