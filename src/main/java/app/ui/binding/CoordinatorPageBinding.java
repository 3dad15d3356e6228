/*
 * Inflates or binds a coordinator page and exposes its toolbar, two star images, a square card, a
 * content column, a button and three text views as public final fields. The inflate overloads
 * build the view tree from a layout resource and pass the root to bind. bind finds each child by
 * id under that root and throws, naming the first one that is absent. The root CoordinatorLayout
 * is stored twice, as rootView for getRoot and again as root.
 */
package app.ui.binding;

import com.easy.app.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import code.yance.app.musicplayer.views.WidthFitSquareCardView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class CoordinatorPageBinding implements ViewBinding {
    public final MaterialButton button;
    public final WidthFitSquareCardView card;
    public final LinearLayout content;
    public final AppCompatImageView darkStar;
    public final MaterialTextView emptyText;
    public final MaterialTextView footerText;
    public final MaterialToolbar materialToolbar;
    public final AppCompatImageView pinkStar;
    /**
     * Same object as rootView, because bind passes the cast root for both constructor arguments.
     */
    public final CoordinatorLayout root;
    public final CoordinatorLayout rootView;
    public final MaterialTextView topText;

    public CoordinatorPageBinding(CoordinatorLayout rootView, AppCompatImageView darkStar, MaterialTextView emptyText, CoordinatorLayout root, AppCompatImageView pinkStar, WidthFitSquareCardView card, LinearLayout content, MaterialButton button, MaterialTextView footerText, MaterialTextView topText, MaterialToolbar materialToolbar) {
        this.rootView = rootView;
        this.darkStar = darkStar;
        this.emptyText = emptyText;
        this.root = root;
        this.pinkStar = pinkStar;
        this.card = card;
        this.content = content;
        this.button = button;
        this.footerText = footerText;
        this.topText = topText;
        this.materialToolbar = materialToolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the new root gets no layout params from a container and is not
     * attached anywhere. The caller must add getRoot to a view hierarchy itself.
     */
    public static CoordinatorPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false as attachToRoot so that inflate returns the new root rather than parent, while
     * a given parent still supplies layout params. Attaching is then done by hand. When
     * attachToParent is true, parent must be non-null, or addView throws NullPointerException.
     */
    public static CoordinatorPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558465, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Tries the children in a fixed order and returns only when all of them are found. i records
     * the id being tried, so a null result names that first missing view and never a later one.
     */
    public static CoordinatorPageBinding bind(View rootView) {
        int i = 2131362133;
        AppCompatImageView darkStar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131362133);
        if (darkStar != null) {
            i = 2131362134;
            MaterialTextView emptyText = (MaterialTextView) ViewBindings.findChildViewById(rootView, 2131362134);
            if (emptyText != null) {
                // The root is not looked up by id; it is cast directly, after the first two
                // lookups succeed. A root that is not a CoordinatorLayout fails here with
                // ClassCastException before the remaining lookups run.
                CoordinatorLayout root = (CoordinatorLayout) rootView;
                i = 2131362762;
                AppCompatImageView pinkStar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131362762);
                if (pinkStar != null) {
                    i = 2131362772;
                    WidthFitSquareCardView card = (WidthFitSquareCardView) ViewBindings.findChildViewById(rootView, 2131362772);
                    if (card != null) {
                        i = 2131362909;
                        LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362909);
                        if (content != null) {
                            i = 2131363494;
                            MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131363494);
                            if (button != null) {
                                i = 2131363495;
                                MaterialTextView footerText = (MaterialTextView) ViewBindings.findChildViewById(rootView, 2131363495);
                                if (footerText != null) {
                                    i = 2131363496;
                                    MaterialTextView topText = (MaterialTextView) ViewBindings.findChildViewById(rootView, 2131363496);
                                    if (topText != null) {
                                        // The toolbar id comes from the generated R class, while
                                        // the earlier ids are literals. Both are passed the same
                                        // way to the lookup and to getResourceName.
                                        i = R.id.toolbar;
                                        MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                        if (materialToolbar != null) {
                                            // root appears twice in the argument list because it
                                            // fills both the rootView and root parameters.
                                            return new CoordinatorPageBinding(root, darkStar, emptyText, root, pinkStar, card, content, button, footerText, topText, materialToolbar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. i still names the id of that lookup, and
        // getResourceName turns it into a readable resource name for the exception.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
