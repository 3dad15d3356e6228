package com.easy.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import java.io.File;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Start the app": not matched by surefire's default includes (no Test suffix),
 * run with  mvn -q test -Papp   (or: mvn -q test -Dtest=LaunchApp).
 * Resolves the LAUNCHER activity from the manifest, starts it, prints the view tree and saves a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(LaunchApp.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> ris = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        if (ris.isEmpty()) throw new AssertionError("the manifest names no LAUNCHER activity");
        String cls = ris.get(0).activityInfo.name;
        System.out.println("Launcher activity: " + cls);
        Class<? extends Activity> ac = (Class<? extends Activity>) Class.forName(cls);
        Activity a = Robolectric.buildActivity(ac, main.setClassName(RuntimeEnvironment.getApplication(), cls)).setup().get();
        View root = a.getWindow().getDecorView();
        StringBuilder sb = new StringBuilder();
        Screenshots.dumpTree(root, "", sb);
        System.out.println(sb);
        File png = Screenshots.save(root, new File(System.getProperty("app.screenshot", "target/screenshots/app.png")));
        System.out.println("Screenshot: " + png.getAbsolutePath() + " (" + Screenshots.distinctColors(png) + " colours)");
    }
}
