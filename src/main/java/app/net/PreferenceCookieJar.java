package app.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.webkit.CookieManager;

import app.core.AppContext;
import app.strings.StringDecoder;
import app.web.UrlHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Cookie jar that routes hosts accepted by HostFilter through the WebView store and sends all
 * other hosts to the wrapped delegate.
 */
public class PreferenceCookieJar implements CookieJar {
   public static final String keyCookieToEdit = StringDecoder.decode(-962746432491128L);
   public static final String sessionCookieKey = StringDecoder.decode(-962875281510008L);
   public static final String domainCookieKey = StringDecoder.decode(-963025605365368L);
   public static final String pathCookieKey = StringDecoder.decode(-963085734907512L);
   public static final String expiresCookieKey = StringDecoder.decode(-963171634253432L);
   public static final String[] domainList = new String[]{StringDecoder.decode(-963193109089912L)};
   public CookieJar delegate;

   public PreferenceCookieJar(CookieJar delegate) {
      this.delegate = delegate;
   }

   /**
    * Returns null when there is no application context yet. Callers treat that as defaults: the
    * built-in domain list, and enabled.
    */
   public static SharedPreferences getPreferences() {
      Context ctx = AppContext.get();
      return ctx == null ? null : ctx.getSharedPreferences(StringDecoder.decode(-961981928312440L), Context.MODE_PRIVATE);
   }

   public static boolean isNullOrEmpty(Collection<?> collection) {
      return collection == null || collection.isEmpty();
   }

   public static String[] getDomains() {
      SharedPreferences prefs = getPreferences();
      if (prefs == null) {
         return domainList;
      } else {
         String domainList = prefs.getString(StringDecoder.decode(-962368475369080L), null);
         return TextUtils.isEmpty(domainList) ? PreferenceCookieJar.domainList : domainList.split(StringDecoder.decode(-962518799224440L));
      }
   }

   public static boolean isEnabled() {
      SharedPreferences prefs = getPreferences();
      return prefs == null || prefs.getBoolean(StringDecoder.decode(-962617583472248L), true);
   }

   public final boolean shouldHandle(HttpUrl url) {
      return url != null && url.host() != null && UrlHelper.isKnownHost(url.host());
   }

   /**
    * Rebuilds OkHttp cookies from the WebView cookie string, with a fixed path and domain. A
    * HashMap keeps one cookie per name, with later duplicates winning, and does not keep order.
    * Every failure yields the list built so far, which may be empty.
    */
   public final List<Cookie> loadCookies() {
      List<Cookie> result = new ArrayList<>();

      try {
         HttpUrl url = HttpUrl.get(StringDecoder.decode(-962042057854584L));
         String cookiesValue = null;

         try {
            cookiesValue = CookieHelper.getCookies(url.toString(), null, false);
         } catch (Throwable e) {
            e.printStackTrace();
         }

         if (TextUtils.isEmpty(cookiesValue)) {
            return result;
         }

         String[] splitCookies = cookiesValue.split(StringDecoder.decode(-962127957200504L));
         Map<String, Cookie> cookies = new HashMap<>();

         for (String cookie : splitCookies) {
            if (!TextUtils.isEmpty(cookie = cookie.trim())) {
               String[] parts = cookie.split(StringDecoder.decode(-962136547135096L), 2);
               if (parts.length >= 2) {
                  cookies.put(
                     parts[0],
                     new Cookie.Builder()
                        .name(parts[0])
                        .value(parts[1])
                        .path(StringDecoder.decode(-962145137069688L))
                        .domain(StringDecoder.decode(-962153727004280L))
                        .build()
                  );
               }
            }
         }

         result.addAll(cookies.values());
         this.applyReplacements(result);
         return result;
      } catch (Throwable e) {
         e.printStackTrace();
         return result;
      }
   }

   /**
    * Rewrites the first cookie whose name matches, stripping each configured domain out of its
    * value. The list is modified in place, so callers must pass a mutable list.
    */
   public final void applyReplacements(List<Cookie> cookies) {
      if (isEnabled()) {
         String[] domains = getDomains();
         if (domains == null || domains.length == 0) {
            return;
         }

         if (cookies == null || cookies.size() == 0) {
            return;
         }

         int index = -1;

         for (int i = 0; i < cookies.size(); i++) {
            if (StringDecoder.decode(-962205266611832L).equals(cookies.get(i).name())) {
               index = i;
               break;
            }
         }

         if (index < 0) {
            return;
         }

         String value = cookies.get(index).value();
         if (value == null || value.length() <= 0) {
            return;
         }

         HttpUrl url = HttpUrl.get(StringDecoder.decode(-962226741448312L));

         for (String rep : domains) {
            // A value that starts with a domain loses both the suffixed and the bare form of it.
            // Otherwise only the prefixed occurrence of the domain is removed.
            if (value.startsWith(rep)) {
               value = value.replace(rep + StringDecoder.decode(-962312640794232L), StringDecoder.decode(-962321230728824L)).replace(rep, StringDecoder.decode(-962325525696120L));
            } else if (value.contains(rep)) {
               value = value.replace(StringDecoder.decode(-962329820663416L) + rep, StringDecoder.decode(-962338410598008L));
            }
         }

         // Cookie.parse may return null, which would leave a null entry; saveCookies skips null
         // entries.
         cookies.set(index, Cookie.parse(url, StringDecoder.decode(-962342705565304L) + value));
      }
   }

   @Override
   public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
      if (this.shouldHandle(url)) {
         this.saveCookies(cookies);
      } else {
         this.delegate.saveFromResponse(url, cookies);
      }
   }

   public final void saveCookies(List<Cookie> cookies) {
      if (!isNullOrEmpty(cookies)) {
         // Copies first because applyReplacements calls set() on the list, and the caller's list
         // may be immutable.
         cookies = new ArrayList<>(cookies);
         this.applyReplacements(cookies);
         HttpUrl url = HttpUrl.get(StringDecoder.decode(-962531684126328L));
         try {
            CookieManager manager = CookieManager.getInstance();

            for (Cookie cookie : cookies) {
               if (cookie != null) {
                  manager.setCookie(url.toString(), cookie.toString());
               }
            }

            manager.flush();
         } catch (Throwable ignored) {
         }
      }
   }

   @Override
   public List<Cookie> loadForRequest(HttpUrl url) {
      return this.shouldHandle(url) ? this.loadCookies() : this.delegate.loadForRequest(url);
   }
}
