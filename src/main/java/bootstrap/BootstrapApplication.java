package bootstrap;

import android.app.Application;

/**
 * The application base that App builds on: a plain android.app.Application. App itself loads the
 * secondary code through Bootstrap.install in attachBaseContext.
 */
public class BootstrapApplication extends Application {
}
