/*
 * Singleton gate that delegates its availability and premium checks to Preferences; isAllowedFor
 * requires both a deep-link id in the string and availability.
 */
package app.media2;

import app.web.Preferences;

public final class ConnectivityChecker {
   public static final ConnectivityChecker INSTANCE = new ConnectivityChecker();
   public static boolean enabled = true;

   public final boolean isAvailable() {
      return Preferences.isAvailable();
   }

   public final boolean isPremium() {
      return Preferences.isPremium();
   }

   public final boolean isAllowedFor(String s) {
      // The non-short-circuit & means isAvailable is called even when hasId is false.
      return DeepLinkUtils.hasId(s) & this.isAvailable();
   }
}
