/*
 * WebViewClientBase subclass that picks out URLs accepted by UrlHelper.isExternalUrl and passes
 * each one to PermissionPolicy.INSTANCE.allow with the hosting activity and a decoded tag.
 */
package app.web;

import android.app.Activity;

import app.strings.StringDecoder;

public final class LinkHandler extends WebViewClientBase {
    public static final Companion companion = new Companion(null);

    public LinkHandler(Activity activity) {
        super(activity);

    }

    @Override
    public boolean isTargetUrl(String url) {
        return UrlHelper.isExternalUrl(url);
    }

    @Override
    public void handleUrl(String url) {
        PermissionPolicy.INSTANCE.allow(getActivity(), url, StringDecoder.decode(-454922384313976L));
    }

    /**
     * Companion holds no state; its Object constructor ignores the argument and delegates to the
     * no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(Object marker) {
            this();
        }
    }
}
