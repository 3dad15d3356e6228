/*
 * Gives typed, direct references to the views of the account edit screen so callers do not look
 * each one up by id. The inflate overloads build the layout from R.layout.activity_account_edit,
 * attach it to a parent only if asked, and pass the root to bind. bind finds each child by id in a
 * fixed order and hands them all to the constructor, which stores them in final fields. appBar and
 * progressBar may be absent and then stay null. Any other missing view makes bind throw instead of
 * returning a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import code.yance.app.musicplayer.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A class that provides binding to a single {@link View}.
 * <p>
 * Use this class to access the view instance using {@link AccountEditBinding#getRoot()}.
 * <p>
 * To get an instance of this class, use {@link AccountEditBinding#inflate(LayoutInflater)} or
 * {@link AccountEditBinding#inflate(LayoutInflater, ViewGroup, boolean)}.
 */
public final class AccountEditBinding implements ViewBinding {
  /**
   * The root view instance.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * The child view instance referenced by the view ID <code>title_wrapper</code>.
   */
  @NonNull
  public final TextInputLayout titleLayout;


  /**
   * Edit text found by id title_input, shown inside titleLayout; the subtitle, note and tag pairs
   * below follow the same input-inside-layout pattern.
   */
  @NonNull
  public final TextInputEditText titleInput;

  @NonNull
  public final TextInputEditText subtitleInput;

  @NonNull
  public final TextInputLayout subtitleLayout;

  /**
   * bind looks up app_bar without a null check, so a layout variant without it still binds and
   * this field is then null; check before use.
   */
  @Nullable
  public final AppBarLayout appBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final TextInputLayout noteLayout;

  @NonNull
  public final TextInputEditText noteInput;

  /**
   * Typed as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * Optional like appBar: a layout without the progressbar id leaves this null.
   */
  @Nullable
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextInputLayout tagLayout;

  @NonNull
  public final TextInputEditText tagInput;

  /**
   * Stores the views exactly as passed and checks nothing, so non-null guarantees for required
   * views come only from going through bind.
   */
  public AccountEditBinding(@NonNull CoordinatorLayout coordinator,
      @NonNull TextInputLayout titleLayout, @NonNull TextInputEditText titleInput,
      @NonNull TextInputEditText subtitleInput, @NonNull TextInputLayout subtitleLayout,
      @Nullable AppBarLayout appBar, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatImageView coverImage, @NonNull TextInputLayout noteLayout,
      @NonNull TextInputEditText noteInput, @NonNull View divider, @Nullable ProgressBar progressBar,
      @NonNull MaterialButton saveButton, @NonNull MaterialToolbar toolbar,
      @NonNull TextInputLayout tagLayout, @NonNull TextInputEditText tagInput) {
    this.coordinator = coordinator;
    this.titleLayout = titleLayout;
    this.titleInput = titleInput;
    this.subtitleInput = subtitleInput;
    this.subtitleLayout = subtitleLayout;
    this.appBar = appBar;
    this.scrollView = scrollView;
    this.coverImage = coverImage;
    this.noteLayout = noteLayout;
    this.noteInput = noteInput;
    this.divider = divider;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
    this.tagLayout = tagLayout;
    this.tagInput = tagInput;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Same object that bind cast from rootView, so the layout's root must be a CoordinatorLayout.
    return coordinator;
  }

  @NonNull
  public static AccountEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_account_edit, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountEditBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id kept for the error message.
    int id;
    // Example: if title_input, sub_title_input and the rest bind but note_input is missing, id
    // still holds R.id.note_input when control leaves the block, and that name goes into the
    // exception.
    missingId: {
      id = R.id.title_wrapper;
      TextInputLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_input;
      TextInputEditText titleInput = ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) {
        break missingId;
      }

      id = R.id.sub_title_input;
      TextInputEditText subtitleInput = ViewBindings.findChildViewById(rootView, id);
      if (subtitleInput == null) {
        break missingId;
      }

      id = R.id.sub_title_wrapper;
      TextInputLayout subtitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLayout == null) {
        break missingId;
      }

      // No id assignment or null check here, so a missing app_bar neither breaks out nor changes
      // which id would be reported.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.app_bar);

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.cover_img;
      AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.note_wrapper;
      TextInputLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteLayout == null) {
        break missingId;
      }

      id = R.id.note_input;
      TextInputEditText noteInput = ViewBindings.findChildViewById(rootView, id);
      if (noteInput == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Optional lookup like app_bar; a null result flows straight into the constructor.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressbar);

      id = R.id.save;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tag_wrapper;
      TextInputLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tag_input;
      TextInputEditText tagInput = ViewBindings.findChildViewById(rootView, id);
      if (tagInput == null) {
        break missingId;
      }

      // Only reached when every required lookup succeeded; the cast throws ClassCastException if
      // the root is not a CoordinatorLayout.
      return new AccountEditBinding((CoordinatorLayout) rootView, titleLayout, titleInput,
          subtitleInput, subtitleLayout, appBar, scrollView, coverImage, noteLayout, noteInput,
          divider, progressBar, saveButton, toolbar, tagLayout, tagInput);
    }
    // Converts the numeric id to its full resource name, package, type and entry, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
