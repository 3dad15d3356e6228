package app.webview2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.extractor.SourceExtractor;
import app.media.ResponseListener;
import app.media.UrlRouter;
import app.model.ApiResponse;
import app.model.MediaInfo;
import app.net.request.Interceptor2;
import app.net.request.InterceptorChain;
import app.net.request.Loader;
import app.net.request.Request2;

/**
 * Resolves page urls into media info: a request passes the host's interceptors (createSources)
 * in order and then reaches its extractor (createExtractor), which is made once and kept.
 */
public class BaseExtractorHost implements Loader {
    public final Context context;
    public final String name;
    public UrlRouter extractor;

    public BaseExtractorHost(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * The interceptors a request passes before the extractor; none here.
     */
    public List createSources() {
        return new ArrayList();
    }

    /**
     * The page extractor of this host; here the site extractor, BaseClient puts its
     * FallbackClient in its place.
     */
    public UrlRouter createExtractor() {
        return new SourceExtractor();
    }

    public synchronized UrlRouter getExtractor() {
        if (this.extractor == null) {
            this.extractor = createExtractor();
        }
        return this.extractor;
    }

    /**
     * The extractor the in-app browser hands its pages to.
     */
    public UrlRouter getHttpClient() {
        return getExtractor();
    }

    /**
     * True for urls the extractor claims (UrlRouter.isBlockedUrl), the ones it can resolve.
     */
    public boolean isAllowed(String url) {
        return getExtractor().isBlockedUrl(url);
    }

    /**
     * True for urls of a site the extractor supports.
     */
    public boolean isWhitelisted(String url) {
        return getExtractor().isSupportedUrl(url);
    }

    /**
     * Null when no info was found.
     */
    public MediaInfo extract(ExtractRequest request, ResponseListener listener) {
        List chain = new ArrayList(createSources());
        chain.add(new ExtractorInterceptor(getExtractor()));
        Request2 request2 = Request2.builder().setData(request).setCallback(listener).setCacheable(true).build();
        ApiResponse response = new InterceptorChain(0, chain, request2).proceed(request2);
        return response == null ? null : response.getInfo();
    }

    /**
     * key must be an ExtractRequest.
     */
    @Override
    public MediaInfo load(Object key, ResponseListener listener) {
        return extract((ExtractRequest) key, listener);
    }

    /**
     * The last link of the chain: the extractor answers the request.
     */
    public static final class ExtractorInterceptor implements Interceptor2 {
        public final UrlRouter router;

        public ExtractorInterceptor(UrlRouter router) {
            this.router = router;
        }

        @Override
        public ApiResponse intercept(Chain chain) {
            Request2 request = chain.request();
            return this.router.handle(request.getData(), request.getCallback());
        }
    }
}
