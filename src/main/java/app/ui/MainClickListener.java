package app.ui;

import android.view.View;

import com.easy.app.MainActivity;

public final class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Passes every click, with its view, straight to the activity.
        activity.handleClick(view);
    }
}
