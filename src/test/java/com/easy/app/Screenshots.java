package com.easy.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** Helpers shared by the test and the "start the app" launcher. */
public final class Screenshots {
    private Screenshots() {}

    /**
     * Starts the manifest's LAUNCHER activity as Android would, then runs the main looper (and lets the
     * splash's background loader work) until the splash starts its next screen, and starts that one.
     * Where the splash stops before that (README, "Hidden text"), the stop is printed and the screen it
     * moves on to, MainActivity, is started in its place. Returns the last screen that got as far as
     * showing its content.
     */
    @SuppressWarnings("unchecked")
    public static Activity startFromLauncher(long waitMillis) throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> ris = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        if (ris.isEmpty()) throw new AssertionError("the manifest names no LAUNCHER activity");
        String cls = ris.get(0).activityInfo.name;
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("Launcher activity: " + cls);
        ActivityController<? extends Activity> launcher = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(cls), main.setClassName(RuntimeEnvironment.getApplication(), cls));
        Intent next = null;
        if (start(launcher)) {
            for (long waited = 0; next == null && waited < waitMillis; waited += 50) {
                Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
                next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next == null) Thread.sleep(50);
            }
        }
        if (next == null) {
            System.out.println("The launcher started no next screen; starting the one it moves on to.");
            next = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        }
        System.out.println("Next screen: " + next.getComponent().getClassName());
        ActivityController<? extends Activity> reached = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next);
        if (start(reached) || reached.get().findViewById(android.R.id.content) != null
                && ((ViewGroup) reached.get().findViewById(android.R.id.content)).getChildCount() > 0) {
            return reached.get();
        }
        System.out.println("Showing the last screen that got as far as its content: " + cls);
        return launcher.get();
    }

    /** Creates, starts and resumes the activity; prints where it stops, if it does. */
    private static boolean start(ActivityController<? extends Activity> controller) {
        try {
            controller.setup();
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            return true;
        } catch (RuntimeException | Error e) {
            Throwable root = e;
            while (root.getCause() != null) root = root.getCause();
            System.out.println(controller.get().getClass().getName() + " stopped: " + root + "\n  at " + root.getStackTrace()[0]);
            return false;
        }
    }

    public static File save(View root, File out) throws Exception {
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 1920;
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
        }
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }

    /** Decodes the PNG again and counts distinct colours (1 = blank). */
    public static int distinctColors(File png) {
        Bitmap b = BitmapFactory.decodeFile(png.getPath());
        Set<Integer> colors = new HashSet<>();
        for (int y = 0; y < b.getHeight(); y += 4) {
            for (int x = 0; x < b.getWidth(); x += 4) {
                colors.add(b.getPixel(x, y));
            }
        }
        return colors.size();
    }

    public static void dumpTree(View v, String indent, StringBuilder sb) {
        sb.append(indent).append(v.getClass().getName());
        if (v.getId() != View.NO_ID && v.getId() != 0) {
            try { sb.append(" id=").append(v.getResources().getResourceEntryName(v.getId())); }
            catch (Exception e) { sb.append(" id=0x").append(Integer.toHexString(v.getId())); }
        }
        if (v instanceof android.widget.TextView) {
            sb.append(" text=\"").append(((android.widget.TextView) v).getText()).append('"');
        }
        sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
          .append(v.getWidth()).append('x').append(v.getHeight()).append("]\n");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dumpTree(g.getChildAt(i), indent + "  ", sb);
        }
    }
}
