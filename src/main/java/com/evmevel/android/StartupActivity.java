/*
 * Startup screen that shows its layout and reports one event, ignoring any failure from the report
 * so the screen still appears.
 */
package com.evmevel.android;

import android.os.Bundle;

import app.feed2.ReportSender;
import app.strings.StringDecoder;

import base.BaseActivity;

public class StartupActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startup);

        try {
            ReportSender.reportEvent(StringDecoder.decode(-2933221593321080L));
        } catch (Exception unused) {
        }
    }
}
