package app.media2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.LifecycleOwner;

/**
 * The argument order SingleFragmentAdt binds its switch row in: label, row, switch.
 */
public final class ContentBinder {
    private ContentBinder() {
    }

    public static void bind(TextView label, View row, SwitchCompat switchView, ScreenViewModel viewModel, LifecycleOwner owner) {
        BindingHelper.bind(label, switchView, row, viewModel, owner);
    }
}
