package app.web;

import android.app.Activity;

import app.strings.StringDecoder;

public class ExternalSchemeWebClient extends WebViewClientBase {

    public ExternalSchemeWebClient(Activity activity) {
        super(activity);
    }

    @Override
    public void onLoadStarted(String url) {
        super.onLoadStarted(url);
    }

    @Override
    public boolean isTargetUrl(String url) {
        return SourceMatcher.findMatch(url) != null;
    }

    @Override
    public void handleUrl(String url) {
        openExternal(url);
    }

    public final String getTagName() {
        return StringDecoder.decode(-804644391358072L);
    }

    public final void openExternal(final String url) {
        PermissionPolicy.INSTANCE.allow(getContext(), url, getTagName());
    }
}
