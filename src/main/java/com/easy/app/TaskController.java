/*
 * Contract for a task that can be started and stopped and that exposes its progress, state and a
 * PendingIntent, with Listener callbacks for progress and completion and Callback2 callbacks for
 * changes.
 */
package com.easy.app;

import android.app.PendingIntent;

public interface TaskController {
  PendingIntent getPendingIntent();
  void start();
  PlayerConfig getStatus();
  void addCallback(Listener listener);
  int getState();
  void removeCallback(Listener listener);
  void setProgress(int progress);
  boolean isActive();
  void stop();
  void addListener(Callback2 listener);
  void removeListener(Callback2 listener);
  interface Listener {
    void onCompleted();
    void onProgress(int progress);
  }
  interface Callback2 {
    void onChanged();
  }
}
