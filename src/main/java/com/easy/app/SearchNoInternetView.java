package com.easy.app;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shown over the search results while the device has no network connection. A tap tells the
 * add-on listener and opens the system's network settings.
 */
public final class SearchNoInternetView extends FrameLayout {
    public RetryCallback addOn;
    public final TextView textView;
    public final ConnectivityObserver monitor;
    public final ConnectivityObserver.ConnectivityListener connectivityListener = new ConnectivityListener(this);

    public interface RetryCallback {
        void onRetry();
    }

    public SearchNoInternetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchNoInternetView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask, Object marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public SearchNoInternetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.textView = new TextView(context);
        this.textView.setText(R.string.no_connection);
        this.textView.setGravity(Gravity.CENTER);
        addView(this.textView, new FrameLayout.LayoutParams(-1, -1));
        // The layout editor has no app services, so no connectivity is watched there.
        this.monitor = isInEditMode() ? null : new NetworkConnectivityMonitor(
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE),
                AppContainer2.services.getTaskScheduler());
        setOnClickListener(new RetryClickListener(this));
    }

    public final void setAddOn(RetryCallback listener) {
        this.addOn = listener;
    }

    /**
     * VISIBLE while there is no connection, GONE otherwise.
     */
    public final void updateVisibility() {
        setVisibility(monitor == null || monitor.isConnected() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (monitor != null) {
            monitor.addListener(connectivityListener);
            updateVisibility();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (monitor != null) {
            monitor.removeListener(connectivityListener);
        }
        super.onDetachedFromWindow();
    }

    public static final class ConnectivityListener implements ConnectivityObserver.ConnectivityListener {
        public final SearchNoInternetView view;

        public ConnectivityListener(SearchNoInternetView view) {
            this.view = view;
        }

        @Override
        public void onConnectivityChanged() {
            view.updateVisibility();
        }
    }

    public static final class RetryClickListener implements View.OnClickListener {
        public final SearchNoInternetView view;

        public RetryClickListener(SearchNoInternetView view) {
            this.view = view;
        }

        @Override
        public final void onClick(View v) {
            if (view.addOn != null) {
                view.addOn.onRetry();
            }
            Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
        }
    }
}
