/*
 * Keeps a themed panel's primary text, secondary text and background colours in line with the
 * host's current screen config. onStart registers a listener with the host and paints the panel
 * once from the host's current config. Each later host change repaints it the same way. onStop
 * unregisters the listener, so no repaints happen between a stop and the next start. When an
 * activity starts or resumes, it is wrapped and passed to the registry's removeCallback.
 */
package com.easy.app;

import android.app.Activity;

import app.ui.DefaultColorScheme;
import app.ui.LifecycleListener;
import app.ui.ScreenConfig;
import app.ui.ThemedPanel;

public final class ThemeColorBinder implements LifecycleListener {
   public final ThemedPanel panel;
   public final Object extra;
   public final StateSource registry;
   public final PlaybackHost host;
   public final ThemeColorBinder.ThemeUpdateListener themeListener;

   public ThemeColorBinder(ThemedPanel panel, Object extra, StateSource registry, PlaybackHost host) {
      // Created before the other fields are set; it only keeps a reference to this binder, and
      // nothing reads host until onStart runs.
      this.themeListener = this.createThemeListener();
      this.panel = panel;
      this.extra = extra;
      this.registry = registry;
      this.host = host;
   }

   private final void notifyActivity(Activity activity) {
      this.registry.removeCallback(new ThemeColorBinder.ActivityWrapper(activity));
   }

   // Bit 1 of the mask takes the host's current config instead of the given one
   public static void applyColorsDefault(ThemeColorBinder binder, ScreenConfig config, int mask, Object marker) {
      ScreenConfig target = config;
      if((mask & 1) != 0) {
         target = binder.host.currentTrack();
      }

      binder.applyColors(target);
   }

   /**
    * Resource ids are taken straight from the config, and the panel is marked as using the default
    * scheme only when config is a DefaultColorScheme.
    */
   private final void applyColors(ScreenConfig config) {
      this.panel.setTextPrimaryColorRes(config.getTextPrimaryColorRes());
      this.panel.setTextSecondaryColor(config.getTextSecondaryColorRes());
      this.panel.setBackgroundColor(config.getBackgroundColorRes());
      this.panel.setDefaultScheme(config instanceof DefaultColorScheme);
   }

   public final ThemeColorBinder.ThemeUpdateListener createThemeListener() {
      return new ThemeColorBinder.ThemeUpdateListener(this);
   }

   @Override
   public void onActivityResumed(Activity activity) {
      this.notifyActivity(activity);
   }

   @Override
   public void onActivityStarted(Activity activity) {
      this.notifyActivity(activity);
   }

   @Override
   public void onStart() {
      // Follows theme updates from the host and then paints once from its current track.
      this.host.addCallback(this.themeListener);
      applyColorsDefault(this, (ScreenConfig)null, 1, (Object)null);
   }

   @Override
   public void onStop() {
      // Theme updates are let go on stop, the reverse of onStart.
      this.host.removeCallback(this.themeListener);
   }

   public static final class ActivityWrapper implements StateSource.StateCallback {
      public final Activity activity;

      public ActivityWrapper(Activity activity) {
         this.activity = activity;
      }
   }

   public static final class ThemeUpdateListener implements PlaybackHost.Callback2 {
      public final ThemeColorBinder binder;

      public ThemeUpdateListener(ThemeColorBinder binder) {
         this.binder = binder;
      }

      @Override
      public void onChanged() {
         // Same call as in onStart: mask bit 1 makes it read the host's current config, so the
         // null config argument is not used.
         ThemeColorBinder.applyColorsDefault(this.binder, (ScreenConfig)null, 1, (Object)null);
      }
   }
}
