/*
 * Observer that, on each change, passes the new Boolean with the switch and its label to
 * BindingHelper.bindSwitch; other value types fail the cast.
 */
package app.media2;

import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import androidx.lifecycle.Observer;

public final class SwitchListener implements Observer {
    public final SwitchCompat switchView;
    public final TextView label;

    public SwitchListener(SwitchCompat switchCompat, TextView textView) {
        this.switchView = switchCompat;
        this.label = textView;
    }

    @Override
    public final void onChanged(Object obj) {
        BindingHelper.bindSwitch(this.switchView, this.label, (Boolean) obj);
    }
}
