/*
 * Inflates or binds a form laid out in a LinearLayout: a text input layout with its edit text,
 * four checkboxes, an explanation text, and OK and cancel buttons. inflate builds the tree from a
 * layout resource and hands the root to bind. bind resolves each child by id in a fixed order and
 * throws on the first one that is absent. Callers then read the fields directly and use getRoot to
 * place the form.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class LoginFormBinding implements ViewBinding {
    public final MaterialButton cancelButton;
    public final MaterialCheckBox checkbox1;
    public final MaterialCheckBox checkbox2;
    public final MaterialCheckBox checkbox3;
    public final MaterialCheckBox checkbox4;
    /**
     * The editable field itself. editText2 holds the TextInputLayout found under the next id, so
     * the two are distinct views of different classes.
     */
    public final TextInputEditText editText;
    public final TextInputLayout editText2;
    public final MaterialTextView explanation;
    public final MaterialButton okButton;
    public final LinearLayout rootView;

    public LoginFormBinding(LinearLayout rootView, TextInputEditText editText, TextInputLayout editText2, MaterialButton okButton, MaterialCheckBox checkbox1, MaterialCheckBox checkbox2, MaterialCheckBox checkbox3, MaterialCheckBox checkbox4, MaterialTextView explanation, MaterialButton cancelButton) {
        this.rootView = rootView;
        this.editText = editText;
        this.editText2 = editText2;
        this.okButton = okButton;
        this.checkbox1 = checkbox1;
        this.checkbox2 = checkbox2;
        this.checkbox3 = checkbox3;
        this.checkbox4 = checkbox4;
        this.explanation = explanation;
        this.cancelButton = cancelButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent and without attaching. The returned root has no container layout
     * params until the caller adds it somewhere.
     */
    public static LoginFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false as attachToRoot so that inflate returns the form's own root rather than parent,
     * while a given parent still provides layout params. The manual addView needs a non-null
     * parent whenever attachToParent is true.
     */
    public static LoginFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558462, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds the nine children in a fixed order, each lookup guarded by the previous one. If the
     * third checkbox is absent, for example, i holds the id set just before that lookup, and the
     * exception reports that view alone.
     */
    public static LoginFormBinding bind(View rootView) {
        int i = 2131362197;
        TextInputEditText editText = (TextInputEditText) ViewBindings.findChildViewById(rootView, 2131362197);
        if (editText != null) {
            i = 2131362198;
            TextInputLayout editText2 = (TextInputLayout) ViewBindings.findChildViewById(rootView, 2131362198);
            if (editText2 != null) {
                i = 2131362284;
                MaterialButton okButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131362284);
                if (okButton != null) {
                    i = 2131362343;
                    MaterialCheckBox checkbox1 = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, 2131362343);
                    if (checkbox1 != null) {
                        i = 2131362344;
                        MaterialCheckBox checkbox2 = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, 2131362344);
                        if (checkbox2 != null) {
                            i = 2131362345;
                            MaterialCheckBox checkbox3 = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, 2131362345);
                            if (checkbox3 != null) {
                                i = 2131362346;
                                MaterialCheckBox checkbox4 = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, 2131362346);
                                if (checkbox4 != null) {
                                    i = 2131362921;
                                    MaterialTextView explanation = (MaterialTextView) ViewBindings.findChildViewById(rootView, 2131362921);
                                    if (explanation != null) {
                                        i = 2131363388;
                                        MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131363388);
                                        if (cancelButton != null) {
                                            // The root is cast to LinearLayout last, so a root of
                                            // another class fails with ClassCastException only
                                            // after every child has been found.
                                            return new LoginFormBinding((LinearLayout) rootView, editText, editText2, okButton, checkbox1, checkbox2, checkbox3, checkbox4, explanation, cancelButton);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the id still held in i into a readable resource name, so the
        // message points at the missing view.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
