/*
 * Reports whether the set stored under a key in a shared static map contains the value. A key with
 * no set gives false.
 */
package app.media2;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class SetMapLookup {
   public static final SetMapLookup INSTANCE = new SetMapLookup();
   public static final Map registry = new HashMap();

   public static final boolean containsEntry(String key, String value) {
      Set set = (Set)registry.get(key);
      return set != null && set.contains(value);
   }
}
