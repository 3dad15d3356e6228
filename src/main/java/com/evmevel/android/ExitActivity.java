/*
 * Ends the app. launch starts this activity in a fresh task, and onCreate reports an event,
 * removes that task and stops the process.
 */
package com.evmevel.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.feed2.ReportSender;
import app.strings.StringDecoder;

public class ExitActivity extends Activity {

    public static void launch(Activity activity) {
        final Intent intent = new Intent(activity, ExitActivity.class);
        // With NEW_TASK, CLEAR_TASK clears any existing task for this activity first, and the task
        // stays out of recents with no animation.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            ReportSender.reportEvent(StringDecoder.decode(-2939298972044920L));
        } catch (Exception ignored) {
        }
        finishAndRemoveTask();
        // Runs after the task removal is requested and ends the whole process with status 0.
        System.exit(0);
    }
}
