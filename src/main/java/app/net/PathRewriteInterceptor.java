/*
 * Rewrites request URLs whose path contains a fixed marker: the marker is replaced by the value of
 * one query parameter and the request proceeds with the new URL, while other requests pass through
 * unchanged.
 */
package app.net;

import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;

import app.strings.StringDecoder;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class PathRewriteInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Uri url = Uri.parse(request.url().toString());
        String path = url.getPath();
        if (!path.contains(StringDecoder.a(-946086254349944L)))
            return chain.proceed(chain.request());
        String urlString = url.getQueryParameter(StringDecoder.a(-946163563761272L));
        String parsedUrl = url.getScheme() + StringDecoder.a(-946180743630456L) + url.getAuthority() +
                path.replace(StringDecoder.a(-946197923499640L), urlString);
        Uri.Builder b = Uri.parse(parsedUrl).buildUpon();
        // Each query parameter other than one fixed name is added back in iteration order, keeping
        // repeated values.
        for (String t : url.getQueryParameterNames())
            if (!TextUtils.equals(t, StringDecoder.a(-946275232910968L)))
                for (String s : url.getQueryParameters(t))
                    b.appendQueryParameter(t, s);
        // newBuilder carries over the rest of the request, such as headers and body.
        return chain.proceed(
                request.newBuilder()
                        .url(b.build().toString())
                        .build());

    }
}
