package ui;

import android.view.View;

import com.evmevel.android.R;
import com.quavelio.data.items.DrawerItem;
import com.quavelio.musicplayer.MainActivity;

/**
 * The drawer's rate button: runs the same action as the drawer's Rate entry (action 3).
 */
public final class RateAppClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public RateAppClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DrawerItem rateItem = new DrawerItem(activity.getString(R.string.rate_app));
        rateItem.setActionId(3);
        activity.onMenuItemAction(rateItem, 0);
    }
}
