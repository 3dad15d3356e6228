package app.media2;

import app.core.AppContext;
import app.web.Preferences;
import app.web.StorageUtils;

/**
 * Free space left for the cache after a fixed reserve.
 */
public abstract class CacheSizeCalculator {
   public static long getCacheSize() {
      long size;
      if (AppContext.exists(Preferences.getStorageDir())) {
         // keeps 10 MB in reserve
         size = StorageUtils.getFreeSpace(Preferences.getStorageDir()) - 10485760L;
      } else {
         // A missing storage directory counts as zero space.
         size = 0L;
      }

      return size;
   }
}
