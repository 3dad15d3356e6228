/*
 * Returns a Collection's size without iterating; any other Iterable gets the given default, and
 * its items are never counted.
 */
package app.media2;

import java.util.Collection;

public abstract class SizedUtils extends ExceptionUtils {
   public static final int sizeOrDefault(Iterable iterable, int defaultSize) {
      int size;
      if (iterable instanceof Collection) {
         size = ((Collection)iterable).size();
      } else {
         size = defaultSize;
      }

      return size;
   }
}
