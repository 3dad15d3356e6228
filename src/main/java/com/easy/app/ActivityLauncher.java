/*
 * Starts an activity whose intent action depends on the platform API level, using either the
 * context passed in or the one held since construction.
 */
package com.easy.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.strings.StringDecoder;
import ui.Launcher;

public final class ActivityLauncher implements Launcher {
    public final Context context;

    public ActivityLauncher(Context context) {
        this.context = context;
    }

    @Override
    public void open(Context context) {
        // A null argument falls back to the stored context.
        if (context == null) {
            context = this.context;
        }
        Intent intent;
        if (Build.VERSION.SDK_INT >= 29) {
            intent = new Intent(StringDecoder.decode(-1377322445704824L));
        } else {
            intent = new Intent(StringDecoder.decode(-1377472769560184L));
        }
        // The fixed flag value is set only when the context is not an Activity.
        if (!(context instanceof Activity)) {
            intent.setFlags(335544320);
        }
        context.startActivity(intent);
    }
}
