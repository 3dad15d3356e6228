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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

/**
 * A class that provides binding to a single {@link View} with no variations.
 * <p>
 * Use this class to access the view instance using {@link CardGridToolbarBinding#getRoot()}.
 * <p>
 * To get an instance of this class, use {@link CardGridToolbarBinding#inflate(LayoutInflater)} or
 * {@link CardGridToolbarBinding#inflate(LayoutInflater, ViewGroup, boolean)}.
 */
public final class CardGridToolbarBinding implements ViewBinding {
  /**
   * The root view instance.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * The child view instance referenced by the view ID <code>app_bar</code>.
   */
  @NonNull
  public final AppBarLayout appBar;


  /**
   * The child view instance referenced by the view ID first_card.
   */
  @NonNull
  public final MaterialCardView firstCard;

  /**
   * The child view instance referenced by the view ID second_card.
   */
  @NonNull
  public final MaterialCardView secondCard;

  /**
   * The child view instance referenced by the view ID toolbar.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  public CardGridToolbarBinding(@NonNull CoordinatorLayout coordinator,
      @NonNull AppBarLayout appBar, @NonNull MaterialCardView firstCard,
      @NonNull MaterialCardView secondCard, @NonNull MaterialToolbar toolbar) {
    this.coordinator = coordinator;
    this.appBar = appBar;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return coordinator;
  }

  @NonNull
  public static CardGridToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardGridToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand afterwards so bind always receives the layout root; a null
    // parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_card_grid_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardGridToolbarBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id kept for the error message.
    int id;
    // Each lookup stores its id before searching so the error names the first missing view.
    missingId: {
      // Unlike some other layouts here, app_bar is required, so its absence throws.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.first_card;
      MaterialCardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.second_card;
      MaterialCardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root.
      return new CardGridToolbarBinding((CoordinatorLayout) rootView, appBar, firstCard, secondCard,
          toolbar);
    }
    // Converts the stored id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
