/*
 * Holds typed references to the views of one inflated layout: bind looks up a divider, two
 * fragment containers and a toolbar under a given root, in that fixed order, and packs them with
 * the root into an immutable instance. If any of these views is absent, the lookup stops and bind
 * throws a NullPointerException that names the missing ID, so a binding built by bind never has
 * null fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHostBinding implements ViewBinding {
    public final View rootView;

    public final View divider;

    public final FragmentContainerView primaryContainer;

    public final FragmentContainerView secondaryContainer;

    public final MaterialToolbar toolbar;

    public FragmentHostBinding(View rootView,
            View divider,
            FragmentContainerView primaryContainer,
            FragmentContainerView secondaryContainer,
            MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.divider = divider;
        this.primaryContainer = primaryContainer;
        this.secondaryContainer = secondaryContainer;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Before each lookup, bind assigns that view's ID to id, so when a lookup returns null and
     * control leaves the labeled block, id holds the ID that failed. For example, if the divider
     * is found but the primary container is not, id is still 2131363292 when the error message is
     * built.
     */
    public static FragmentHostBinding bind(View rootView) {
        int id;
        missingId: {
            id = 2131362383;
            View divider = ViewBindings.findChildViewById(rootView, 2131362383);
            if (divider == null) {
                break missingId;
            }
            id = 2131363292;
            FragmentContainerView primaryContainer = ViewBindings.findChildViewById(rootView, 2131363292);
            if (primaryContainer != null) {
                id = 2131363307;
                FragmentContainerView secondaryContainer = ViewBindings.findChildViewById(rootView, 2131363307);
                if (secondaryContainer != null) {
                    id = 2131363318;
                    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, 2131363318);
                    if (toolbar != null) {
                        return new FragmentHostBinding(rootView, divider, primaryContainer, secondaryContainer, toolbar);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName((int)id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
