package app.ui;

public final class LightThemeSource extends ScreenConfig {
    /**
     * The arguments are resource ids plus two booleans in third and fifth place. Their order must
     * match ScreenConfig's constructor.
     */
    public LightThemeSource() {
        super(2131099954, 2131099948, true, 2131099946, true, 2131099952, 2131099950, 2131099951, 2131099949, 2131099953, 2131099945, 2131099944, 2131099941, 2131099947, 2131099942, 2131099943);
    }
}
