/*
 * Collects two fragment containers, a toolbar, two text views and a linear layout from an already
 * inflated view tree. bind requires five of these children and treats the linear layout as
 * optional. The root is kept as a plain View and is never cast, so any root type is accepted.
 */
package app.ui.binding;

import com.easy.app.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public final class DualPaneBinding
implements ViewBinding {
    /**
     * May be null: bind looks it up without a null check, so callers must test it before use.
     */
    public final LinearLayout contentLayout;
    public final FragmentContainerView fragmentBottom;
    public final FragmentContainerView fragmentTop;
    public final View rootView;
    /**
     * Receives the view found with R.id.title_text, while titleText receives the one found with
     * 2131363655.
     */
    public final MaterialTextView subtitleText;
    public final MaterialToolbar toolbar;
    public final MaterialTextView titleText;

    public DualPaneBinding(View view, FragmentContainerView fragmentContainerView, FragmentContainerView fragmentContainerView2, MaterialToolbar materialToolbar, MaterialTextView materialTextView, MaterialTextView materialTextView2, LinearLayout linearLayout) {
        this.rootView = view;
        this.fragmentTop = fragmentContainerView;
        this.fragmentBottom = fragmentContainerView2;
        this.toolbar = materialToolbar;
        this.titleText = materialTextView;
        this.subtitleText = materialTextView2;
        this.contentLayout = linearLayout;
    }

    public static DualPaneBinding bind(View view) {
        FragmentContainerView fragmentContainerView2;
        MaterialToolbar materialToolbar;
        MaterialTextView materialTextView;
        MaterialTextView materialTextView2;
        // Within the chained && below, id is set before each lookup, and evaluation stops at the
        // first null. If the toolbar lookup returns null, for example, id was last set to
        // 2131363318 and the exception names that resource.
        int id = 2131363292;
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, id);
        if (fragmentContainerView != null
                && (fragmentContainerView2 = (FragmentContainerView) ViewBindings.findChildViewById(view, id = 2131363307)) != null
                && (materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, id = 2131363318)) != null
                && (materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id = 2131363655)) != null
                && (materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, id = R.id.title_text)) != null) {
            // Optional view, not null-checked
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363697);
            // Reached only when all five required children exist; linearLayout may still be null
            // here.
            return new DualPaneBinding(view, fragmentContainerView, fragmentContainerView2, materialToolbar, materialTextView, materialTextView2, linearLayout);
        }
        // getResourceName turns the numeric id into its full package:type/name form for the error
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
