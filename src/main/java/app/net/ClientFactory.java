package app.net;

import app.util.ActivityGuard;
import app.core.AppContext;
import app.webview.WebViewBridge;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.List;

import okhttp3.OkHttpClient;

public abstract class ClientFactory {
   public static WebViewBridge createClient(OkHttpClient httpClient, ClientConfig2 sourceProvider) {
      GsonBuilder registry = new GsonBuilder();
      Gson mapper = JsonSetup.registerDeserializers(registry.setLenient()).create();
      if (httpClient == null) {
         httpClient = new OkHttpClient.Builder().build();
      }

      // Replaces whatever cookie jar the given client had with the provider's jar, so every
      // service shares one jar.
      httpClient = httpClient.newBuilder().cookieJar(sourceProvider.getCookieJar()).build();
      List<PageFetcher> serviceList = Services.createServices(httpClient, sourceProvider);
      Class<?>[] interfaces = new Class[]{PageFetcher.class};
      InvocationHandler handler = new FallbackInvocationHandler(serviceList);
      ClassLoader loader = ClientFactory.class.getClassLoader();
      // A proxy that tries each service in order for every PageFetcher call.
      PageFetcher services = (PageFetcher) Proxy.newProxyInstance(loader, interfaces, handler);
      Services.client = new PageClient(services);
      ActivityGuard.watch(AppContext.get());
      // Each call overwrites ApiClient.instance.
      return ApiClient.instance = new ApiClient(httpClient, sourceProvider, mapper, services);
   }

}
