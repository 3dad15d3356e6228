package tint;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Tints a toolbar's menu icons and its overflow and navigation icons in one colour.
 */
public final class MenuTinter {

    private MenuTinter() {
    }

    public static void apply(Context context, Toolbar toolbar, Menu menu, int color) {
        if (menu != null) {
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                Drawable icon = item.getIcon();
                if (icon != null) {
                    icon = DrawableCompat.wrap(icon.mutate());
                    DrawableCompat.setTint(icon, color);
                    item.setIcon(icon);
                }
            }
        }
        if (toolbar != null) {
            Drawable overflow = toolbar.getOverflowIcon();
            if (overflow != null) {
                overflow = DrawableCompat.wrap(overflow.mutate());
                DrawableCompat.setTint(overflow, color);
                toolbar.setOverflowIcon(overflow);
            }
            Drawable navigation = toolbar.getNavigationIcon();
            if (navigation != null) {
                navigation = DrawableCompat.wrap(navigation.mutate());
                DrawableCompat.setTint(navigation, color);
                toolbar.setNavigationIcon(navigation);
            }
        }
    }
}
