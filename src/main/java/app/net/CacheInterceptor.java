/*
 * OkHttp interceptor: while NetworkMonitor reports a connection, requests pass through unchanged.
 * Otherwise they are rewritten to accept a cached response of any age, so the cache can answer
 * offline.
 */
package app.net;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheInterceptor implements Interceptor {

    /**
     * A max-stale of Integer.MAX_VALUE seconds sets no practical limit on staleness.
     */
    public static final CacheControl OFFLINE_CACHE_CONTROL = new CacheControl.Builder()
        .maxStale(Integer.MAX_VALUE, TimeUnit.SECONDS)
        .build();

    public final NetworkMonitor connectivity;

    public CacheInterceptor(NetworkMonitor connectivity) {
        this.connectivity = connectivity;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Tells failures inside chain.proceed, which are rethrown, apart from failures before it,
        // such as in isConnected. In the second case the original request is sent once without the
        // offline cache control.
        boolean proceeded = false;
        try {
            if (connectivity.isConnected()) {
                proceeded = true;
                return chain.proceed(chain.request());
            }
            Request request = chain.request().newBuilder()
                .cacheControl(OFFLINE_CACHE_CONTROL)
                .build();
            proceeded = true;
            return chain.proceed(request);
        }

        catch(Exception e) {
            if (proceeded) {
                if (e instanceof IOException) {
                    throw (IOException) e;
                }
                throw (RuntimeException) e;
            }
            return chain.proceed(chain.request());
        }
    }
}
