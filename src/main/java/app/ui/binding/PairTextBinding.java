/*
 * Binds an already inflated FrameLayout by finding two required MaterialTextView children under
 * it; there is no inflate method here, so the caller supplies the view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class PairTextBinding implements ViewBinding {
    public final FrameLayout contentLayout;
    public final MaterialTextView primaryText;
    public final FrameLayout rootLayout;
    public final MaterialTextView secondaryText;

    public PairTextBinding(FrameLayout rootLayout, FrameLayout contentLayout, MaterialTextView primaryText, MaterialTextView secondaryText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    public static PairTextBinding bind(View rootView) {
        // This cast runs before any lookup, so a root that is not a FrameLayout fails with
        // ClassCastException, not with the missing-view message.
        FrameLayout content = (FrameLayout) rootView;
        // i tracks the ID being looked up, so the exception names the first text view not found.
        int i = 2131363323;
        MaterialTextView primaryText = (MaterialTextView) ViewBindings.findChildViewById(rootView, 2131363323);
        if (primaryText != null) {
            i = 2131363324;
            MaterialTextView secondaryText = (MaterialTextView) ViewBindings.findChildViewById(rootView, 2131363324);
            if (secondaryText != null) {
                // One FrameLayout fills both rootLayout and contentLayout, so the two fields refer
                // to the same view.
                return new PairTextBinding(content, content, primaryText, secondaryText);
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
