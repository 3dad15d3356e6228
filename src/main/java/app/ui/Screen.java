package app.ui;

/**
 * The pages of the main screen, as the bottom bar, the tab pager and PlayerState2 name them.
 * SHOFO is the shorts page; EXTRA is a page opened from the home feed that has no tab of its own.
 */
public enum Screen {
    HOME,
    SHOFO,
    DOWNLOAD,
    SUBSCRIPTION,
    SETTINGS,
    EXTRA
}
