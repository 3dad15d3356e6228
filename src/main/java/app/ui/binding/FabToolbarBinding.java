package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import code.yance.app.musicplayer.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A class that provides binding to a single {@link View} with no variations.
 * <p>
 * Use this class to access the view instance using {@link FabToolbarBinding#getRoot()}.
 * <p>
 * To get an instance of this class, use {@link FabToolbarBinding#inflate(LayoutInflater)} or
 * {@link FabToolbarBinding#inflate(LayoutInflater, ViewGroup, boolean)}.
 */
public final class FabToolbarBinding implements ViewBinding {
  /**
   * The root view instance.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * The child view instance referenced by the view ID <code>toolbar_include</code>.
   */
  @NonNull
  public final TextCardBinding toolbarInclude;

  /**
   * The child view instance referenced by the view ID fab.
   */
  @NonNull
  public final FloatingActionButton fab;

  /**
   * The child view instance referenced by the view ID toolbar.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  public FabToolbarBinding(@NonNull CoordinatorLayout coordinator,
      @NonNull TextCardBinding toolbarInclude, @NonNull FloatingActionButton fab,
      @NonNull MaterialToolbar toolbar) {
    this.coordinator = coordinator;
    this.toolbarInclude = toolbarInclude;
    this.fab = fab;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return coordinator;
  }

  @NonNull
  public static FabToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FabToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached by hand below so the returned root is the layout's own view even when a parent is
    // given; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_fab_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabToolbarBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.toolbar_include;
      // Looked up as a plain View because the included layout gets its own binding built from it.
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // A failure inside the nested bind throws from there, naming the id missing within the
      // included layout instead of one in this layout.
      TextCardBinding binding_toolbarInclude = TextCardBinding.bind(toolbarInclude);

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout.
      return new FabToolbarBinding((CoordinatorLayout) rootView, binding_toolbarInclude, fab,
          toolbar);
    }
    // id names the first missing view of this layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
