package colors;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.ColorUtils;

/**
 * Colours for what a toolbar shows over its background.
 */
public final class ToolbarColors {

    private ToolbarColors() {
    }

    /**
     * Black icons on a light toolbar background, white ones on a dark or unknown background.
     */
    public static int getIconColor(Toolbar toolbar) {
        Drawable background = toolbar != null ? toolbar.getBackground() : null;
        if (background instanceof ColorDrawable
                && ColorUtils.calculateLuminance(((ColorDrawable) background).getColor()) > 0.5) {
            return Color.BLACK;
        }
        return Color.WHITE;
    }
}
