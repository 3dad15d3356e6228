/*
 * Android helpers for copying text, sharing and opening links. shareText and openLink build
 * intents and pass them to startChooser, which wraps them in a system chooser and carries URI
 * grants across. imageClipData supplies an optional share-sheet preview by caching a JPEG and
 * exposing it through a FileProvider. A missing clipboard, no matching app, or a failed preview is
 * handled with a toast or a null result.
 */
package app.feed2;

import com.easy.app.R;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;

import app.bitmap.ImageUtil;

public abstract class ShareUtils {
    public static void copyText(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // getSystemService can return null; in that case nothing is copied and the user is told
        // the clipboard is unavailable.
        if (clipboardManager == null) {
            Toast.makeText(context, R.string.clipboard_unavailable, Toast.LENGTH_LONG).show();
        } else {
            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, text));
            Toast.makeText(context, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show();
        }
    }

    public static String resolvePackage(Context context, Intent intent) {
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // An unresolved intent yields an empty string, not null, and openLink treats that as "no
        // app".
        return resolveInfo == null ? "" : resolveInfo.activityInfo.packageName;
    }

    public static void startChooser(Context context, Intent intent, boolean setTitle) {
        Intent shareIntent = new Intent(Intent.ACTION_CHOOSER);
        shareIntent.putExtra(Intent.EXTRA_INTENT, intent);
        // NEW_TASK lets the chooser start from a non-Activity context.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (setTitle) {
            shareIntent.putExtra(Intent.EXTRA_TITLE, context.getString(R.string.share_with));
        }

        // Only the URI permission grant flags are copied from the inner intent. They reach the
        // target only when clip data carries the URIs, hence the clip data lookup below.
        int intentFlags = intent.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        if (intentFlags != 0) {
            ClipData clipData = intent.getClipData();
            // Without clip data, the intent's data URI is wrapped into a one-item ClipData, typed
            // with the intent's MIME type if it has one, so its grant can be forwarded.
            if (clipData == null && intent.getData() != null) {
                ClipData.Item item = new ClipData.Item(intent.getData());
                String[] mimeTypes = intent.getType() != null ? new String[]{intent.getType()} : new String[0];
                clipData = new ClipData(null, mimeTypes, item);
            }

            if (clipData != null) {
                shareIntent.setClipData(clipData);
                shareIntent.addFlags(intentFlags);
            }
        }

        context.startActivity(shareIntent);
    }

    public static ClipData imageClipData(Context context, String imageUrl) {
        try {
            Bitmap bitmap = ImageUtil.loadBitmap(imageUrl);
            if (bitmap == null) {
                return null;
            } else {
                Context appContext = context.getApplicationContext();
                String cacheDir = appContext.getCacheDir().getAbsolutePath();
                // The file name is fixed, so each share overwrites the previous preview image in
                // the cache directory.
                File imageFile = new File(cacheDir + "/android_share_sheet_image_preview.jpg");
                FileOutputStream fos = new FileOutputStream(imageFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.close();

                ContentResolver contentResolver = appContext.getContentResolver();
                Uri uri = FileProvider.getUriForFile(appContext, "com.example.android.provider", imageFile);
                return ClipData.newUri(contentResolver, "", uri);
            }
        } catch (Exception e) {
            // Any failure while loading, writing or converting the image ends here with null.
            return null;
        }
    }

    public static void shareText(Context context, String subject, String text, String imageThumbUrl) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        if (!TextUtils.isEmpty(subject)) {
            shareIntent.putExtra(Intent.EXTRA_TITLE, subject);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        // if at least Android 10 present request an image thumbnail for the share sheet
        if (Build.VERSION.SDK_INT >= 29 && !TextUtils.isEmpty(imageThumbUrl) && ImageUtil.isSupported()) {
            ClipData clipData = imageClipData(context, imageThumbUrl);
            // A null result leaves the share as text only. Otherwise setFlags replaces all the
            // intent's flags with the read grant, which startChooser then copies onto the chooser.
            if (clipData != null) {
                shareIntent.setClipData(clipData);
                shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        }
        startChooser(context, shareIntent, false);
    }

    public static boolean openLink(Context context, String url, boolean useDefaultBrowser) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With useDefaultBrowser, the package comes from whatever handles a bare http URL, so the
        // link opens in the default browser rather than in an app registered for this particular
        // URL.
        String packageName = useDefaultBrowser ? resolvePackage(context, new Intent(Intent.ACTION_VIEW, Uri.parse("http://")).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) : resolvePackage(context, intent);
        // A package of "android" means the system resolver matched because no single default
        // exists, so the user picks from a titled chooser.
        if (packageName.equals("android")) {
            startChooser(context, intent, true);
        } else if (packageName.isEmpty()) {
            Toast.makeText(context, R.string.no_app_to_open, Toast.LENGTH_LONG).show();
            return false;
        } else {
            try {
                intent.setPackage(packageName);
                context.startActivity(intent);
            } catch (ActivityNotFoundException unused) {
                intent.setPackage(null);
                startChooser(context, intent, true);
            }
        }
        return true;
    }
}
