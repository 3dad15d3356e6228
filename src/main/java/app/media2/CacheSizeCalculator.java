/*
 * Reports the free space in the cache directory minus a fixed reserve, or 0 when that directory
 * does not exist; with less than the reserve free, the result is below zero.
 */
package app.media2;

import app.web.Preferences;
import app.web.FileUtils;

public abstract class CacheSizeCalculator {
   public static long getCacheSize() {
      long size;
      if (FileUtils.fileExists(Preferences.getCacheDirectory())) {
         // keeps 10 MB in reserve
         size = FileUtils.getAvailableSpace(Preferences.getCacheDirectory()) - 10485760L;
      } else {
         size = 0L;
      }

      return size;
   }
}
