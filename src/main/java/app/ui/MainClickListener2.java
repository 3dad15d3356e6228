/*
 * A click listener that forwards every click to MainActivity.onViewClicked, so one activity method
 * handles clicks from many views.
 */
package app.ui;

import android.view.View;

import com.easy.app.MainActivity;

public final class MainClickListener2 implements View.OnClickListener {
    public final MainActivity activity;

    public MainClickListener2(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.onViewClicked(view);
    }
}
