package ads;

import com.easy.app.App;
import com.easy.app.R;

/**
 * App-wide values the ad and notification code share; appName is the app's display name.
 */
public final class AdConfig {
    public static final String appName = App.getApplication().getString(R.string.app_name);

    private AdConfig() {
    }
}
