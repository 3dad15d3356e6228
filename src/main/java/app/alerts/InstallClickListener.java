package app.alerts;

import android.view.View;

import com.common.views.NoWebViewAlertView;

/**
 * Opens the WebView install page from the no-WebView alert.
 */
public final class InstallClickListener implements View.OnClickListener {

    public static final InstallClickListener INSTANCE = new InstallClickListener();

    @Override
    public void onClick(View v) {
        NoWebViewAlertView.openInstallPage(v);
    }
}
