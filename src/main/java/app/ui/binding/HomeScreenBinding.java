/*
 * Collects a divider, two fragment containers, a toolbar, a snowfall view and two optional layouts
 * from an already inflated view tree. bind checks the divider first. It then makes one optional
 * lookup before checking the remaining four required children in order. Each optional lookup uses
 * a literal id that is never stored in id, so the exception always names a required child.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.jetradarmobile.snowfall.SnowfallView;

public final class HomeScreenBinding
implements ViewBinding {
    /**
     * May be null, because bind stores it without a null check.
     */
    public final LinearLayout contentLayout;
    public final FragmentContainerView fragmentBottom;
    public final FragmentContainerView fragmentTop;
    /**
     * May be null for the same reason as contentLayout; both are looked up only after the child
     * before them was found.
     */
    public final FrameLayout fragmentTopBackground;
    public final View rootView;
    public final SnowfallView snowfallView;
    public final MaterialToolbar toolbar;
    public final View toolbarDivider;

    public HomeScreenBinding(View view, View dividerView, LinearLayout linearLayout, FragmentContainerView fragmentContainerView, FragmentContainerView fragmentContainerView2, MaterialToolbar materialToolbar, SnowfallView snowfallView, FrameLayout frameLayout) {
        this.rootView = view;
        this.toolbarDivider = dividerView;
        this.contentLayout = linearLayout;
        this.fragmentTop = fragmentContainerView;
        this.fragmentBottom = fragmentContainerView2;
        this.toolbar = materialToolbar;
        this.snowfallView = snowfallView;
        this.fragmentTopBackground = frameLayout;
    }

    public static HomeScreenBinding bind(View view) {
        FragmentContainerView fragmentContainerView;
        FragmentContainerView fragmentContainerView2;
        MaterialToolbar materialToolbar;
        SnowfallView snowfallView;
        int id = 2131362383;
        // The divider is the only child checked before the nested condition. If it is missing, id
        // still holds 2131362383 when the exception is built.
        View dividerView = ViewBindings.findChildViewById(view, id);
        if (dividerView != null) {
            // Optional view, not null-checked
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362411);
            // id is reassigned inside each test before the lookup. If the second container is
            // absent, for example, id is 2131363307 when control falls through to the throw.
            if ((fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, id = 2131363292)) != null
                    && (fragmentContainerView2 = (FragmentContainerView) ViewBindings.findChildViewById(view, id = 2131363307)) != null
                    && (materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, id = 2131363318)) != null
                    && (snowfallView = (SnowfallView) ViewBindings.findChildViewById(view, id = 2131363547)) != null) {
                // Optional view, not null-checked
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131363589);
                // Both optional views are passed as found, so either argument may be null.
                return new HomeScreenBinding(view, dividerView, linearLayout, fragmentContainerView, fragmentContainerView2, materialToolbar, snowfallView, frameLayout);
            }
        }
        // Reached when the divider or any of the four chained children is missing; only the first
        // missing one is reported.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
