package app.ui;

public final class DefaultColorScheme extends ScreenConfig {
    public DefaultColorScheme() {
        super(2131099851,
                2131099838,
                false,
                2131099838,
                false,
                2131099847,
                2131099842,
                2131099844,
                2131099840,
                2131099849,
                2131099834,
                2131099832,
                2131099827,
                2131099836,
                2131099829,
                2131099830);
    }
}
