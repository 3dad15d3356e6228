package app.web;

import android.net.Uri;
import android.text.TextUtils;

import app.media.UrlParams;
import app.strings.StringDecoder;

public class DeepLinkWebClient extends WebViewListener.WebViewListenerAdapter {
    /**
     * Returns a target only for a supported url with one specific path. The second query key is
     * tried when the first is empty. The result is null, never empty.
     */
    public static String extractTargetParam(String url) {
        if (!UrlParams.isSupportedUrl(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        if (!TextUtils.equals(uri.getPath(), StringDecoder.decode(-457181537111672L))) {
            return null;
        }
        String targetUrl = uri.getQueryParameter(StringDecoder.decode(-457220191817336L));
        if (TextUtils.isEmpty(targetUrl)) {
            targetUrl = uri.getQueryParameter(StringDecoder.decode(-457276026392184L));
        }
        if (TextUtils.isEmpty(targetUrl)) {
            return null;
        }
        return targetUrl;
    }

    @Override
    public void onLoadStarted(String url) {
        super.onLoadStarted(url);
        extractTargetParam(url);
    }
}
