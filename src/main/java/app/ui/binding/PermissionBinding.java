/*
 * Inflates or binds a permission screen held in a ConstraintLayout: a warning text, three
 * permission items, a separator view and a grant button. inflate creates the tree from a layout
 * resource and passes it to bind. bind resolves all six children by id and throws, naming the
 * first one that is absent. The resulting fields are public and final, so callers wire listeners
 * and text onto them directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import code.yance.app.musicplayer.views.BaselineGridTextView;
import code.yance.app.musicplayer.views.PermissionItem;

import com.google.android.material.button.MaterialButton;

public final class PermissionBinding implements ViewBinding {
    public final MaterialButton grantButton;
    public final PermissionItem permission1;
    public final PermissionItem permission2;
    public final PermissionItem permission3;
    public final ConstraintLayout rootView;
    /**
     * Held as a plain View, so bind applies no cast to it and accepts a view of any class under
     * its id.
     */
    public final View topSeparator;
    public final BaselineGridTextView warning;

    public PermissionBinding(ConstraintLayout rootView, BaselineGridTextView warning, PermissionItem permission1, PermissionItem permission2, View topSeparator, MaterialButton grantButton, PermissionItem permission3) {
        this.rootView = rootView;
        this.warning = warning;
        this.permission1 = permission1;
        this.permission2 = permission2;
        this.topSeparator = topSeparator;
        this.grantButton = grantButton;
        this.permission3 = permission3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static PermissionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false as attachToRoot so that inflate returns the screen's root rather than parent.
     * Attaching is then explicit, and parent must be non-null when attachToParent is true.
     */
    public static PermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558453, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Tries each id in order and returns only when every child is present. i tracks the id under
     * test, so the error names the first missing view.
     */
    public static PermissionBinding bind(View rootView) {
        int i = 2131362135;
        BaselineGridTextView warning = (BaselineGridTextView) ViewBindings.findChildViewById(rootView, 2131362135);
        if (warning != null) {
            i = 2131362166;
            PermissionItem permission1 = (PermissionItem) ViewBindings.findChildViewById(rootView, 2131362166);
            if (permission1 != null) {
                i = 2131362228;
                PermissionItem permission2 = (PermissionItem) ViewBindings.findChildViewById(rootView, 2131362228);
                if (permission2 != null) {
                    i = 2131362526;
                    View topSeparator = ViewBindings.findChildViewById(rootView, 2131362526);
                    if (topSeparator != null) {
                        i = 2131362655;
                        MaterialButton grantButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131362655);
                        if (grantButton != null) {
                            i = 2131363602;
                            PermissionItem permission3 = (PermissionItem) ViewBindings.findChildViewById(rootView, 2131363602);
                            if (permission3 != null) {
                                // The root is cast to ConstraintLayout only after all six children
                                // are found. A root of another class fails here with
                                // ClassCastException.
                                return new PermissionBinding((ConstraintLayout) rootView, warning, permission1, permission2, topSeparator, grantButton, permission3);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. getResourceName turns the id left in i into a readable
        // resource name for the exception.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
