package app.net;

import app.core.AppContext;
import app.strings.StringDecoder;
import app.webview.WebViewHook;
import app.webview.WebViewInjector;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public abstract class ClientProvider {
   public static final String cacheFolderPrefix = StringDecoder.decode(-966178111360632L);
   public static final String cacheFileName = StringDecoder.decode(-966208176131704L);
   public static final String cacheDirName = StringDecoder.decode(-966238240902776L);

   public static Object createClient(Object httpClient, String namespaceKey) {
      OkHttpClient baseClient;
      if (!(httpClient instanceof OkHttpClient)) {
         baseClient = new OkHttpClient();
      } else {
         baseClient = (OkHttpClient) httpClient;
      }

      // Wraps the base client's own jar, so hosts not handled by PreferenceCookieJar keep their
      // previous cookie behaviour.
      ClientConfig2 sourceProvider = ClientConfig2.builder().cookieJar(new PreferenceCookieJar(baseClient.cookieJar())).build();
      File rootCacheDir = AppContext.get().getCacheDir();
      // 20 MiB HTTP cache
      Cache cache = new Cache(new File(new File(rootCacheDir, StringDecoder.decode(-966087917047416L) + namespaceKey), StringDecoder.decode(-966148046589560L)), 20971520L);
      OkHttpClient client = baseClient.newBuilder().cache(cache).build();
      return ClientFactory.createClient(client, sourceProvider);
   }

   public static WebViewHook createEmptyLogger() {
      return new WebViewInjector();
   }
}
