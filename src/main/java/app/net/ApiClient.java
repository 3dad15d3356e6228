package app.net;

import app.strings.StringDecoder;
import app.webview.WebViewBridge;
import com.google.gson.Gson;
import okhttp3.OkHttpClient;

/**
 * Client type exposed through WebViewBridge. The most recently created instance is kept in the
 * static field.
 */
public class ApiClient extends FeedRepository implements WebViewBridge {
   public static final String logTag = StringDecoder.decode(-963377792683640L);
   public static ApiClient instance;

   public ApiClient(OkHttpClient httpClient, ClientConfig2 sourceProvider, Gson mapper, PageFetcher services) {
      super(httpClient, sourceProvider, mapper, services);
   }
}
