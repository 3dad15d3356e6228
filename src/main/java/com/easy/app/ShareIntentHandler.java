/*
 * Handles intents and text for a share-receiving activity. onIntent copies a data URI, or the text
 * extra of an intent whose action and type match expected values, into the clipboard reader. Some
 * shared links instead go straight to the activity's router, one kind after a redirect lookup, and
 * return early. Otherwise processSharedText then decides from the stored text: show a welcome
 * screen, open a short code, or save and load a longer value and open the main screen. onText
 * checks text through the Resolver; on a match it sets a preference flag and opens the main
 * screen.
 */
package com.easy.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.net.HttpURLConnection;
import java.net.URL;

import app.strings.StringDecoder;
import app.ui.ClipboardReader;
import app.ui.CryptoUtil;
import app.ui.LoadCallback;
import app.ui.Navigator;
import kotlin.jvm.internal.Intrinsics;
import app.ui.ShareListener;

public final class ShareIntentHandler implements ShareListener {
    /**
     * Not final, unlike the other fields; the router calls read it when they run.
     */
    public ShareReceiverActivity activity;
    public final LoadCallback loader;
    public final Navigator navigator;
    public final SharedPreferences preferences;
    public final PlaybackState preferencesHelper;
    public final PlayerState2 playerState;
    public final ClipboardReader clipboard;
    public final SettingsListener settings;
    public final Resolver resolver;

    public ShareIntentHandler(ShareReceiverActivity shareReceiverActivity, Navigator navigator, Resolver resolver, PlayerState2 playerState2, LoadCallback loadCallback, PlaybackState playbackState, SharedPreferences sharedPreferences, ClipboardReader clipboardReader, SettingsListener settingsListener) {
        this.activity = shareReceiverActivity;
        this.navigator = navigator;
        this.resolver = resolver;
        this.playerState = playerState2;
        this.loader = loadCallback;
        this.preferencesHelper = playbackState;
        this.preferences = sharedPreferences;
        this.clipboard = clipboardReader;
        this.settings = settingsListener;
    }

    /**
     * False until preferencesHelper reports completion; after that, true while the stored boolean
     * flag is still unset (default false).
     */
    private final boolean isFirstLaunch() {
        if (!this.preferencesHelper.isCompleted()) {
            return false;
        }
        return !this.preferences.getBoolean(StringDecoder.decode(-1412051551260280L), false);
    }

