/*
 * Inflates a layout's views straight into a parent the caller supplies, then finds five required
 * children under that parent and keeps them in final fields. inflate hands the parent itself to
 * bind, so the binding's root is the caller's ViewGroup, not a new view. bind checks one ID at a
 * time and stops at the first missing view, naming its resource in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconRowBinding implements ViewBinding {
    public final AppCompatImageView firstIcon;
    public final LinearLayout iconRow;
    public final TextView labelText;
    /**
     * When the binding comes from inflate, this is the parent passed in, so getRoot gives back the
     * caller's own container.
     */
    public final View rootView;
    public final AppCompatImageView secondIcon;
    public final AppCompatImageView thirdIcon;

    public IconRowBinding(View rootView, AppCompatImageView firstIcon, AppCompatImageView secondIcon, AppCompatImageView thirdIcon, LinearLayout iconRow, TextView labelText) {
        this.rootView = rootView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.iconRow = iconRow;
        this.labelText = labelText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    /**
     * A parent is required because the two-argument inflate attaches the new views to it and bind
     * then reads them back from it; a null parent throws before anything is inflated.
     */
    public static IconRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(2131558837, parent);
        return bind(parent);
    }

    public static IconRowBinding bind(View rootView) {
        // i is set before each lookup, so it holds the failing ID when control reaches the throw;
        // for example, with both icons before it present and thirdIcon missing, i is 2131362751.
        int i = 2131362749;
        AppCompatImageView firstIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131362749);
        if (firstIcon != null) {
            i = 2131362750;
            AppCompatImageView secondIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131362750);
            if (secondIcon != null) {
                i = 2131362751;
                AppCompatImageView thirdIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131362751);
                if (thirdIcon != null) {
                    i = 2131363828;
                    LinearLayout iconRow = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363828);
                    if (iconRow != null) {
                        i = 2131363840;
                        TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, 2131363840);
                        if (labelText != null) {
                            return new IconRowBinding(rootView, firstIcon, secondIcon, thirdIcon, iconRow, labelText);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
