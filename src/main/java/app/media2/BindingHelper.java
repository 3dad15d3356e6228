package app.media2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.LifecycleOwner;

/**
 * Binds a switch row to a ScreenViewModel: the switch follows the model's state, and a click on
 * the row flips that state.
 */
public final class BindingHelper {
    private BindingHelper() {
    }

    public static void bind(TextView label, SwitchCompat switchView, View row, ScreenViewModel viewModel, LifecycleOwner owner) {
        viewModel.getState().observe(owner, new SwitchListener(switchView, label));
        row.setOnClickListener(new ClickDelegate(viewModel));
    }

    /**
     * A null value leaves the switch off.
     */
    public static void bindSwitch(SwitchCompat switchView, TextView label, Boolean value) {
        switchView.setChecked(Boolean.TRUE.equals(value));
    }

    /**
     * A blocked model ignores the click.
     */
    public static void dispatchClick(ScreenViewModel viewModel, View view) {
        if (viewModel.isBlocked()) {
            return;
        }
        viewModel.ensureReady();
        viewModel.getState().setValue(!Boolean.TRUE.equals(viewModel.getState().getValue()));
    }
}
