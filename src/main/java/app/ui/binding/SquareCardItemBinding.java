package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import code.yance.app.musicplayer.R;
import code.yance.app.musicplayer.views.WidthFitSquareCardView;

import com.google.android.material.textview.MaterialTextView;

/**
 * A class that provides binding to a single {@link View} with no variations.
 * <p>
 * Use this class to access the view instance using {@link SquareCardItemBinding#getRoot()}.
 * <p>
 * To get an instance of this class, use {@link SquareCardItemBinding#inflate(LayoutInflater)} or
 * {@link SquareCardItemBinding#inflate(LayoutInflater, ViewGroup, boolean)}.
 */
public final class SquareCardItemBinding implements ViewBinding {
  /**
   * The root view instance.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The child view instance referenced by the view ID <code>cover_card</code>.
   */
  @NonNull
  public final WidthFitSquareCardView coverCard;

  /**
   * The child view instance referenced by the view ID <code>cover_image</code>.
   */
  @NonNull
  public final AppCompatImageView coverImage;

  /**
   * The child view instance referenced by the view ID <code>fragment_container_view</code>.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * The child view instance referenced by the view ID <code>item_title</code>.
   */
  @NonNull
  public final MaterialTextView titleText;

  /**
   * All four child views are required; bind throws before calling this if any is absent.
   */
  public SquareCardItemBinding(@NonNull LinearLayout rootLayout,
      @NonNull WidthFitSquareCardView coverCard, @NonNull AppCompatImageView coverImage,
      @NonNull FragmentContainerView fragmentContainer, @NonNull MaterialTextView titleText) {
    this.rootLayout = rootLayout;
    this.coverCard = coverCard;
    this.coverImage = coverImage;
    this.fragmentContainer = fragmentContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SquareCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquareCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates layout_list_with_header_item; the root is attached by hand below, and a null parent
    // with attachToParent true throws.
    View root = inflater.inflate(R.layout.layout_list_with_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareCardItemBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id kept for the error message.
    int id;
    // Each lookup stores its id first so the error names the first missing view.
    missingId: {
      id = R.id.cover_card;
      WidthFitSquareCardView coverCard = ViewBindings.findChildViewById(rootView, id);
      if (coverCard == null) {
        break missingId;
      }

      id = R.id.cover_image;
      AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      // The fragment container is required, so this item layout fails to bind without it.
      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.item_title;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new SquareCardItemBinding((LinearLayout) rootView, coverCard, coverImage,
          fragmentContainer, titleText);
    }
    // Only reached after a break, so id always holds one of the required ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
