/*
 * Binds a MaterialCardView root and its one required text view. bind throws with the text view's
 * resource name if it is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class TextCardBinding
implements ViewBinding {
    public final MaterialCardView rootCard;
    public final AppCompatTextView textView;

    public TextCardBinding(MaterialCardView materialCardView, AppCompatTextView appCompatTextView) {
        this.rootCard = materialCardView;
        this.textView = appCompatTextView;
    }

    public static TextCardBinding bind(View view) {
        int id = 2131362095;
        // If this lookup returns null, id is still 2131362095, so the exception names the text
        // view.
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (appCompatTextView != null) {
            // The root is cast to MaterialCardView only after the text view is found.
            return new TextCardBinding((MaterialCardView) view, appCompatTextView);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public MaterialCardView getRoot() {
        return this.rootCard;
    }
}
