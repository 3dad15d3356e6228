package ui;

import android.view.MenuItem;

import app.ui.TimerDialog;

import com.quavelio.musicplayer.MainActivity;

/**
 * The menu's sleep entry: opens the app's sleep timer.
 */
public final class SleepItemClickListener implements MenuItem.OnMenuItemClickListener {
    private final MainActivity activity;

    public SleepItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        new TimerDialog(activity).show();
        return true;
    }
}
