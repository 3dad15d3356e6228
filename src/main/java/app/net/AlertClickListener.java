/*
 * Passes every click on to NoWebViewAlertView.ignoreClick, together with the alert view given at
 * construction and the view that was clicked.
 */
package app.net;

import android.view.View;

import com.common.views.NoWebViewAlertView;

public final class AlertClickListener implements View.OnClickListener {
    public final NoWebViewAlertView alertView;

    public AlertClickListener(NoWebViewAlertView alertView) {
        this.alertView = alertView;
    }

    @Override
    public final void onClick(View view) {
        NoWebViewAlertView.ignoreClick(this.alertView, view);
    }
}
