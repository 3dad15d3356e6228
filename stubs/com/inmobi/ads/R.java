package com.inmobi.ads;

/**
 * Stand-in for the resource class of the InMobi ads SDK, which is not served here. The app reads its
 * own label through it (the schedule service's notification title); it hands on the app's resources.
 */
public final class R {
    private R() {}

    public static final class string extends com.easy.app.R.string { private string() {} }
}
