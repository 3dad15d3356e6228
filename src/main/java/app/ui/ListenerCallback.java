package app.ui;

/**
 * The screen side of the splash presenter (app.feed2.ClickBinder); StoreSplashActivity's
 * ActivityListener is the one implementation. It declares no calls.
 */
public interface ListenerCallback {
}
