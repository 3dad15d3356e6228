package app.webview3;

import android.view.View;

import com.common.views.NoWebViewAlertView;

/**
 * The retry button's listener of the no-WebView alert.
 */
public final class RetryClickListener implements View.OnClickListener {

    public final NoWebViewAlertView view;

    public RetryClickListener(NoWebViewAlertView view) {
        this.view = view;
    }

    @Override
    public void onClick(View it) {
        NoWebViewAlertView.ignoreClick(view, it);
    }
}