    private final void processSharedText() {
        String channel;
        if (isFirstLaunch()) {
            this.navigator.showWelcome();
            return;
        }
        // The clipboard is read up to three times: here, for channel, and for the load title. Each
        // call's own result is used.
        String strRead = this.clipboard.read();
        if (strRead != null) {
            channel = this.clipboard.read();
            if (channel != null) {
                // Values shorter than 14 characters are treated as codes: a 13-character value
                // opens a code screen, a 14-character one is saved and loaded.
                if (channel.length() < 14) {
                    this.navigator.openCode(channel);
                    return;
                }
                try {
                    // A failed save is printed and the flow continues with the notification and
                    // load.
                    ShareReceiverActivity.companion.store.save(channel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                SettingsListener.SettingsListenerDefaults.onTextChangedDefaults(this.settings, StringDecoder.decode(-1412124565704312L) + channel, false, 2, null);
                this.loader.load(channel, this.clipboard.read());
                // The clipboard is cleared only after load has received its arguments. Those were
                // read before the clear, so clearing cannot affect the started load.
                this.clipboard.clear();
                this.navigator.openMain();
                this.navigator.finish();
                return;
            }
            // Reached when the second read returns null: just go to the main screen.
            this.navigator.openMain();
            this.navigator.finish();
        } else {
            this.playerState.load(strRead);
            this.navigator.finish();
            this.clipboard.clear();
            return;
        }
    }

    @Override
    public void onIntent(Intent intent) {
        try {
            String action = intent.getAction();
            String type = intent.getType();
            Uri data = intent.getData();
            String scheme = data != null ? data.getScheme() : null;
            // A data URI takes precedence; it is stored as scheme, separator and encoded
            // scheme-specific part.
            if (data != null && scheme != null) {
                this.clipboard.write(scheme + StringDecoder.decode(-1412511112760952L) + data.getEncodedSchemeSpecificPart());
            } else if (Intrinsics.areEqual(StringDecoder.decode(-1412519702695544L), action) && Intrinsics.areEqual(StringDecoder.decode(-1412635666812536L), type)) {
                final String stringExtra = intent.getStringExtra(StringDecoder.decode(-1412682911452792L));
                try {
                    // Matching links are routed at once. The return skips processSharedText, so
                    // the clipboard is not written.
                    if (stringExtra.contains(StringDecoder.decode(-1412794580602488L))) {
                        try {
                            this.activity.router.openPlaylist(stringExtra);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                    if (stringExtra.contains(StringDecoder.decode(-1412820350406264L))) {
                        if (stringExtra.contains(StringDecoder.decode(-1412841825242744L))) {
                            // Resolve the redirect target of the shared link off the main thread
                            new AsyncTask() {
                                @Override // android.os.AsyncTask
                                public Object doInBackground(Object[] params) {
                                    try {
                                        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(stringExtra).openConnection();
                                        // Redirects are not followed, so the header is read from
                                        // the first response. A missing header makes new URL(null)
                                        // throw, and null is returned.
                                        httpURLConnection.setInstanceFollowRedirects(false);
                                        return new URL(httpURLConnection.getHeaderField(StringDecoder.decode(-1412012896554616L))).toString();
                                    } catch (Exception e2) {
                                        e2.printStackTrace();
                                        return null;
                                    }
                                }

                                @Override // android.os.AsyncTask
                                public void onPostExecute(Object url) {
                                    try {
                                        // TextUtils.isEmpty also covers the null that a failed
                                        // lookup returns.
                                        if (!TextUtils.isEmpty((CharSequence) url)) {
                                            try {
                                                ShareIntentHandler.this.activity.router.openUrl((String) url);
                                            } catch (Exception e2) {
                                                e2.printStackTrace();
                                            }
                                        }
                                    } catch (Exception e3) {
                                        e3.printStackTrace();
                                    }
                                }
                            }.execute();
                            // Returns before the lookup finishes; the router call happens later,
                            // on the UI thread in onPostExecute.
                            return;
                        }
                        try {
                            this.activity.router.openUrl(stringExtra);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        return;
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                // Text that matched no route is stored so processSharedText below can act on it.
                this.clipboard.write(stringExtra);
            }
        } catch (Exception e4) {
            // A failure here is reported, and the return skips processSharedText.
            CryptoUtil.reportError(StringDecoder.decode(-1412884774915704L), e4);
            e4.printStackTrace();
            return;
        }
        try {
            processSharedText();
        } catch (Exception e5) {
            CryptoUtil.reportError(StringDecoder.decode(-1412884774915704L), e5);
            e5.printStackTrace();
        }
    }

    @Override
    public void onText(String text) {
        // Null text just closes the screen.
        if (text == null) {
            this.navigator.finish();
            return;
        }
        // The lookup uses its default argument; only an exact match with the expected result goes
        // on, and anything else finishes.
        if (!Intrinsics.areEqual(StringDecoder.decode(-1412262004657784L), Resolver.Defaults.lookup$default(this.resolver, text, 0, 2, null))) {
            this.navigator.finish();
            return;
        }
        SharedPreferences.Editor editorEdit = this.preferences.edit();
        String strA = StringDecoder.decode(-1412438098316920L);
        editorEdit.putBoolean(strA, true);
        // apply() writes the flag asynchronously; the navigation below does not wait for it.
        editorEdit.apply();
        this.navigator.openMain();
        this.navigator.finish();
    }
}
