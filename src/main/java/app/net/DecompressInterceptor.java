/*
 * Adds a request header before the call proceeds and, when a response header equals a fixed value
 * ignoring case and the response has a body, swaps that body for a wrapped source and drops two
 * headers that no longer describe it.
 */
package app.net;

import java.io.IOException;

import app.io2.BufferedSources;
import app.strings.StringDecoder;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.HttpHeaders;
import okhttp3.internal.http.RealResponseBody;

import okio.Okio;
import okio.Source;

public class DecompressInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        builder.addHeader(StringDecoder.a(-924130381532792L), StringDecoder.a(-924147561401976L));
        Response response = chain.proceed(builder.build());
        // The response is pointed back at the original request, so callers never see the header
        // added above.
        Response.Builder builder2 = response.newBuilder().request(request);

        String str = StringDecoder.a(-924216280878712L);
        String str2 = response.header(StringDecoder.a(-924229165780600L));
        if (str.equalsIgnoreCase(str2) && HttpHeaders.hasBody(response)) {
            Source buffer = BufferedSources.toSource(response.body().source());
            Headers build = response.headers().newBuilder().removeAll(StringDecoder.a(-924302180224632L)).
                    removeAll(StringDecoder.a(-924375194668664L)).
                    build();
            builder2.headers(build);
            // Length is passed as -1 because the size of the wrapped stream is not known in
            // advance.
            builder2.body(new RealResponseBody(response.header(StringDecoder.a(-924439619178104L)),
                    -1L, Okio.buffer(buffer)));
        }
        return builder2.build();
    }
}
