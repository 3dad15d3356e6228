package app.web;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.core.AppContext;
import app.strings.StringDecoder;

/**
 * Shared instance. extraHeaders is static, so every constructor overwrites the same header entry.
 */
public class WebRequestHelper {

    public static Map<String, String> extraHeaders = new HashMap<String, String>();

    public String operatorPattern = StringDecoder.decode(-787099449953912L);

    public String randomSuffix;

    public String userAgent;

    public static WebRequestHelper shared = new WebRequestHelper();

    public static WebRequestHelper getInstance() {
        return shared;
    }

    public WebRequestHelper() {
        this.userAgent = AppContext.getUserAgent();
        // The suffix is always generated but is appended only when the setting is on.
        this.randomSuffix = this.randomLetters(10);
        if (AppContext.isRandomSuffixOn()) {
            this.userAgent += this.randomSuffix;
        }
        if (extraHeaders == null) {
            extraHeaders = new HashMap<String, String>();
        }
        extraHeaders.put(StringDecoder.decode(-787103744921208L), this.userAgent);
        httpClient = new OkHttpClient();
    }


    public final boolean isCarrierMatch(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(StringDecoder.decode(-787176759365240L));
        String curSubOperator = telephonyManager.getNetworkOperatorName();
        return this.matchesOperator(curSubOperator);
    }

    /**
     * Pattern.matches needs the whole name to match. A null or invalid pattern gives false instead
     * of throwing.
     */
    public final boolean matchesOperator(String operator) {
        if (TextUtils.isEmpty(operator)) {
            return false;
        }
        try {
            String matchPattern = AppContext.getOperatorPattern();
            return Pattern.matches(matchPattern, operator);
        } catch(Exception e1) {
            return false;
        }
    }

    public final boolean matchesUrlPattern(String url) {
        // The off switch returns before any pattern lookup.
        if (!AppContext.isUrlMatchOn()) {
            return false;
        }
        try {
            String urlPattern = AppContext.getUrlPattern();
            return Pattern.matches(urlPattern, url);
        } catch(Exception e1) {
            return false;
        }
    }

    public boolean loadUrlWithHeaders(WebView view, String url) {
        if (this.matchesUrlPattern(url)) {
            // Custom headers need both a url match and a carrier match. Otherwise it returns false
            // without loading.
            if (this.isCarrierMatch(view.getContext())) {
                view.loadUrl(url, extraHeaders);
                return true;
            }
        }
        return false;
    }

    /**
     * nextFloat lies in [0,1), so val runs 97..122, the letters a to z. For example, 0.5 gives
     * 97+13=110, which is 'n'.
     */
    public final String randomLetters(int size) {
        Random rand = new Random();
        StringBuilder buf = new StringBuilder(size);
        for (int i = 0; i < size; i++) {
            int val = 97 + (int) (rand.nextFloat() * 26);
            buf.append((char) val);
        }
        return buf.toString();
    }

    public OkHttpClient httpClient;

    public final String charsetOf(Response response) {
        MediaType mediaType = this.mediaTypeOf(response);
        if (mediaType != null) {
            Charset charset = mediaType.charset();
            // Lowercased, so UTF-8 becomes utf-8. A fixed fallback is used when no charset is
            // declared.
            if (charset != null && charset.toString() != null) {
                return charset.toString().toLowerCase();
            }
        }
        return StringDecoder.decode(-787202529169016L);
    }

    public final String contentTypeOf(Response response) {
        MediaType mediaType = this.mediaTypeOf(response);
        if (mediaType == null) {
            return null;
        }
        // Rebuilds type and subtype only, dropping parameters such as charset.
        return mediaType.type() + StringDecoder.decode(-787228298972792L) + mediaType.subtype();
    }

    public final MediaType mediaTypeOf(Response response) {
        if (response == null) {
            return null;
        }
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        return body.contentType();
    }

    /**
     * Unlike loadUrlWithHeaders, this always loads. Only the headers differ.
     */
    public void loadUrlSafely(WebView view, String url) {
        if (matchesUrlPattern(url) && isCarrierMatch(view.getContext())) {
            view.loadUrl(url, extraHeaders);
        } else {
            view.loadUrl(url);
        }
    }

    public WebResourceResponse fetchResponse(WebView view, String url) {
        // Any exception, including a network failure, gives null, as does any failed condition.
        if (AppContext.isFetchOn() && this.matchesUrlPattern(url) && this.matchesOperator(this.operatorPattern)) {
            try {
                Request request = new Request.Builder().url(url.trim()).addHeader(StringDecoder.decode(-787236888907384L), userAgent).build();
                Call call = httpClient.newCall(request);
                Response response = FirebasePerfOkHttpClient.execute(call);
                ResponseBody body = response.body();
                // A response without a body yields a null stream.
                InputStream stream = body == null ? null : body.byteStream();
                return new WebResourceResponse(contentTypeOf(response), charsetOf(response), stream);
            } catch (Exception e2) {
                return null;
            }
        } else {
            return null;
        }
    }
}
