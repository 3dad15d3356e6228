package download;

import java.io.IOException;
import java.util.Map;

import com.easy.app.App;
import localization.Localization;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends the extraction engine's page requests through the app's HTTP client.
 */
public class Downloader {
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    public static Downloader instance;
    public final OkHttpClient client;

    public Downloader(OkHttpClient client) {
        this.client = client;
    }

    public static synchronized Downloader getInstance() {
        if (instance == null) {
            instance = new Downloader(App.getHttpClient());
        }
        return instance;
    }

    /**
     * Gets the page at url and returns the response text; a code other than 2xx is an IOException.
     */
    public String get(String url) throws IOException {
        Request request = new Request.Builder().url(url).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            ResponseBody responseBody = response.body();
            return responseBody == null ? "" : responseBody.string();
        }
    }

    /**
     * Posts body as JSON and returns the response text; a code other than 2xx is an IOException.
     */
    public String post(String url, byte[] body) throws IOException {
        Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, body)).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            ResponseBody responseBody = response.body();
            return responseBody == null ? "" : responseBody.string();
        }
    }

    /**
     * Posts body as JSON with headers, asking for localization's language, and returns the
     * response, whose body the caller reads; a code other than 2xx is an IOException.
     */
    public Response post(String url, Map headers, byte[] body, Localization localization) throws IOException {
        Request.Builder builder = new Request.Builder().url(url).post(RequestBody.create(JSON, body));
        for (Object key : headers.keySet()) {
            builder.header(String.valueOf(key), String.valueOf(headers.get(key)));
        }
        builder.header("Accept-Language", localization.getLocalizationCode());
        Response response = client.newCall(builder.build()).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code() + " for " + url);
        }
        return response;
    }
}
