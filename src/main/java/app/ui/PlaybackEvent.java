package app.ui;

/**
 * What moved PlayerState2 to a new screen: a bottom bar tap, a pager swipe, or a return to the
 * default screen.
 */
public enum PlaybackEvent {
    BOTTOM_BAR,
    VIEW_PAGER,
    RETURN_TO_DEFAULT
}
