/*
 * Handles broadcasts from the floating player: one action selects a queue entry by an int extra,
 * another toggles the shared playback queue, and the nested factory builds the PendingIntent that
 * delivers such a broadcast back to this receiver.
 */
package com.fast.browser.social.app;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public final class PlayerFloatingSizeReceiver extends BroadcastReceiver {
  public static final PendingIntentFactory Companion = new PendingIntentFactory();

  @Override
  public void onReceive(Context context, Intent intent) {
    final PlaybackQueue queue = AppConfig.Companion.getPlaybackQueue();
    final String action = intent.getAction();

    if (action != null) {
      // The hash code narrows the action to one candidate and equals confirms it; any other action
      // string, including one that happens to share a hash, falls through and does nothing.
      switch (action.hashCode()) {
        case 841908432:
          if (action.equals(strings.StringDecryptor.decrypt(-274591745463641L))) {
            // -1 marks a missing extra
            final int progress = intent.getIntExtra(strings.StringDecryptor.decrypt(-274673349842265L), -1);
            if (progress != -1) {
              queue.select(progress);
            }
            break;
          }
          break;
        case 487178934:
          if (action.equals(strings.StringDecryptor.decrypt(-274776429057369L))) {
            queue.toggle();
          }
          break;
      }
    }
  }

  public static final class PendingIntentFactory {
    public final PendingIntent createPendingIntent(final Context context) {
      Intent intent = new Intent(context, PlayerFloatingSizeReceiver.class);
      intent.setAction(strings.StringDecryptor.decrypt(-274510141085017L));

      // From API 31 a PendingIntent must declare its mutability, so FLAG_MUTABLE is passed there;
      // older releases get no flags at all.
      if (Build.VERSION.SDK_INT >= 31) {
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE);
      }
      return PendingIntent.getBroadcast(context, 0, intent, 0);
    }

    private PendingIntentFactory() {}
  }
}
