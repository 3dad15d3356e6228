package com.easy.app;

/** Switch positions of the download states, indexed by ordinal. */
public abstract class DownloadStateMap {
   /**
    * Keyed by State ordinal; every state maps to 1 to 4 and 0 would mean an unmapped state.
    */
   public static final int[] stateIndices = new int[DownloadJob.State.values().length];

   static {
      stateIndices[DownloadJob.State.IDLE.ordinal()] = 1;
      stateIndices[DownloadJob.State.DOWNLOADING.ordinal()] = 2;
      stateIndices[DownloadJob.State.DOWNLOADED.ordinal()] = 3;
      stateIndices[DownloadJob.State.CANCELING.ordinal()] = 4;
   }
}
