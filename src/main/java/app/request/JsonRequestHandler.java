/*
 * Implements NativeApi by parsing a JSON payload into Details, routing its type string to the
 * first UrlRouter that accepts it, and returning the router's ApiResponse as JSON text. Before
 * routing, handle strips a marker query parameter. For unmarked supported URLs it then consults
 * the shared Limiter. If the limiter refuses and the launch config is enabled, UI feedback is
 * posted to the main thread and the request fails as NOT_SUPPORTED. An optional fallback router is
 * probed when the chosen router returns nothing and retried when it throws.
 */
package app.request;

import app.callback.StringCallback;

import app.plugin.NativeApi;
import app.media.CallbackAdapter;
import app.media.ConfigFactory;
import app.media.Limiter;
import app.media.ResponseListener;
import app.media.ServiceLocator;
import app.media.UrlParams;
import app.media.UrlRouter;
import app.media.UriQueryUtils;

import app.model.ApiResponse;
import app.model.Details;
import app.model.ResultStatus;

import app.service.ServiceException;

import app.strings.StringDecoder;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Routes JSON requests to the first handler that accepts their type.
 */
public class JsonRequestHandler implements NativeApi {
    public static final String TAG = StringDecoder.decode(-1551590743740024L);
    public final List<UrlRouter> handlers;
    public final Handler mainHandler;
    public final ConfigFactory resolver = new ConfigFactory();
    public final UrlRouter fallback;

    public JsonRequestHandler(List<UrlRouter> moduleHandlers, UrlRouter fallback) {
        // With a null list, findHandler finds nothing, so handle ends in NOT_SUPPORTED.
        this.handlers = moduleHandlers == null ? new LinkedList<>() : moduleHandlers;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.fallback = fallback;
    }

    @Override
    public String handle(String payload, StringCallback callback) throws JSONException, ServiceException {
        Details details = Details.fromJson(new JSONObject(payload));

        // The marker is read before the parameter is removed from the type. When it is set, it is
        // recorded in details and the limiter check is skipped.
        boolean marked = StringDecoder.decode(-1551178426879608L).equals(UriQueryUtils.getQueryValueFromUrl(details.getType()));
        details.setType(UriQueryUtils.removeQueryParam(details.getType(), StringDecoder.decode(-1551208491650680L)));
        if (marked) {
            details.putValue(StringDecoder.decode(-1551264326225528L), true);
        }

        if (!marked && UrlParams.isSupportedUrl(details.getType())) {
            Limiter limiter = ServiceLocator.getInstance().getLimiter();
            limiter.isStale(TimeUnit.SECONDS.toMillis(10));
            // Only setEnabled(true) returning false leads to the launch-config check. If the
            // config is disabled, routing continues anyway.
            if (!limiter.setEnabled(true)) {
                ConfigFactory.LaunchConfig response = this.resolver.createConfig(callback);
                if (response.isEnabled()) {
                    String message = StringDecoder.decode(-1551315865833080L)
                        + ServiceLocator.getInstance().getLimiter().getCount()
                        + StringDecoder.decode(-1551341635636856L);
                    // Each post needs its piece to be non-null, and both happen before the throw,
                    // so the UI still reacts although handle fails.
                    if (response.getContext() != null) {
                        this.mainHandler.post(new ErrorToast(response, message));
                    }
                    if (response.getCallback() != null) {
                        this.mainHandler.post(response.getCallback());
                    }
                    throw new ServiceException(ResultStatus.NOT_SUPPORTED, message);
                }
            }
        }

        UrlRouter handler = findHandler(details.getType());
        if (handler == null) {
            throw new ServiceException(ResultStatus.NOT_SUPPORTED, details.getType());
        }
        CallbackAdapter adapter = CallbackAdapter.wrap(callback);
        ResponseForwarder listener = new ResponseForwarder(adapter);
        // When the callback wraps to null, routers get a null listener rather than a forwarder
        // around null.
        ResponseListener effectiveListener = adapter == null ? null : listener;

        ApiResponse response = null;
        try {
            response = handler.handle(details, effectiveListener);
            // On an empty result, the fallback is only asked whether it accepts the type, and the
            // empty response is still returned. The fallback is skipped when it has the chosen
            // router's class.
            if ((response == null || response.getInfo() == null) && this.fallback != null && handler.getClass() != this.fallback.getClass()) {
                this.fallback.isBlockedUrl(details.getType());
            }
        } catch (Exception e) {
            // Retried on the fallback only when the fallback router accepts the type.
            boolean shouldRetry = this.fallback != null && handler.getClass() != this.fallback.getClass()
                && this.fallback.isBlockedUrl(details.getType());
            if (!shouldRetry) {
                throw e;
            }
            response = this.fallback.handle(details, effectiveListener);
        } catch (Throwable e) {
            boolean shouldRetry = this.fallback != null && handler.getClass() != this.fallback.getClass()
                && this.fallback.isBlockedUrl(details.getType());
            if (shouldRetry) {
                this.fallback.handle(details, adapter == null ? null : listener);
            }
            throw e;
        }

        // A null response yields null instead of JSON text.
        return response == null ? null : response.toJson().toString();
    }

    /**
     * The constructor's list order decides which router wins when several accept the same URL.
     */
    public final UrlRouter findHandler(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        for (UrlRouter router : this.handlers) {
            if (router.isBlockedUrl(url)) {
                return router;
            }
        }
        return null;
    }

    @Override
    public String fetchJson(String payload) throws JSONException {
        UrlRouter handler = findHandler(payload);
        JSONObject response = handler != null ? handler.parseJson(payload) : null;
        return response == null ? null : response.toString();
    }

    @Override
    public Boolean isBlockedUrl(String url) {
        return findHandler(url) != null;
    }

    @Override
    public Boolean isSupportedUrl(String url) {
        // These checks need the accepting router itself to report support, and isFileUrl and
        // isSearchUrl follow the same rule.
        UrlRouter handler = findHandler(url);
        return handler != null && handler.isSupportedUrl(url);
    }

    @Override
    public Boolean isFileUrl(String url) {
        UrlRouter handler = findHandler(url);
        return handler != null && handler.isFileUrl(url);
    }

    @Override
    public Boolean isSearchUrl(String url) {
        UrlRouter handler = findHandler(url);
        return handler != null && handler.isSearchUrl(url);
    }

    public class ErrorToast implements Runnable {
        public final ConfigFactory.LaunchConfig response;
        public final String message;

        public ErrorToast(ConfigFactory.LaunchConfig response, String message) {
            this.response = response;
            this.message = message;
        }

        @Override
        public void run() {
            Toast.makeText(this.response.getContext(), this.message, Toast.LENGTH_SHORT).show();
        }
    }

    public class ResponseForwarder implements ResponseListener {
        public final CallbackAdapter delegate;

        public ResponseForwarder(CallbackAdapter delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onResult(ApiResponse response) {
            this.delegate.onResult(response);
        }
    }
}
