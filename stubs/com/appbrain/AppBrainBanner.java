package com.appbrain;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * Stand-in for the AppBrain SDK's banner view, which is not served here: it loads no ad. The view
 * stays empty, and the request it makes once shown reports onAdRequestDone(false) on the main
 * thread, as a failed request would.
 */
public class AppBrainBanner extends FrameLayout {
    public BannerListener listener;

    public AppBrainBanner(Context context) {
        super(context);
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdRequestDone(false);
                }
            }
        });
    }
}
