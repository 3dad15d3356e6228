package com.tradplus.ads.open.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.tradplus.ads.base.bean.TPAdError;

/**
 * Stand-in for the TradPlus SDK, which is not served here: it loads no ad. The banner view stays
 * empty, and every load reports onAdLoadFailed on the main thread, as a failed load would.
 */
public class TPBanner extends FrameLayout {
    public static final int NO_FILL = 3;

    public BannerAdListener listener;
    public String adUnitId;

    public TPBanner(Context context) {
        super(context);
    }

    public void setAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId) {
        this.adUnitId = adUnitId;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoadFailed(new TPAdError(NO_FILL, "no ad: TradPlus SDK not present"));
                }
            }
        });
    }
}
