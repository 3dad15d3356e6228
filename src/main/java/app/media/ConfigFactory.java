/*
 * Builds an enabled LaunchConfig bound to the application context, and defines that config as a
 * plain holder for a callback, a context and an enabled flag.
 */
package app.media;

import android.content.Context;

import com.easy.app.MainActivity;

public class ConfigFactory {
    /**
     * The argument is not read; each call returns a new config whose callback is left null.
     */
    public LaunchConfig createConfig(Object launchConfig) {
        LaunchConfig conf = new LaunchConfig();
        conf.setEnabled(false);
        conf.setEnabled(true);
        // The context comes from a static field on MainActivity, so it is null if that field has
        // not been set before this call.
        conf.setContext(MainActivity.appContext);
        return conf;
    }

    public static class LaunchConfig {
        public Runnable callback;
        public Context context;
        public boolean enabled;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public Runnable getCallback() {
            return this.callback;
        }

        public Context getContext() {
            return this.context;
        }

        public boolean isEnabled() {
            return this.enabled;
        }

        public void setContext(Context context) {
            this.context = context;
        }
    }
}
