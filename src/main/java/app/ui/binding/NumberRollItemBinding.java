/*
 * Inflates or binds an item layout whose root is a NumberRollView holding a label and a unit text.
 * inflate always inflates without attaching and adds the root to the parent itself when asked,
 * then hands the root to bind. bind finds the two text views and reuses the root as the roll
 * counter.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import code.yance.app.musicplayer.views.NumberRollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NumberRollItemBinding implements ViewBinding {
    public final NumberRollView rootView;

    public final TextView label;

    /**
     * Refers to the same object as rootView, because bind passes the cast root for both.
     */
    public final NumberRollView rollCounter;

    public final TextView unitText;

    public NumberRollItemBinding(NumberRollView rootView, TextView label,
            NumberRollView rollCounter, TextView unitText) {
        this.rootView = rootView;
        this.label = label;
        this.rollCounter = rollCounter;
        this.unitText = unitText;
    }

    @Override
    public NumberRollView getRoot() {
        return rootView;
    }

    public static NumberRollItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NumberRollItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, since addView is called on it. The
        // one-argument overload passes null and false, so it never reaches that call.
        View root = inflater.inflate(2131558833, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NumberRollItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = 2131362530;
            TextView label = ViewBindings.findChildViewById(rootView, 2131362530);
            if (label == null) {
                break missingId;
            }
            // The root view itself is the roll counter.
            NumberRollView rollCounter = (NumberRollView) rootView;
            TextView unitText = ViewBindings.findChildViewById(rootView, 2131363853);
            if (unitText != null) {
                return new NumberRollItemBinding(rollCounter, label, rollCounter, unitText);
            }
            id = 2131363853;
        }
        String missingId = rootView.getResources().getResourceName((int)id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
