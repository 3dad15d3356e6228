/*
 * Keeps an integer setting for a floating player, restores it from shared preferences when created
 * and writes it back on each change, and sends events to two registries. setProgress updates the
 * value, tells each Listener through onProgress and then saves it. stop counts calls and tells
 * each Callback2 through onChanged, while reset sets that count back to zero and tells each
 * Listener through onCompleted. isIdle reports whether stop has been called since construction or
 * the last reset.
 */
package com.easy.app;

import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.ListIterator;

import app.strings.StringDecoder;
import app.ui.SettingsProvider;

public final class FloatingSizeManager implements NotificationController {
   public final Context context;
   public final SettingsProvider configProvider;
   public final SharedPreferences prefs;
   /**
    * Listeners receive onProgress and onCompleted; addListener skips an instance that is already
    * present, so each one is notified once per event.
    */
   public final ArrayList listeners = new ArrayList();
   public final ArrayList callbacks = new ArrayList();
   /**
    * Counts stop calls since construction or the last reset; isIdle is true only while this is
    * zero.
    */
   public int stopCount;
   public int state;

   public FloatingSizeManager(Context context, SettingsProvider configProvider) {
      this.context = context;
      this.configProvider = configProvider;
      this.prefs = context.getSharedPreferences(StringDecoder.decode(-1344869672816248L), 0);
      // Falls back to 250 when no value has been stored yet.
      this.state = this.prefs.getInt(StringDecoder.decode(-1344981341965944L), 250);
   }

   @Override
   public boolean isIdle() {
      return this.stopCount == 0;
   }

   @Override
   public void reset() {
      this.stopCount = 0;
      synchronized(this.listeners) {
         ListIterator iterator = this.listeners.listIterator();

         while(iterator.hasNext()) {
            ((NotificationController.Listener)iterator.next()).onCompleted();
         }

      }
   }

   @Override
   public void addCallback(NotificationController.Callback2 callback) {
      if(!this.callbacks.contains(callback)) {
         this.callbacks.add(callback);
      }

   }

   @Override
   public void removeListener(NotificationController.Listener listener) {
      this.listeners.remove(listener);
   }

   @Override
   public PendingIntent getPendingIntent() {
      return PlayerFloatingSizeReceiver.companion.getPendingIntent(this.context);
   }

   @Override
   public int getState() {
      return this.state;
   }

   @Override
   public PlayerConfig getStatus() {
      return this.configProvider.getSettings();
   }

   @Override
   public void removeCallback(NotificationController.Callback2 callback) {
      this.callbacks.remove(callback);
   }

   @Override
   public void addListener(NotificationController.Listener listener) {
      if(!this.listeners.contains(listener)) {
         this.listeners.add(listener);
      }

   }

   @Override
   public void setProgress(int value) {
      this.state = value;
      synchronized(this.listeners) {
         ListIterator iterator = this.listeners.listIterator();

         while(iterator.hasNext()) {
            ((NotificationController.Listener)iterator.next()).onProgress(value);
         }

      }

      // Listeners are notified before the value is saved; apply queues the write without blocking
      // the caller.
      this.prefs.edit().putInt(StringDecoder.decode(-1345097306082936L), value).apply();
   }

   @Override
   public void stop() {
      // The count goes up before any callback runs, so a callback that checks isIdle already sees
      // a non-idle state.
      ++this.stopCount;
      for(NotificationController.Callback2 callback : (ArrayList<NotificationController.Callback2>)this.callbacks) {
         callback.onChanged();
      }

   }
}
