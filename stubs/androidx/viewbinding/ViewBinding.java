package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for androidx.databinding:viewbinding, which the registry here does not serve: a generated
 * binding class hands out the root view of the layout it was inflated from.
 */
public interface ViewBinding {
    View getRoot();
}
