package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Has no inflate method. bind works on a layout inflated elsewhere.
 */
public final class FragmentHostBinding implements ViewBinding {
    public final FragmentContainerView firstFragmentContainer;
    public final FragmentContainerView secondFragmentContainer;
    public final FragmentContainerView thirdFragmentContainer;
    public final MaterialToolbar toolbar;
    public final FrameLayout rootLayout;

    public FragmentHostBinding(FrameLayout rootLayout, FragmentContainerView firstFragmentContainer, FragmentContainerView secondFragmentContainer, FragmentContainerView thirdFragmentContainer, MaterialToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.firstFragmentContainer = firstFragmentContainer;
        this.secondFragmentContainer = secondFragmentContainer;
        this.thirdFragmentContainer = thirdFragmentContainer;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * The root is cast to FrameLayout only when the binding is built, after all four lookups. A
     * missing child is therefore reported before a wrong root type.
     */
    public static FragmentHostBinding bind(View rootView) {
        // i is set before each lookup so the error names the first missing view. Later ids are not
        // checked.
        int i = 2131362417;
        FragmentContainerView firstFragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, 2131362417);
        if (firstFragmentContainer != null) {
            i = 2131363292;
            FragmentContainerView secondFragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, 2131363292);
            if (secondFragmentContainer != null) {
                i = 2131363307;
                FragmentContainerView thirdFragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, 2131363307);
                if (thirdFragmentContainer != null) {
                    i = 2131363318;
                    MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, 2131363318);
                    if (toolbar != null) {
                        return new FragmentHostBinding((FrameLayout) rootView, firstFragmentContainer, secondFragmentContainer, thirdFragmentContainer, toolbar);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
