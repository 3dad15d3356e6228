package app.web;

import android.app.Activity;

import app.strings.StringDecoder;

public class ExternalSchemeWebClient extends BaseWebClient {

    public ExternalSchemeWebClient(Activity activity) {
        super(activity);
    }

    @Override
    public void onPageLoad(String url) {
        super.onPageLoad(url);
    }

    @Override
    public boolean shouldOverrideUrl(String url) {
        return SourceMatcher.findMatch(url) != null;
    }

    @Override
    public void onPageError(String url) {
        openExternal(url);
    }

    public final String getTagName() {
        return StringDecoder.decode(-804644391358072L);
    }

    public final void openExternal(final String url) {
        PermissionPolicy.INSTANCE.allow(getContext(), url, getTagName());
    }
}
