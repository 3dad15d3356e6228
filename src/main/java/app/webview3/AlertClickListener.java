/*
 * Shared, stateless click handler that passes the clicked view to
 * NoWebViewAlertView.openInstallPage; callers reuse INSTANCE.
 */
package app.webview3;

import android.view.View;

import com.common.views.NoWebViewAlertView;

public final class AlertClickListener implements View.OnClickListener {
    public static final AlertClickListener INSTANCE = new AlertClickListener();

    @Override
    public final void onClick(View view) {
        NoWebViewAlertView.openInstallPage(view);
    }
}
