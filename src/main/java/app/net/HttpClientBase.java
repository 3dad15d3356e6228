package app.net;

import android.text.TextUtils;

import app.errors.HttpException;
import app.net.legacy.LegacyException;
import app.strings.StringDecoder;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.io.StringReader;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class HttpClientBase {
   public static JsonElement cachedRoot;
   public OkHttpClient httpClient;
   public ClientConfig2 sourceProvider;

   public HttpClientBase(OkHttpClient httpClient, ClientConfig2 sourceProvider) {
      this.httpClient = httpClient;
      this.sourceProvider = sourceProvider;
   }

   public ClientConfig getSource(ClientConfig.Platform p) {
      ClientConfig config = this.sourceProvider.findConfig(p);
      return config == null ? this.sourceProvider.buildConfig(this.httpClient, p) : config;
   }

   /**
    * Runs synchronously through the Firebase Performance wrapper. Headers and cookies are logged
    * after the response arrives.
    */
   public Response executeRequest(Request request) throws IOException {
      NetLogger.log(StringDecoder.decode(-966337025150584L) + request.url());
      Call call = this.httpClient.newCall(request);
      Response response = FirebasePerfOkHttpClient.execute(call);
      NetLogger.log(StringDecoder.decode(-966375679856248L) + request.headers().toString());
      NetLogger.log(StringDecoder.decode(-966414334561912L) + this.sourceProvider.cookiesFor(request.url()));
      return response;
   }

   /**
    * Turns any non-2xx response into an HttpException carrying the status code and message.
    * The response is closed on that path before throwing.
    */
   public Response executeChecked(Request request) throws IOException {
      Response ans = this.executeRequest(request);
      if (!ans.isSuccessful()) {
         int code = ans.code();
         String msg = String.format(StringDecoder.decode(-966452989267576L), ans.code(), ans.message());
         ans.close();
         throw new HttpException(code, msg);
      } else {
         return ans;
      }
   }

   public Request.Builder buildRequest(String targetUrl, ClientConfig.Platform targetPlatform) {
      Request.Builder builder = new Request.Builder().url(targetUrl);
      ClientConfig source = this.getSource(targetPlatform);
      source.applyHeaders(builder);
      return builder;
   }

   /**
    * Empty input throws LegacyException. Input containing the marker is sanitized before parsing.
    */
   public JsonElement parseJson(String source) {
      if (TextUtils.isEmpty(source)) {
         throw new LegacyException(StringDecoder.decode(-966710687305336L));
      } else {
         JsonParser parser = new JsonParser();
         if (source.contains(StringDecoder.decode(-966697802403448L))) {
            source = JsonNav.sanitizeJson(source);
         }

         // The lenient reader is configured but never used; the parser reads the string directly.
         JsonReader reader = new JsonReader(new StringReader(source));
         reader.setLenient(true);
         return parser.parse(source);
      }
   }

   /**
    * Desktop platforms parse the JSON node directly, while the others also use the request URL.
    * Either way, the result is stored in the cache before it is returned.
    */
   public PageResult fetchParsed(Request request, ClientConfig.Platform targetPlatform) {
      String pageString = this.fetchBody(request);

      try {
         JsonElement parsedPage = this.parseJson(pageString);
         PageResult ans;
         if (targetPlatform == ClientConfig.Platform.DESKTOP || targetPlatform == ClientConfig.Platform.DESKTOP_NULL) {
            ans = PageResult.fromJsonNode(parsedPage);
            NetLogger.cache().store(ans);
            return ans;
         } else {
            ans = PageResult.fromUrlQuery(request.url().toString(), parsedPage);
            NetLogger.cache().store(ans);
            return ans;
         }
      } catch (JsonParseException e) {
         throw new LegacyException(StringDecoder.decode(-966543183580792L) + pageString, e);
      }
   }

   /**
    * A null body is returned as null. Every exception, including checked ones, is rethrown
    * unchanged through sneakyThrow.
    */
   public String fetchBody(Request request) {
      try {
         final Response response = this.executeChecked(request);
         String body = (response.body() == null) ? null : response.body().string();
         NetLogger.logBody(body);
         return body;
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   // Rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
