package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Pangle SDK, which is not served here: it loads no ad. Init never succeeds; it
 * reports fail to the callback on the main thread, as a failed init would.
 */
public class PAGSdk {
    public static final int INIT_FAILED = 4000;

    public interface PAGInitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static boolean isInitSuccess() {
        return false;
    }

    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.fail(INIT_FAILED, "no ad: Pangle SDK not present"));
    }
}
