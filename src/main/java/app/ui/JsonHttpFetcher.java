/*
 * Fetches JSON objects over HTTP. fetchJson builds a URL from the base URL, a decoded separator,
 * the caller's path and a decoded suffix. fetchJson2 then runs a blocking GET on that URL and
 * parses the body. Network, read and parse failures return null rather than throw, and the body
 * and response are passed to closeQuietly before returning.
 */
package app.ui;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.strings.StringDecoder;
import com.easy.app.JsonSource;
import com.easy.app.OkHttpDownloader;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class JsonHttpFetcher implements JsonSource {
    public final OkHttpClient client;
    public final String baseUrl;

    public JsonHttpFetcher(OkHttpClient okHttpClient, String str) {
        this.client = okHttpClient;
        this.baseUrl = str;
    }

    @Override // com.easy.app.JsonSource
    public JSONObject fetchJson(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(this.baseUrl);
        String a = StringDecoder.decode(-1251969530203768L);
        sb.append(a);
        sb.append(str);
        sb.append(StringDecoder.decode(-1251999594974840L));
        return fetchJson2(sb.toString());
    }

    public final JSONObject fetchJson2(String str) {
        try {
            // execute() is synchronous and blocks the calling thread, so call this off the main
            // thread.
            Response execute = this.client.newCall(new Request.Builder().url(str).build()).execute();
            if (execute == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            ResponseBody body;
            try {
                body = execute.body();
            } catch (Exception unused) {
                // If getting the body fails, the response is closed and null is returned.
                OkHttpDownloader.closer.closeQuietly(null, execute);
                return null;
            } catch (Throwable th) {
                OkHttpDownloader.closer.closeQuietly(null, execute);
                throw th;
            }
            try {
                if (body == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // body.string() reads the whole body into memory. A non-JSON body throws
                // JSONException, which is closed and rethrown here and then turned into null by
                // the outer catch.
                JSONObject jSONObject = new JSONObject(body.string());
                OkHttpDownloader.closer.closeQuietly(body, execute);
                return jSONObject;
            } catch (IOException unused) {
                OkHttpDownloader.closer.closeQuietly(body, execute);
                return null;
            } catch (Throwable th) {
                OkHttpDownloader.closer.closeQuietly(body, execute);
                throw th;
            }
        } catch (IOException unused2) {
            // Reached when the call itself fails or an inner catch rethrows; the inner paths have
            // already closed what they opened.
            OkHttpDownloader.closer.closeQuietly(null, null);
            return null;
        } catch (Throwable unused3) {
            OkHttpDownloader.closer.closeQuietly(null, null);
            return null;
        }
    }
}
