package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.strings.StringDecoder;

public abstract class AppLauncher {
    /**
     * Opens the installed app for package str. If it has no launch intent, a fallback intent built
     * from str is started instead.
     */
    public static void launchAppOrStore(Context context, String str) {
        Intent intentForPackage = context.getPackageManager().getLaunchIntentForPackage(str);
        if (intentForPackage == null) {
            Intent intentAddFlags = new Intent(StringDecoder.decode(-995894990081656L), Uri.parse(StringDecoder.decode(-996010954198648L) + str));
            // The context may not be an activity, and starting an activity from a non-activity
            // context requires a new task.
            intentAddFlags.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intentAddFlags);
            } catch (ActivityNotFoundException unused) {
                // Nothing can handle the intent
            }
        } else {
            intentForPackage.addCategory(StringDecoder.decode(-996101148511864L));
            context.startActivity(intentForPackage);
        }
    }
}
