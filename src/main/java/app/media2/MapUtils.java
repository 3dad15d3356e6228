/*
 * Puts the key and value into the map, or does nothing when the map is null. The key goes through
 * Preconditions.checkNotNull, while a null value is still put.
 */
package app.media2;

import java.util.Map;

import app.net.request.Preconditions;
import app.strings.StringDecoder;

public abstract class MapUtils {
   public static final void putIfNotNull(Map map, String key, Object value) {
      Preconditions.checkNotNull(key, StringDecoder.decode(-487662920011384L));
      if (map != null) {
         map.put(key, value);
      }

   }
}
