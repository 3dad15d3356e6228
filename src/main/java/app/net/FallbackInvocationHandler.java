package app.net;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.List;

public class FallbackInvocationHandler extends AppRuntime implements InvocationHandler {
   public List<PageFetcher> sources;

   public FallbackInvocationHandler(List<PageFetcher> sources) {
      this.sources = sources;
   }

   @Override
   public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
      Throwable failure = null;

      // Try each source in turn and rethrow the first failure if none succeeds
      for (PageFetcher service : this.sources) {
         try {
            return dispatch(service, service.getPlatformName(), method, args);
         } catch (Throwable e) {
            if (failure == null) {
               failure = e;
            }
         }
      }

      throw failure;
   }
}
