package app.ui;

import com.easy.app.R;

public final class DefaultColorScheme extends ScreenConfig {
    /**
     * Arguments are positional and must follow ScreenConfig's constructor order. The status bar
     * colour appears twice, each time followed by false.
     */
    public DefaultColorScheme() {
        super(R.color.dark_window_background,
                R.color.dark_status_bar,
                false,
                R.color.dark_status_bar,
                false,
                R.color.dark_toolbar,
                R.color.dark_text_primary,
                R.color.dark_text_secondary,
                R.color.dark_surface,
                R.color.dark_value,
                R.color.dark_inactive,
                R.color.dark_icon,
                R.color.dark_accent,
                R.color.dark_placeholder,
                R.color.dark_active,
                R.color.dark_card);
    }
}
