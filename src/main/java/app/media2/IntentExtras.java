/*
 * Builds two insertion-ordered string maps: extras and params, which is only exposed by getParams.
 * extras is filled from the hosting activity's launch intent or by withTitle. loadFromIntent reads
 * the activity in MainActivity.controllerHolder. It copies five string extras only when that
 * intent carries a marker extra. getExtras reloads before returning, while getExtrasMap returns
 * the map as it stands.
 */
package app.media2;

import android.app.Activity;
import android.content.Intent;

import app.media.UrlUtils;
import app.strings.StringDecoder;
import com.easy.app.MainActivity;

import java.util.LinkedHashMap;
import java.util.Map;

public final class IntentExtras {
   public final Map extras = new LinkedHashMap();
   public final Map params = new LinkedHashMap();

   public final IntentExtras loadFromIntent() {
      Activity activity = MainActivity.controllerHolder;
      Intent intent;
      // Without an activity the intent stays null, and the map is returned unchanged.
      if (activity != null) {
         intent = activity.getIntent();
      } else {
         intent = null;
      }

      if (intent != null && intent.hasExtra(StringDecoder.decode(-484093802188408L))) {
         // A missing extra is stored as a null value under its key. Repeated loads overwrite the
         // same five keys rather than adding entries.
         this.extras.put(StringDecoder.decode(-484141046828664L), intent.getStringExtra(StringDecoder.decode(-484188291468920L)));
         this.extras.put(StringDecoder.decode(-484235536109176L), intent.getStringExtra(StringDecoder.decode(-484308550553208L)));
         this.extras.put(StringDecoder.decode(-484381564997240L), intent.getStringExtra(StringDecoder.decode(-484420219702904L)));
         this.extras.put(StringDecoder.decode(-484458874408568L), intent.getStringExtra(StringDecoder.decode(-484527593885304L)));
         this.extras.put(StringDecoder.decode(-484596313362040L), intent.getStringExtra(StringDecoder.decode(-484652147936888L)));
      }

      return this;
   }

   public final Map getExtras() {
      this.loadFromIntent();
      return this.extras;
   }

   public final Map getExtrasMap() {
      return this.extras;
   }

   public final Map getParams() {
      return this.params;
   }

   public final IntentExtras withKey(String key) {
      return IntentExtras.this;
   }

   public final IntentExtras withTitle(String title) {
      // Stores the title twice under two keys: once passed through UrlUtils.encodeComponent and
      // once as given.
      this.extras.put(StringDecoder.decode(-485111709437560L), UrlUtils.encodeComponent(title));
      this.extras.put(StringDecoder.decode(-485133184274040L), title);
      return this;
   }

   public final IntentExtras withValue(String value) {
      return IntentExtras.this;
   }
}
