/*
 * Overlay that switches between a loading page and a retry page and tracks which one is showing in
 * status: 1 means hidden, 2 loading, and 3 retry. showLoading inflates its page on first use,
 * shows it and posts timeoutRunnable on the main-looper handler after timeoutMillis; onTimeout
 * switches to the retry page. showRetry, reset and detaching from the window remove the pending
 * runnable. Clicks on the retry page are forwarded to onRetryClickListener.
 */
package com.common.helper.ext;

import app.media2.ProgressRunnable;
import app.media2.ProgressViewClickListener;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.JvmOverloads;

public final class ProgressView extends FrameLayout {
    public static final Companion Companion = new Companion(null);
    /**
     * Static, so all instances share it; 30 seconds gives 30000 ms.
     */
    public static long timeoutMillis = TimeUnit.SECONDS.toMillis(30L);
    public View retryLayout;
    public View.OnClickListener onRetryClickListener;
    public View loadingLayout;
    public Map viewCache = new LinkedHashMap<>();
    public int status = 1;
    /**
     * The same runnable instance is both posted and removed, so removeCallbacks finds the pending
     * post.
     */
    public Runnable timeoutRunnable = new ProgressRunnable(this);
    /**
     * Bound to the main looper, so the timeout runs on the UI thread.
     */
    public Handler timeoutHandler = new Handler(Looper.getMainLooper());

    @JvmOverloads
    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static final void performRetryClick(ProgressView progressView, View clicked) {
        // Does nothing when no retry listener has been set.
        View.OnClickListener listener = progressView.onRetryClickListener;
        if (listener != null) {
            listener.onClick(clicked);
        }
    }

    public static final void onTimeout(ProgressView progressView) {
        progressView.showRetry();
    }

    public final void showRetry() {
        // Does nothing if the retry page is already showing. The page is inflated without
        // attaching, added once, and given its click listener only on that first inflation.
        if (status != 3) {
            setVisibility(View.VISIBLE);
            if (retryLayout == null) {
                retryLayout = LayoutInflater.from(getContext()).inflate(R.layout.fileloader_retry_page, this, false);
                addView(retryLayout);
                if (retryLayout != null) {
                    retryLayout.setOnClickListener(new ProgressViewClickListener(this));
                }
            }
            if (retryLayout != null) {
                retryLayout.setVisibility(View.VISIBLE);
            }
            if (loadingLayout != null) {
                loadingLayout.setVisibility(View.GONE);
            }
            status = 3;
            // No timeout is left pending once the retry page is showing.
            cancelTimeout();
        }
    }

    public final void startTimeout() {
        // Each call posts another copy of the runnable, and showLoading calls this only when it
        // moves into the loading state.
        timeoutHandler.postDelayed(timeoutRunnable, timeoutMillis);
    }

    public final void cancelTimeout() {
        timeoutHandler.removeCallbacks(timeoutRunnable);
    }

    public final void reset() {
        // Hides the whole view and keeps both inflated layouts for reuse.
        setVisibility(View.GONE);
        status = 1;
        cancelTimeout();
    }

    @Override
    public void onDetachedFromWindow() {
        // Prevents the timeout from firing after the view has left the window.
        cancelTimeout();
        super.onDetachedFromWindow();
    }

    public final void showLoading() {
        // Does nothing if loading is already showing. Otherwise the progress indicator is set to
        // indeterminate and the retry page is hidden.
        if (status != 2) {
            setVisibility(View.VISIBLE);
            if (loadingLayout == null) {
                loadingLayout = LayoutInflater.from(getContext()).inflate(R.layout.fileloader_loading_page, this, false);
                addView(loadingLayout);
            }
            View view = loadingLayout;
            CircularProgress progress = view != null ? (CircularProgress) view.findViewById(R.id.progress) : null;
            if (progress != null) {
                progress.setIndeterminateMode(true);
            }
            View view2 = loadingLayout;
            if (view2 != null) {
                view2.setVisibility(View.VISIBLE);
            }
            View retry = retryLayout;
            if (retry != null) {
                retry.setVisibility(View.GONE);
            }
            status = 2;
            startTimeout();
        }
    }

    public final View getLoadingLayout() {
        return loadingLayout;
    }

    public final View.OnClickListener getOnRetryClickListener() {
        return onRetryClickListener;
    }

    public final View getRetryLayout() {
        return retryLayout;
    }

    public final int getStatus() {
        return status;
    }

    public final Handler getTimeoutHandler() {
        return timeoutHandler;
    }

    public final Runnable getTimeoutRunnable() {
        return timeoutRunnable;
    }

    public final void setLoadingLayout(View loadingLayout) {
        this.loadingLayout = loadingLayout;
    }

    public final void setOnRetryClickListener(View.OnClickListener onRetryClickListener) {
        this.onRetryClickListener = onRetryClickListener;
    }

    public final void setRetryLayout(View retryLayout) {
        this.retryLayout = retryLayout;
    }

    /**
     * Changes neither visibility nor the timeout. Setting 2 or 3 makes the matching showLoading or
     * showRetry call do nothing.
     */
    public final void setStatus(int status) {
        this.status = status;
    }

    /**
     * cancelTimeout removes the runnable from the current handler only, so the handler should be
     * swapped only when no timeout is pending.
     */
    public final void setTimeoutHandler(Handler timeoutHandler) {
        this.timeoutHandler = timeoutHandler;
    }

    public final void setTimeoutRunnable(Runnable timeoutRunnable) {
        this.timeoutRunnable = timeoutRunnable;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
