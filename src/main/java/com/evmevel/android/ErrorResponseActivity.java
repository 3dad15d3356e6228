/*
 * Screen with no layout that reports an event and then removes its own task. When it is started
 * with one particular action, it first launches ExitActivity, which ends the process.
 */
package com.evmevel.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.feed2.ReportSender;
import app.strings.StringDecoder;

public class ErrorResponseActivity extends Activity {

    public static final String EXIT_ACTION = StringDecoder.decode(-2937241682710136L);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any failure in reporting is swallowed, so the activity still closes.
        try {
            ReportSender.reportEvent(StringDecoder.decode(-2937035524279928L));
        } catch (Exception unused) {
        }
        Intent intent = getIntent();
        // A null intent or any other action skips the exit step, and only the task is removed.
        if (intent != null && StringDecoder.decode(-2937061294083704L).equals(intent.getAction())) {
            ExitActivity.launch(this);
        }
        finishAndRemoveTask();
    }
}
