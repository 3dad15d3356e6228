/*
 * Binds a tag editing form rooted in a CoordinatorLayout: ten text input layouts with ten edit
 * texts, an app bar, a scroll view, an image, a divider, a progress bar, a button and a toolbar.
 * bind checks twenty-five required children in three nested groups and makes one optional lookup
 * between the first and second groups and one between the second and third. The two optional
 * results may be null. inflate creates the layout and calls bind, and the single-argument overload
 * inflates with no parent.
 */
package app.ui.binding;

import com.easy.app.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class TagEditorBinding
implements ViewBinding {
    public final MaterialButton button;
    /**
     * May be null: bind fetches it without a null check between the first and second required
     * groups.
     */
    public final AppBarLayout appBar;
    public final View divider;
    public final ProgressBar progressBar;
    public final TextInputEditText text;
    /**
     * The numbered fields start at 1 after an unnumbered first one, so text1 holds the second edit
     * text bind found, not the first.
     */
    public final TextInputEditText text1;
    public final TextInputEditText text2;
    public final TextInputEditText text3;
    public final TextInputEditText text4;
    public final TextInputEditText text5;
    public final TextInputEditText text6;
    public final TextInputEditText text7;
    public final TextInputEditText text8;
    public final TextInputEditText text9;
    public final TextInputLayout textInputLayout;
    /**
     * Like the text fields, the layout fields run textInputLayout, textInputLayout1 up to
     * textInputLayout9, ten in all.
     */
    public final TextInputLayout textInputLayout1;
    public final TextInputLayout textInputLayout2;
    public final TextInputLayout textInputLayout3;
    public final TextInputLayout textInputLayout4;
    public final TextInputLayout textInputLayout5;
    public final TextInputLayout textInputLayout6;
    public final TextInputLayout textInputLayout7;
    public final TextInputLayout textInputLayout8;
    public final TextInputLayout textInputLayout9;
    /**
     * May be null, fetched without a check between the second and third required groups.
     */
    public final NestedScrollView scrollView;
    public final AppCompatImageView imageView;
    public final CoordinatorLayout rootLayout;
    public final MaterialToolbar toolbar;

    /**
     * Parameter suffixes are one higher than the field suffixes they fill: textInputLayout2 goes
     * to textInputLayout1, textInputEditText2 to text1, and so on up to textInputLayout10 and
     * textInputEditText10 going to textInputLayout9 and text9. Layout and edit text parameters are
     * interleaved with the other views in the order bind finds them, so any reordering must change
     * the call in bind as well.
     */
    public TagEditorBinding(CoordinatorLayout coordinatorLayout, TextInputLayout textInputLayout, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, TextInputLayout textInputLayout2, AppBarLayout appBarLayout, TextInputLayout textInputLayout3, TextInputEditText textInputEditText3, TextInputLayout textInputLayout4, NestedScrollView nestedScrollView, TextInputLayout textInputLayout5, TextInputEditText textInputEditText4, AppCompatImageView appCompatImageView, TextInputLayout textInputLayout6, TextInputEditText textInputEditText5, View view, TextInputLayout textInputLayout7, TextInputEditText textInputEditText6, ProgressBar progressBar, MaterialButton materialButton, TextInputEditText textInputEditText7, TextInputEditText textInputEditText8, TextInputLayout textInputLayout8, MaterialToolbar materialToolbar, TextInputLayout textInputLayout9, TextInputEditText textInputEditText9, TextInputLayout textInputLayout10, TextInputEditText textInputEditText10) {
        this.rootLayout = coordinatorLayout;
        this.textInputLayout = textInputLayout;
        this.text = textInputEditText;
        this.text1 = textInputEditText2;
        this.textInputLayout1 = textInputLayout2;
        this.appBar = appBarLayout;
        this.textInputLayout2 = textInputLayout3;
        this.text2 = textInputEditText3;
        this.textInputLayout3 = textInputLayout4;
        this.scrollView = nestedScrollView;
        this.textInputLayout4 = textInputLayout5;
        this.text3 = textInputEditText4;
        this.imageView = appCompatImageView;
        this.textInputLayout5 = textInputLayout6;
        this.text4 = textInputEditText5;
        this.divider = view;
        this.textInputLayout6 = textInputLayout7;
        this.text5 = textInputEditText6;
        this.progressBar = progressBar;
        this.button = materialButton;
        this.text6 = textInputEditText7;
        this.text7 = textInputEditText8;
        this.textInputLayout7 = textInputLayout8;
        this.toolbar = materialToolbar;
        this.textInputLayout8 = textInputLayout9;
        this.text8 = textInputEditText9;
        this.textInputLayout9 = textInputLayout10;
        this.text9 = textInputEditText10;
    }

    public static TagEditorBinding bind(View view) {
        TextInputEditText textInputEditText;
        TextInputEditText textInputEditText2;
        TextInputLayout textInputLayout2;
        TextInputLayout textInputLayout3;
        TextInputEditText textInputEditText3;
        TextInputLayout textInputLayout4;
        TextInputLayout textInputLayout5;
        TextInputEditText textInputEditText4;
        AppCompatImageView appCompatImageView;
        TextInputLayout textInputLayout6;
        TextInputEditText textInputEditText5;
        View divider;
        TextInputLayout textInputLayout7;
        TextInputEditText textInputEditText6;
        ProgressBar progressBar;
        MaterialButton materialButton;
        TextInputEditText textInputEditText7;
        TextInputEditText textInputEditText8;
        TextInputLayout textInputLayout8;
        MaterialToolbar materialToolbar;
        TextInputLayout textInputLayout9;
        TextInputEditText textInputEditText9;
        TextInputLayout textInputLayout10;
        TextInputEditText textInputEditText10;
        // The first group checks four children: a layout, two edit texts and a second layout. id
        // is overwritten before each lookup, so a missing second edit text, for example, leaves id
        // at 2131362106.
        int id = 2131362100;
        TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
        if (textInputLayout != null
                && (textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id = 2131362102)) != null
                && (textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(view, id = 2131362106)) != null
                && (textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, id = 2131362107)) != null) {
            // Optional view, not null-checked
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, 2131362131);
            // The second group checks three children. Because every assignment comes before its
            // lookup, failing here leaves id on the absent child, never on the app bar.
            if ((textInputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(view, id = 2131362149)) != null
                    && (textInputEditText3 = (TextInputEditText) ViewBindings.findChildViewById(view, id = 2131362153)) != null
                    && (textInputLayout4 = (TextInputLayout) ViewBindings.findChildViewById(view, id = 2131362396)) != null) {
                // Optional view, not null-checked
                NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, 2131362404);
                // The third group checks eighteen children in this order. When several are
                // missing, only the first in this chain is reported. A missing progress bar, for
                // example, gives id 2131363350, and nothing after it is looked up.
                if ((textInputLayout5 = (TextInputLayout) ViewBindings.findChildViewById(view, id = 2131362522)) != null
                        && (textInputEditText4 = (TextInputEditText) ViewBindings.findChildViewById(view, id = 2131362523)) != null
                        && (appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id = 2131362562)) != null
                        && (textInputLayout6 = (TextInputLayout) ViewBindings.findChildViewById(view, id = 2131362683)) != null
                        && (textInputEditText5 = (TextInputEditText) ViewBindings.findChildViewById(view, id = 2131362685)) != null
                        && (divider = ViewBindings.findChildViewById(view, id = 2131362771)) != null
                        && (textInputLayout7 = (TextInputLayout) ViewBindings.findChildViewById(view, id = 2131362902)) != null
                        && (textInputEditText6 = (TextInputEditText) ViewBindings.findChildViewById(view, id = 2131362903)) != null
                        && (progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id = 2131363350)) != null
                        && (materialButton = (MaterialButton) ViewBindings.findChildViewById(view, id = 2131363419)) != null
                        && (textInputEditText7 = (TextInputEditText) ViewBindings.findChildViewById(view, id = 2131363549)) != null
                        && (textInputEditText8 = (TextInputEditText) ViewBindings.findChildViewById(view, id = 2131363553)) != null
                        && (textInputLayout8 = (TextInputLayout) ViewBindings.findChildViewById(view, id = 2131363554)) != null
                        && (materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, id = R.id.toolbar)) != null
                        && (textInputLayout9 = (TextInputLayout) ViewBindings.findChildViewById(view, id = 2131363815)) != null
                        && (textInputEditText9 = (TextInputEditText) ViewBindings.findChildViewById(view, id = 2131363816)) != null
                        && (textInputLayout10 = (TextInputLayout) ViewBindings.findChildViewById(view, id = 2131364101)) != null
                        && (textInputEditText10 = (TextInputEditText) ViewBindings.findChildViewById(view, id = 2131364102)) != null) {
                    // Twenty-eight arguments in total: the root, twenty-five required views and
                    // the two optional ones, which may be null. The root is cast to
                    // CoordinatorLayout only at this point.
                    return new TagEditorBinding((CoordinatorLayout) view, textInputLayout, textInputEditText, textInputEditText2, textInputLayout2, appBarLayout, textInputLayout3, textInputEditText3, textInputLayout4, nestedScrollView, textInputLayout5, textInputEditText4, appCompatImageView, textInputLayout6, textInputEditText5, divider, textInputLayout7, textInputEditText6, progressBar, materialButton, textInputEditText7, textInputEditText8, textInputLayout8, materialToolbar, textInputLayout9, textInputEditText9, textInputLayout10, textInputEditText10);
                }
            }
        }
        // Any failure in the three groups falls through the nested ifs to here with id set by the
        // last assignment made.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static TagEditorBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, the root gets no layout params from a container and is never attached;
        // the caller must add it, for example as an activity's content view.
        return TagEditorBinding.inflate(layoutInflater, null, false);
    }

    public static TagEditorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToRoot false so that bind always receives the layout's own root
        // rather than the parent.
        View view = layoutInflater.inflate(2131558466, viewGroup, false);
        // A true flag with a null viewGroup would throw when adding; the single-argument overload
        // avoids this by always passing false.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return TagEditorBinding.bind(view);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootLayout;
    }
}
