/*
 * Holds typed references to the views of one album item whose root is a LinearLayout: a card, four
 * image views, a title text and a circular progress indicator. Callers get an instance only
 * through bind, which resolves each child by id under a root they have already inflated and throws
 * if any child is absent. getRoot then returns that same root so the item can be attached to a
 * parent or reused.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class AlbumItemBinding implements ViewBinding {
    public final MaterialCardView card;
    public final AppCompatImageView firstImage;
    public final AppCompatImageView fourthImage;
    public final CircularProgressIndicator progressIndicator;
    public final LinearLayout rootView;
    public final AppCompatImageView secondImage;
    public final AppCompatImageView thirdImage;
    public final MaterialTextView titleText;

    /**
     * Stores the views exactly as given, with no null checks. Only bind guarantees that each field
     * is non-null, so a direct caller must supply real views itself.
     */
    public AlbumItemBinding(LinearLayout rootView, AppCompatImageView firstImage, AppCompatImageView secondImage, AppCompatImageView thirdImage, MaterialCardView card, AppCompatImageView fourthImage, MaterialTextView titleText, CircularProgressIndicator progressIndicator) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.card = card;
        this.fourthImage = fourthImage;
        this.titleText = titleText;
        this.progressIndicator = progressIndicator;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Looks up the children in a fixed order and stops at the first one that is missing. Each cast
     * is unchecked, so a view that exists under an id but is of another class raises
     * ClassCastException instead of the missing-view error.
     */
    public static AlbumItemBinding bind(View rootView) {
        // i always holds the id of the lookup in progress. That lets the failure path name exactly
        // the view that was not found.
        int i = 2131361881;
        AppCompatImageView firstImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131361881);
        if (firstImage != null) {
            i = 2131361882;
            AppCompatImageView secondImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131361882);
            if (secondImage != null) {
                i = 2131362762;
                AppCompatImageView thirdImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131362762);
                if (thirdImage != null) {
                    i = 2131362777;
                    MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, 2131362777);
                    if (card != null) {
                        i = 2131363012;
                        AppCompatImageView fourthImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131363012);
                        if (fourthImage != null) {
                            i = 2131363013;
                            MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, 2131363013);
                            if (titleText != null) {
                                i = 2131363350;
                                CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, 2131363350);
                                if (progressIndicator != null) {
                                    // The root is cast to LinearLayout only after all seven
                                    // children are found. A root of another layout class fails
                                    // here with ClassCastException.
                                    return new AlbumItemBinding((LinearLayout) rootView, firstImage, secondImage, thirdImage, card, fourthImage, titleText, progressIndicator);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, with i still set to that lookup's id. If
        // the fourth image is absent, for example, i holds the id assigned just before that
        // lookup, and getResourceName turns it into its readable package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
