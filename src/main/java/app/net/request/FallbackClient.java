/*
 * Routes requests through up to two UrlRouter slots, trying them in slot order and moving on to
 * the next slot on failure. Slot 1 is filled at construction from ClientFactory, together with a
 * matching Marker backend, but only when both the ApiClient and the ProxyClient are built; slot 0
 * starts empty. The query methods skip null slots and swallow errors from each slot. handle copies
 * each slot's answer into a MutableResponse labelled with the slot's name and returns the first
 * one that validate accepts. If nothing is accepted and a slot failed, it rethrows the first
 * failure as a TraceError.
 */
package app.net.request;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import app.media.Marker;
import app.media.ResponseListener;
import app.media.UrlRouter;
import app.model.ApiResponse;
import app.model.Details;
import app.model.MediaInfo;
import app.request.DispatcherProvider;
import app.strings.StringDecoder;
import app.webview2.TraceError;
import app.webview2.TraceLog;
import lombok.SneakyThrows;

public class FallbackClient implements UrlRouter, Marker {

    public static final String factoryClassName = DispatcherProvider.class.getName();
    public final boolean enabled;
    /**
     * Index-aligned with clients: slot 1 holds the ProxyClient that was built alongside the
     * ApiClient in clients slot 1.
     */
    public volatile Marker[] backends = new Marker[]{null, null};
    public volatile UrlRouter[] clients = new UrlRouter[]{null, null};

    /**
     * Maps a slot index to a decoded label used in trace logs and response keys. Any index other
     * than 0 or 1 gets a third label.
     */
    public static String clientName(int i) {
        return StringDecoder.decode(i == 0 ? -2718992919563896L : i == 1 ? -2719022984334968L : -2719053049106040L);
    }

    /**
     * Accepts a response only when the request has a type, the response carries MediaInfo, and
     * MediaInfo.isValid passes. An empty info URL is first filled from the request type, so this
     * check changes the response it inspects.
     */
    public static boolean validate(Details details, ApiResponse apiResponse) {
        MediaInfo info;
        if (TextUtils.isEmpty(details.getType())) {
            return false;
        }
        if (apiResponse != null) {
            info = apiResponse.getInfo();
        } else {
            info = null;
        }
        if (info == null) {
            return false;
        }
        if (TextUtils.isEmpty(info.getUrl())) {
            info.setUrl(details.getType());
        }
        if (!MediaInfo.isValid(info)) {
            return false;
        }
        return true;
    }

