/*
 * Loads update settings from encoded config values and shows an update dialog when they call for
 * one. loadUpdateConfig fills the static fields updateUrl, isGooglePlay and minVersion through
 * CryptoUtil.getConfigValue, then calls checkUpdate. checkUpdate compares updateUrl against a
 * decoded constant and minVersion against App.sessionCounter before it calls showUpdateDialog. The
 * dialog button starts an intent whose URL ends with updateUrl. When isGooglePlay is true, the
 * dialog cannot be cancelled and the activity finishes after the tap.
 */
package app.feed2;

import com.easy.app.R;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.easy.app.App;

import app.strings.StringDecoder;
import app.ui.CryptoUtil;
import app.ui.ResourceText;

public abstract class UpdateChecker {
    /**
     * Null until loadUpdateConfig sets it; checkUpdate calls equals on the decoded constant, so a
     * null here compares unequal instead of throwing.
     */
    public static String updateUrl;
    public static boolean isGooglePlay;
    /**
     * Zero or below means no limit in checkUpdate; it keeps its earlier value when the config
     * value does not parse as an integer.
     */
    public static int minVersion = 0;

    /**
     * Shows the dialog only when updateUrl differs from the decoded value, and minVersion is
     * either unset (0 or below) or at least App.sessionCounter.
     */
    public static void checkUpdate(final Activity activity) {
        // Example: minVersion 5 with sessionCounter 3 passes (5 >= 3), with sessionCounter 6 it
        // fails; minVersion 0 passes for any counter.
        if (!StringDecoder.decode(-2929953123208824L).equals(updateUrl)
                && (minVersion <= 0 || minVersion >= App.sessionCounter)) {
            showUpdateDialog(activity, updateUrl, isGooglePlay);
        }
    }

    public static void loadUpdateConfig(final Activity activity) {
        try {
            // Both fields set in this block are overwritten just below by a second read outside
            // any try, so that later read decides their values and an exception in it reaches the
            // caller.
            final String encryptedUrl = StringDecoder.decode(-2929764144647800L);
            final String key = StringDecoder.decode(-2929777029549688L);
            updateUrl = CryptoUtil.getConfigValue(encryptedUrl, key);
            final String googlePlayKey = StringDecoder.decode(-2929798504386168L);
            final String googlePlayKey2 = StringDecoder.decode(-2929811389288056L);
            final String googlePlayKey3 = StringDecoder.decode(-2929781324516984L);
            // True when the decoded third string ends with the config value returned for the other
            // two.
            isGooglePlay = googlePlayKey3.endsWith(CryptoUtil.getConfigValue(googlePlayKey, googlePlayKey2));
        } catch (final Exception e) {
            e.printStackTrace();
        }
        final String encryptedUrl2 = StringDecoder.decode(-2929819979222648L);
        final String key2 = StringDecoder.decode(-2929850043993720L);
        updateUrl = CryptoUtil.getConfigValue(encryptedUrl2, key2);
        final String googlePlayKey4 = StringDecoder.decode(-2929871518830200L);
        final String googlePlayKey5 = StringDecoder.decode(-2929914468503160L);
        final String googlePlayKey6 = StringDecoder.decode(-2929854338961016L);
        isGooglePlay = googlePlayKey6.endsWith(CryptoUtil.getConfigValue(googlePlayKey4, googlePlayKey5));
        try {
            final String encryptedVersion = StringDecoder.decode(-2929923058437752L);
            final String versionKey = StringDecoder.decode(-2929944533274232L);
            // Integer.parseInt throws NumberFormatException on non-numeric text; the catch then
            // leaves minVersion unchanged.
            minVersion = Integer.parseInt(CryptoUtil.getConfigValue(encryptedVersion, versionKey));
        } catch (final Exception e3) {
            e3.printStackTrace();
        }
        // Runs even when the version parse failed, using whatever values the fields hold at that
        // point.
        checkUpdate(activity);
    }

    public static void showUpdateDialog(final Activity activity, final String url, final boolean finish) {
        final String updateTitle = ResourceText.getString2(R.string.update_title);
        final String updateMessage = ResourceText.getString2(R.string.update_message);
        // setCancelable(!finish) means back presses and outside touches cannot close the dialog
        // when finish is true.
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity)
                .setTitle(updateTitle)
                .setMessage(updateMessage)
                .setCancelable(!finish)
                .setPositiveButton(ResourceText.getString2(R.string.update_title),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog,
                                    final int which) {
                                final String marketUrl = StringDecoder.decode(-2928716172627576L);
                                final String downloadUrl = StringDecoder.decode(-2928832136744568L);
                                // The first intent uses one decoded action and URL prefix. If no
                                // activity handles it, a second decoded action and prefix are
                                // tried with the same url appended, and that second start has no
                                // catch of its own.
                                try {
                                    activity.startActivity(new Intent(marketUrl, Uri
                                            .parse(downloadUrl
                                                    + url)));
                                } catch (final ActivityNotFoundException anf) {
                                    final String viewAction = StringDecoder.decode(-2928922331057784L);
                                    final String genericUrl = StringDecoder.decode(-2929038295174776L);
                                    activity.startActivity(new Intent(viewAction, Uri.parse(genericUrl
                                            + url)));
                                }
                                // Reached only after one of the two starts succeeds, so a failed
                                // fallback leaves the activity open.
                                if (finish) {
                                    activity.finish();
                                }
                            }
                        });
        final androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }
}
