package ui;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.MenuItem;

import com.quavelio.musicplayer.MainActivity;

/**
 * The menu's settings entry: opens the app's page in the system settings.
 */
public final class SettingsItemClickListener implements MenuItem.OnMenuItemClickListener {
    private final MainActivity activity;

    public SettingsItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
        return true;
    }
}
