/*
 * Click listener that forwards every view click, with its view, to BindingHelper for the held
 * ScreenViewModel.
 */
package app.media2;

import android.view.View;

public final class ClickDelegate implements View.OnClickListener {
    public final ScreenViewModel callback;

    public ClickDelegate(ScreenViewModel listener) {
        this.callback = listener;
    }

    @Override
    public final void onClick(View view) {
        BindingHelper.dispatchClick(this.callback, view);
    }
}
