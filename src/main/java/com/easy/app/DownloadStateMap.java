package com.easy.app;

/** Switch positions of the download states, indexed by ordinal. */
public abstract class DownloadStateMap {
   /**
    * Keyed by State ordinal; every state maps to 1 to 4 and 0 would mean an unmapped state.
    */
   public static final int[] stateIndices = new int[DownloadController.State.values().length];

   static {
      stateIndices[DownloadController.State.IDLE.ordinal()] = 1;
      stateIndices[DownloadController.State.DOWNLOADING.ordinal()] = 2;
      stateIndices[DownloadController.State.DOWNLOADED.ordinal()] = 3;
      stateIndices[DownloadController.State.CANCELING.ordinal()] = 4;
   }
}
