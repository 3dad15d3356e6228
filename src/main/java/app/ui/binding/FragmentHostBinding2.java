/*
 * Binds an already inflated ConstraintLayout that hosts two fragment containers, a toolbar and
 * three text labels, exposing each one as a public final field. There is no inflate method, so the
 * caller creates the view tree and passes its root to bind. bind resolves all six children by id
 * and throws if any is missing, and getRoot returns that same root.
 */
package app.ui.binding;

import com.easy.app.R;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentHostBinding2 implements ViewBinding {
    public final MaterialTextView firstLabel;
    public final FragmentContainerView firstRouteContainer;
    public final MaterialToolbar materialToolbar;
    public final MaterialTextView secondLabel;
    public final FragmentContainerView secondRouteContainer;
    public final ConstraintLayout rootView;
    public final MaterialTextView thirdLabel;

    public FragmentHostBinding2(ConstraintLayout rootView, FragmentContainerView firstRouteContainer, FragmentContainerView secondRouteContainer, MaterialToolbar materialToolbar, MaterialTextView firstLabel, MaterialTextView secondLabel, MaterialTextView thirdLabel) {
        this.rootView = rootView;
        this.firstRouteContainer = firstRouteContainer;
        this.secondRouteContainer = secondRouteContainer;
        this.materialToolbar = materialToolbar;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookups run in a fixed order, and each one runs only if the previous one succeeded. i is
     * updated before every lookup, so the exception names the first absent child.
     */
    public static FragmentHostBinding2 bind(View rootView) {
        int i = 2131363292;
        FragmentContainerView firstRouteContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, 2131363292);
        if (firstRouteContainer != null) {
            i = 2131363307;
            FragmentContainerView secondRouteContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, 2131363307);
            if (secondRouteContainer != null) {
                i = 2131363318;
                MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, 2131363318);
                if (materialToolbar != null) {
                    i = 2131363552;
                    MaterialTextView firstLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, 2131363552);
                    if (firstLabel != null) {
                        i = 2131363655;
                        MaterialTextView secondLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, 2131363655);
                        if (secondLabel != null) {
                            // The last label is found through R.id.title_text. A layout with no
                            // view under that id fails here even after the five earlier lookups
                            // have succeeded.
                            i = R.id.title_text;
                            MaterialTextView thirdLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.title_text);
                            if (thirdLabel != null) {
                                // The root is cast to ConstraintLayout only at this point. Any
                                // other root class raises ClassCastException after all children
                                // are already found.
                                return new FragmentHostBinding2((ConstraintLayout) rootView, firstRouteContainer, secondRouteContainer, materialToolbar, firstLabel, secondLabel, thirdLabel);
                            }
                        }
                    }
                }
            }
        }
        // Only reached through a null lookup, with i left at that lookup's id, which
        // getResourceName converts into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