    @Override // app.media.UrlRouter
    public boolean isSupportedUrl(String str) {
        // Unlike the other checks, the first non-null slot decides: its answer, true or false, is
        // returned at once. The loop moves on only when a slot throws.
        UrlRouter[] routers = this.clients;
        for (UrlRouter router : routers) {
            if (router != null) {
                try {
                    return router.isSupportedUrl(str);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
        return false;
    }

    @Override // app.media.UrlRouter
    public boolean isBlockedUrl(String str) {
        // Returns true as soon as any slot blocks the URL. Slots that throw are treated as not
        // blocking.
        UrlRouter[] routers = this.clients;
        for (UrlRouter router : routers) {
            if (router != null) {
                try {
                    if (router.isBlockedUrl(str)) {
                        return true;
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
        return false;
    }

    @Override // app.media.UrlRouter
    @SneakyThrows
    public ApiResponse handle(Details details, ResponseListener listener) {
        TraceError error = null;
        // One accumulator is reused across all slots and passes. Because copyFrom ignores null, a
        // slot that returns null leaves the previous slot's fields in place.
        MutableResponse mutableResponse = new MutableResponse();
        // a second pass is made when the primary slot is empty
        int i = this.clients[0] == null ? 2 : 1;
        // With slot 0 empty, i is 2, so slot 1 is tried twice. With slot 0 present, one pass
        // covers both slots in order.
        for (int i2 = 0; i2 < i; i2++) {
            for (int i3 = 0; i3 < this.clients.length; i3++) {
                UrlRouter router = this.clients[i3];
                String clientName = clientName(i3);
                if (router != null) {
                    try {
                        TraceLog.logValues(StringDecoder.decode(-2719083113877112L), clientName);
                        // A listener is wrapped in CallbackWrapper before it is passed to the
                        // slot, so the slot never receives the caller's own object.
                        ApiResponse apiResponse = listener == null ? router.handle(details, null) : router.handle(details, new CallbackWrapper(listener));
                        mutableResponse.copyFrom(apiResponse);
                        // When the response has a non-empty info id, the label becomes the slot
                        // name, a decoded separator and that id. Otherwise the label is just the
                        // slot name.
                        if (!(apiResponse == null || apiResponse.getInfo() == null || TextUtils.isEmpty(apiResponse.getInfo().getId()))) {
                            clientName = clientName + StringDecoder.decode(-2719164718255736L) + mutableResponse.getInfo().getId();
                        }
                        mutableResponse.setKey(clientName);
                        if (validate(details, mutableResponse)) {
                            return mutableResponse;
                        }
                    } catch (Throwable e) {
                        // Only the first failure is kept as the error to throw, and the trace mark
                        // is set at that point. Later failures call TraceLog.rollback instead.
                        if (error == null) {
                            error = new TraceError(e, clientName);
                            TraceLog.setMark();
                        } else {
                            TraceLog.rollback();
                        }
                        e.printStackTrace();
                    }
                }
            }
        }
        // If nothing threw, the last accumulated response is returned even though validate
        // rejected it. If any failure was caught, it is thrown instead.
        if (error == null) {
            return mutableResponse;
        }
        throw error;
    }

    @Override // app.media.UrlRouter
    public JSONObject parseJson(String str) {
        // Returns the first non-null JSON from the slots in order. A null answer or an exception
        // moves on to the next slot.
        UrlRouter[] routers = this.clients;
        for (UrlRouter router : routers) {
            if (router != null) {
                try {
                    JSONObject parseJson = router.parseJson(str);
                    if (parseJson != null) {
                        return parseJson;
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
        return null;
    }

    @Override // app.media.UrlRouter
    public boolean isSearchUrl(String str) {
        UrlRouter[] routers = this.clients;
        for (UrlRouter router : routers) {
            if (router != null) {
                try {
                    if (router.isSearchUrl(str)) {
                        return true;
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
        return false;
    }

    @Override // app.media.UrlRouter
    public boolean isFileUrl(String str) {
        UrlRouter[] routers = this.clients;
        for (UrlRouter router : routers) {
            if (router != null) {
                try {
                    if (router.isFileUrl(str)) {
                        return true;
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * enabled is fixed to false here, and slot 1 is then filled by initLoader.
     */
    public FallbackClient(Context context) {
        this.enabled = false;
        initLoader(context);
    }

    /**
     * Reports, for each slot in order, whether it is null, between decoded labels. RoutingClient
     * logs this text when no router matches a URL.
     */
    public String describeClients() {
        return new StringBuilder().append(StringDecoder.decode(-2719173308190328L)).append(this.clients[0] == null).append(StringDecoder.decode(-2719250617601656L)).append(this.clients[1] == null).toString();
    }

    /**
     * Both clients come from one factory and one provider. If either client is null or a Throwable
     * occurs, neither the client nor the backend for slot 1 is written.
     */
    public final void initLoader(Context context) {
        ClientFactory factory = ClientFactory.create(context.getClassLoader(), FallbackClient.factoryClassName);
        DispatcherProvider config = new DispatcherProvider();
        if (factory != null) {
            try {
                ApiClient apiClient = factory.getApiClient(config);
                ProxyClient proxyClient = factory.getProxyClient(config);
                if (apiClient != null && proxyClient != null) {
                    this.clients[1] = apiClient;
                    this.backends[1] = proxyClient;
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * Forwards each result unchanged to the caller's listener.
     */
    public class CallbackWrapper implements ResponseListener {
        public final ResponseListener delegate;

        public CallbackWrapper(ResponseListener listener) {
            this.delegate = listener;
        }

        @Override // app.media.ResponseListener
        public void onResult(ApiResponse apiResponse) {
            this.delegate.onResult(apiResponse);
        }
    }
}
