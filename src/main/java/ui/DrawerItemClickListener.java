package ui;

import com.quavelio.data.items.DrawerItem;
import com.quavelio.musicplayer.MainActivity;

/**
 * Runs the action of a tapped drawer entry on the drawer screen.
 */
public final class DrawerItemClickListener implements BaseActivity.DrawerAdapter.OnItemClickListener {
    private final MainActivity activity;

    public DrawerItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(DrawerItem item, int depth) {
        activity.onMenuItemAction(item, depth);
    }
}
