/*
 * Builds two lookup arrays indexed by DownloadJob.State ordinal, each mapping IDLE, DOWNLOADING,
 * DOWNLOADED and CANCELING to 1 through 4. Any other ordinal keeps the default 0.
 */
package com.easy.app;

/** Two switch tables of the download states, indexed by ordinal. */
public abstract class DownloadStateTables {
   public static final int[] firstStateIndices = new int[DownloadJob.State.values().length];
   public static final int[] secondStateIndices;

   static {
      DownloadJob.State idle = DownloadJob.State.IDLE;
      firstStateIndices[idle.ordinal()] = 1;
      DownloadJob.State downloading = DownloadJob.State.DOWNLOADING;
      firstStateIndices[downloading.ordinal()] = 2;
      DownloadJob.State downloaded = DownloadJob.State.DOWNLOADED;
      firstStateIndices[downloaded.ordinal()] = 3;
      DownloadJob.State canceling = DownloadJob.State.CANCELING;
      firstStateIndices[canceling.ordinal()] = 4;
      // The second array is sized and filled after the first, reusing the same enum locals, so
      // both tables end up holding identical values.
      secondStateIndices = new int[DownloadJob.State.values().length];
      secondStateIndices[idle.ordinal()] = 1;
      secondStateIndices[downloading.ordinal()] = 2;
      secondStateIndices[downloaded.ordinal()] = 3;
      secondStateIndices[canceling.ordinal()] = 4;
   }
}
