/*
 * The light ScreenConfig: passes light color resources and two true flags to the superclass.
 */
package app.ui;

import com.easy.app.R;

public final class LightThemeSource extends ScreenConfig {
    public LightThemeSource() {
        // The argument order must match the ScreenConfig constructor; swapping two ints still
        // compiles but mixes up the colors.
        super(R.color.light_window_background, R.color.light_status_bar, true, R.color.light_nav_bar, true, R.color.light_toolbar, R.color.light_text_primary, R.color.light_text_secondary, R.color.light_surface, R.color.light_value, R.color.light_inactive, R.color.light_icon, R.color.light_accent, R.color.light_placeholder, R.color.light_active, R.color.light_card);
    }
}
