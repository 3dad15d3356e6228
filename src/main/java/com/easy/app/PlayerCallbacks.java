/*
 * Declares a refreshable source that reports support for a Context and notifies registered
 * Callback2 listeners through onChanged.
 */
package com.easy.app;

import android.content.Context;

public interface PlayerCallbacks {
   void refresh();

   boolean isSupported(Context context);

   void addCallback(PlayerCallbacks.Callback2 callback);

   void removeCallback(PlayerCallbacks.Callback2 callback);

   interface Callback2 {
      void onChanged();
   }
}
