package app.session;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.client.ClientOptions;
import app.errors.ResponseException;
import app.media.HttpHeader;
import app.media.HttpResponse;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Gets the loaders' pages: a GET whose status, headers and body come back as an HttpResponse. A
 * URL that is no web address, or a request that fails, is a ResponseException.
 */
public class Session {
    public final OkHttpClient client;

    public Session(OkHttpClient client) {
        this.client = client;
    }

    public HttpResponse get(String url) throws ResponseException {
        return get(url, Collections.emptyMap());
    }

    /**
     * Gets url with the headers the loader was opened with.
     */
    public HttpResponse fetch(String url, ClientOptions options) throws ResponseException {
        return get(url, options.headers);
    }

    public final HttpResponse get(String url, Map<String, String> headers) throws ResponseException {
        try {
            Request.Builder builder = new Request.Builder().url(url);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            try (Response response = client.newCall(builder.build()).execute()) {
                HttpResponse result = new HttpResponse(response.code());
                result.setMessage(response.message());
                List headerList = new ArrayList();
                for (String name : response.headers().names()) {
                    for (String value : response.headers(name)) {
                        headerList.add(new HttpHeader(name, value));
                    }
                }
                result.addHeaders(headerList);
                ResponseBody body = response.body();
                result.setBody(body == null ? null : body.string());
                return result;
            }
        } catch (IOException | IllegalArgumentException e) {
            throw new ResponseException("Could not get " + url, e);
        }
    }
}
