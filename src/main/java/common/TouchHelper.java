package common;

import android.view.View;

import app.ui.RippleDrawables;

/**
 * Gives a clickable view the theme's ripple as its pressed feedback.
 */
public final class TouchHelper {
    public static final TouchHelper INSTANCE = new TouchHelper();

    private TouchHelper() {
    }

    public final void applyTouchEffect(View view) {
        view.setBackground(RippleDrawables.create(view.getContext()));
    }
}
