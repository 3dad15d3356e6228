package app.web;

import android.text.TextUtils;

import app.net.request.Preconditions;
import app.strings.StringDecoder;

/**
 * Process-wide static state. Each field is volatile, but updates spanning several fields are not
 * atomic together.
 */
public final class WebConfig {

    public static volatile boolean enabled;
    public static volatile boolean customized;

    public static final WebConfig INSTANCE = new WebConfig();

    public static volatile String userAgent = StringDecoder.decode(-787090860019320L);
    public static volatile String currentHost = StringDecoder.decode(-787095154986616L);

    /**
     * 判断当前配置是否已启用
     */
    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean isUnmatched(String other) {
        // An empty argument always counts as unmatched.
        if (TextUtils.isEmpty(other)) return true;
        return !Preconditions.equalsSafe(currentHost, other);
    }

    public final void setEnabled(boolean v) {
        enabled = v;
    }

    public final void setUserAgent(String ua) {
        // A null ua keeps the previous value but still marks the config customized.
        if (ua != null) userAgent = ua;
        customized = true;
        currentHost = StringDecoder.decode(-787086565052024L);
    }

    /**
     * Copies userAgent into currentHost only after setUserAgent. Otherwise it does nothing.
     */
    public final void applyPending() {
        if (customized) {
            currentHost = userAgent;
        }
    }

    public final void reset() {
        customized = false;
        userAgent = StringDecoder.decode(-787077975117432L);
        currentHost = StringDecoder.decode(-787082270084728L);
    }
}
