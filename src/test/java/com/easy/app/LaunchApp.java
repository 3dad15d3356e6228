package com.easy.app;

import android.app.Activity;
import android.view.View;
import java.io.File;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Start the app": not matched by surefire's default includes (no Test suffix),
 * run with  mvn -q test -Papp   (or: mvn -q test -Dtest=LaunchApp).
 * Starts the LAUNCHER activity from the manifest, follows it to the screen it opens, prints that screen's
 * view tree and saves a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(LaunchApp.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Activity a = Screenshots.startFromLauncher(20000);
        View root = a.getWindow().getDecorView();
        StringBuilder sb = new StringBuilder();
        Screenshots.dumpTree(root, "", sb);
        System.out.println(sb);
        File png = Screenshots.save(root, new File(System.getProperty("app.screenshot", "target/screenshots/app.png")));
        System.out.println("Screenshot: " + png.getAbsolutePath() + " (" + Screenshots.distinctColors(png) + " colours)");
    }
}
