/*
 * Interceptor that reports failed lookups on the event bus and passes results and exceptions
 * through unchanged. A null response, or one without valid MediaInfo, is reported. A thrown
 * exception is reported only when no IOException appears in its cause chain, so plain connectivity
 * errors are not reported. Reports are further limited by shouldReport and the app-wide reporting
 * switch, and they carry this interceptor's tag.
 */
package app.net.request;

import android.text.TextUtils;

import java.io.IOException;

import app.core.AppContext;
import app.net.EventBus;
import app.model.ApiResponse;
import app.model.Details;
import app.model.MediaInfo;
import app.strings.StringDecoder;

public class NetworkErrorInterceptor implements Interceptor2 {
    public String tag;

    public NetworkErrorInterceptor(String tag) {
        this.tag = tag;
    }

    /**
     * Walks getCause until it reaches null. For example, a RuntimeException caused by a
     * SocketTimeoutException counts as a network error.
     */
    public static boolean isNetworkError(Throwable t) {
        while (t != null) {
            if (t instanceof IOException) {
                return true;
            }
            t = t.getCause();
        }
        return false;
    }

    @Override
    public ApiResponse intercept(Interceptor2.Chain chain) {
        Request2 request = chain.request();
        try {
            ApiResponse response = chain.proceed(request);
            if (response == null || !MediaInfo.isValid(response.getInfo())) {
                reportFailure(request);
            }
            return response;
        } catch (Throwable e) {
            if (!isNetworkError(e)) {
                reportFailure(request);
            }
            // Rethrown so the caller still sees the original failure after any report.
            throw e;
        }
    }

    public final void reportFailure(Request2 request) {
        if (shouldReport(request) && AppContext.isReportingEnabled()) {
            EventBus.getInstance().post(new EventBus.BusEvent(1107, this.tag, Boolean.FALSE));
        }
    }

    /**
     * Reports only when the request has Details whose string value under a decoded key is
     * non-empty and starts with a decoded prefix. A request with no data is never reported.
     */
    public final boolean shouldReport(Request2 request) {
        Details details = request.getData();
        if (details == null) {
            return false;
        }
        String stringValue = details.getStringValue(StringDecoder.decode(-2718262775123576L));
        if (TextUtils.isEmpty(stringValue)) {
            return false;
        }
        return stringValue.startsWith(StringDecoder.decode(-2718314314731128L));
    }
}
