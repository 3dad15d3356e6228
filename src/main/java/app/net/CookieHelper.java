package app.net;

import android.text.TextUtils;
import android.webkit.CookieManager;

import app.strings.StringDecoder;
import app.webview4.WebInterceptor;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;

import java.net.URL;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Cookie helpers shared by the WebView CookieManager and the OkHttp client jar; literal values
 * come from StringDecoder.
 */
public abstract class CookieHelper {
   public static final String cookieDomainUrl = StringDecoder.decode(-969897553038968L);
   public static final String cookieRootUrl = StringDecoder.decode(-970000632254072L);
   public static final String[] cookieNames = new String[]{
      StringDecoder.decode(-970159546044024L),
      StringDecoder.decode(-970176725913208L),
      StringDecoder.decode(-970193905782392L),
      StringDecoder.decode(-970275510161016L),
      StringDecoder.decode(-970296984997496L)};

   /**
    * Overwrites each name in cookieNames in the WebView store, then clears the persistent OkHttp
    * jar. Any failure, including the cast, is logged and swallowed.
    */
   public static void clearCookies() {
      try {
         CookieManager mgr = CookieManager.getInstance();
         for (String name : cookieNames) {
            mgr.setCookie(StringDecoder.decode(-969261897879160L), name + StringDecoder.decode(-969364977094264L));
            // Flushes after every name, so each overwrite is persisted before the next one is
            // written.
            flushCookies();
         }

         PersistentCookieJar cookieJar = (PersistentCookieJar) WebLogger.current().client.cookieJar();
         cookieJar.clear();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public static void flushCookies() {
      CookieManager.getInstance().flush();
   }

   /**
    * Copies the jar's cookies for targetUrl into the WebView store and returns them as one string.
    * If the jar yields nothing, it falls back to the WebView's cookies for fallbackUrl, or for
    * targetUrl when fallbackUrl is empty. The flag is not read.
    */
   public static String getCookies(String targetUrl, String fallbackUrl, boolean flag) {
      CookieManager mgr = CookieManager.getInstance();
      if (TextUtils.isEmpty(fallbackUrl)) {
         fallbackUrl = targetUrl;
      }

      try {
         StringBuilder sb = new StringBuilder();
         CookieJar cookieJar = WebLogger.current().client.cookieJar();
         List<Cookie> cookies = cookieJar.loadForRequest(HttpUrl.get(targetUrl));
         for (Cookie c : cookies) {
            sb.append(c.name());
            sb.append(StringDecoder.decode(-969476646243960L));
            sb.append(c.value());
            sb.append(StringDecoder.decode(-969485236178552L));
            // Cookies whose name has this prefix are written against a host derived from the
            // authority rather than against targetUrl.
            if (c.name().startsWith(StringDecoder.decode(-969493826113144L))) {
               try {
                  URL u = new URL(targetUrl);
                  String authority = u.getAuthority();
                  // Keeps everything after the first occurrence of the separator. When the
                  // separator is absent, indexOf gives -1, so the whole authority is kept.
                  String subDomain = authority.substring(authority.indexOf(StringDecoder.decode(-969528185851512L)) + 1);
                  String urlToSetCookie = !subDomain.contains(StringDecoder.decode(-969536775786104L))
                     ? WebInterceptor.baseUrl + authority
                     : WebInterceptor.baseUrl + subDomain;
                  String abc = c.name() + StringDecoder.decode(-969545365720696L) + c.value();
                  mgr.setCookie(urlToSetCookie, abc);
               } catch (Exception e) {
                  e.printStackTrace();
               }
            } else {
               String abc = c.name() + StringDecoder.decode(-969553955655288L) + c.value();
               mgr.setCookie(targetUrl, abc);
            }

            flushCookies();
         }

         // Drops the last character, the trailing separator appended after the final cookie.
         if (cookies.size() > 0 && !TextUtils.isEmpty(sb.toString())) {
            return new StringBuilder(sb.substring(0, sb.length() - 1)).toString();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         // Strips one trailing character before the lookup, so a URL ending in it is queried
         // without it.
         return mgr.getCookie(fallbackUrl.endsWith(StringDecoder.decode(-969562545589880L)) ? fallbackUrl.substring(0, fallbackUrl.length() - 1) : fallbackUrl);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   public static String getSessionCookie() {
      String cookies = getCookies(StringDecoder.decode(-969373567028856L), null, false);
      return findCookieValue(cookies);
   }

   /**
    * Splits into pairs and returns the value of the matching key. When the key repeats, the last
    * match wins; empty input gives null.
    */
   public static String findCookieValue(String cookies) {
      if (TextUtils.isEmpty(cookies)) {
         return null;
      } else {
         String[] parts = cookies.split(StringDecoder.decode(-969833128529528L));

         String result = null;
         for (String part : parts) {
            // Limit 2 keeps any further separators inside the value.
            String[] pair = part.trim().split(StringDecoder.decode(-969841718464120L), 2);
            if (pair.length >= 2 && StringDecoder.decode(-969850308398712L).equals(pair[0])) {
               result = pair[1];
            }
         }

         return result;
      }
   }

   public static boolean isLoggedIn() {
      try {
         String cookies = getCookies(StringDecoder.decode(-969571135524472L), null, false);
         return isValidCookie(cookies);
      } catch (Throwable t) {
         return false;
      }
   }

   public static boolean isValidCookie(String cookies) {
      String value = findCookieValue(cookies);
      // Accepts only values longer than 10 characters.
      return !TextUtils.isEmpty(value) && value.length() > 10;
   }

   public static boolean matchesPattern(String cookie) {
      return !TextUtils.isEmpty(cookie) && cookie.matches(StringDecoder.decode(-969674214739576L));
   }

   public static void noop() {
   }
}
