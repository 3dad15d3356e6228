/*
 * Sends URL requests to the first registered UrlRouter whose isBlockedUrl accepts the URL, which
 * is the match test findClient uses. The query methods delegate to that router. handle finds the
 * router either directly or through up to three delayed RxJava lookups. If none matches, it logs a
 * list of the registered clients and throws. Otherwise it fills empty MediaInfo fields of the
 * result from the request Details, including results delivered later through a listener.
 */
package app.net.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import app.web.ExtractionException;
import app.media.ResponseListener;
import app.media.UrlRouter;
import app.model.ApiResponse;
import app.model.Details;
import app.strings.StringDecoder;
import app.webview2.TraceLog;
import lombok.SneakyThrows;
import rx.Observable;
import rx.functions.Func1;

public class RoutingClient implements UrlRouter {

    public List clients = new ArrayList();

    @Override // app.media.UrlRouter
    public boolean isSupportedUrl(String str) {
        UrlRouter router = findClient(str);
        return router != null && router.isSupportedUrl(str);
    }

    /**
     * Uses the same test as findClient, so this is true exactly when some router's isBlockedUrl
     * accepts the URL.
     */
    @Override // app.media.UrlRouter
    public boolean isBlockedUrl(String str) {
        return findClient(str) != null;
    }

    @Override // app.media.UrlRouter
    @SneakyThrows
    public ApiResponse handle(Details details, ResponseListener listener) {
        String url = details.getType();
        FallbackClient fallback = null;
        UrlRouter router;
        if (hasClients()) {
            router = null;
            // up to three lookups, each delayed a little longer
            for (int attempt = 0; attempt < 3; attempt++) {
                // Each lookup blocks this thread, and attempt n waits 2n seconds, so three misses
                // take 0 + 2 + 4 = 6 seconds before the loop ends with null.
                router = (UrlRouter) RxBlocking.awaitValue(findClientWithRetry(url, attempt));
                if (router != null) {
                    break;
                }
            }
        } else {
            router = findClient(url);
        }
        // The log names every registered client and, for the last FallbackClient found, the state
        // of its slots. It then throws an ExtractionException with code 1 whose message includes
        // the client count and the URL.
        if (router == null) {
            TraceLog.logValues(StringDecoder.decode(-2720607827267192L), url);
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(-2720775330991736L));
            for (UrlRouter client : (List<UrlRouter>) this.clients) {
                sb.append(client.getClass().getSimpleName()).append(StringDecoder.decode(-2720831165566584L));
                if (client instanceof FallbackClient) {
                    fallback = (FallbackClient) client;
                }
            }
            sb.append(StringDecoder.decode(-2720844050468472L));
            if (fallback != null) {
                sb.append(StringDecoder.decode(-2720852640403064L)).append(fallback.describeClients()).append(StringDecoder.decode(-2720921359879800L));
            }
            TraceLog.logValues(sb.toString());
            throw new ExtractionException(1, StringDecoder.decode(-2720929949814392L) + this.clients.size() + StringDecoder.decode(-2721063093800568L) + url);
        } else if (listener == null) {
            return fillMissingFields(details, router.handle(details, null));
        } else {
            // The listener is wrapped so that later results get the same field filling as the
            // immediate one.
            return fillMissingFields(details, router.handle(details, new ResponseAdapter(listener, details)));
        }
    }

    @Override // app.media.UrlRouter
    public JSONObject parseJson(String str) throws JSONException {
        UrlRouter router = findClient(str);
        if (router == null) {
            return null;
        }
        return router.parseJson(str);
    }

    @Override // app.media.UrlRouter
    public boolean isSearchUrl(String str) {
        UrlRouter router = findClient(str);
        return router != null && router.isSearchUrl(str);
    }

    @Override // app.media.UrlRouter
    public boolean isFileUrl(String str) {
        UrlRouter router = findClient(str);
        return router != null && router.isFileUrl(str);
    }

    /**
     * Synchronized on this instance, the same lock findClient holds while iterating, so
     * registration cannot overlap a lookup.
     */
    public synchronized void addClient(UrlRouter client) {
        this.clients.add(client);
    }

    public final boolean hasClients() {
        for (UrlRouter router : (List<UrlRouter>) this.clients) {

        }
        return false;
    }

    /**
     * Registration order decides priority: the first router whose isBlockedUrl accepts the URL
     * wins. An exception from a router reaches the caller.
     */
    public synchronized UrlRouter findClient(String str) {
        this.clients.size();
        for (UrlRouter router : (List<UrlRouter>) this.clients) {
            if (router.isBlockedUrl(str)) {
                return router;
            }
        }
        return null;
    }

    /**
     * The lookup runs on the scheduler thread used by RxJava's delay, not on the caller's thread,
     * and it takes the same lock as other findClient calls.
     */
    public final Observable findClientWithRetry(String url, int attempt) {
        return Observable.just(url)
                .delay(attempt * 2, TimeUnit.SECONDS)
                .map(new Func1() {
                    @Override
                    public Object call(Object obj) {
                        return findClient((String) obj);
                    }

                    public UrlRouter findClient(String str) {
                        return RoutingClient.this.findClient(str);
                    }
                });
    }

    /**
     * Fills only empty fields: the URL from the request type, the title and subtitle from decoded
     * Details keys, and the duration when it is 0 and a decoded key is present. If details, the
     * response or its info is null, the response is returned untouched. Long.parseLong throws
     * NumberFormatException when the duration text is not numeric.
     */
    public static ApiResponse fillMissingFields(Details details, ApiResponse apiResponse) {
        if (!(details == null || apiResponse == null || apiResponse.getInfo() == null)) {
            if (TextUtils.isEmpty(apiResponse.getInfo().getUrl())) {
                apiResponse.getInfo().setUrl(details.getType());
            }
            if (TextUtils.isEmpty(apiResponse.getInfo().getTitle())) {
                apiResponse.getInfo().setTitle(details.getStringValue(StringDecoder.decode(-2720444618509944L)));
            }
            if (TextUtils.isEmpty(apiResponse.getInfo().getSubtitle())) {
                apiResponse.getInfo().setSubtitle(details.getStringValue(StringDecoder.decode(-2720470388313720L)));
            }
            if (apiResponse.getInfo().getDuration() == 0 && details.getValue(StringDecoder.decode(-2720530517855864L)) != null) {
                apiResponse.getInfo().setDuration(Long.parseLong(details.getStringValue(StringDecoder.decode(-2720569172561528L))));
            }
        }
        return apiResponse;
    }

    /**
     * Applies fillMissingFields with the original request Details to each later result before
     * passing it on.
     */
    public class ResponseAdapter implements ResponseListener {
        public final ResponseListener callback;
        public final Details requestData;

        public ResponseAdapter(ResponseListener listener, Details details) {
            this.callback = listener;
            this.requestData = details;
        }

        @Override // app.media.ResponseListener
        public void onResult(ApiResponse apiResponse) {
            this.callback.onResult(RoutingClient.fillMissingFields(this.requestData, apiResponse));
        }
    }
}
