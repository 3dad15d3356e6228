package com.easy.app;

import base.BaseActivity;

/**
 * The help screen. App.runOnActiveActivity posts to its running instance before any other
 * screen's; nothing in this version of the app opens it, so instance stays null.
 */
public final class HelpActivity extends BaseActivity {
    public static HelpActivity instance;
}
