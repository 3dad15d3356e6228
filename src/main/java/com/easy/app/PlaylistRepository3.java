/*
 * Declares a playlist store that extends ItemData and acts by playlist id, and that reports
 * progress, failure, start and cancellation to PlaylistListener callbacks.
 */
package com.easy.app;

import java.util.List;

public interface PlaylistRepository3 extends ItemData {
   void addListener(PlaylistListener listener);

   void removeListener(PlaylistListener listener);

   void remove(String playlistId);

   void rename(String name);

   void select(String playlistId);

   String getTitle();

   List getPlaylists();

   public interface PlaylistListener {
      void onProgress(String playlistId, int progress);

      void onFailure(String playlistId);

      void onStarted();

      void onCancelled();
   }
}
