/*
 * Routes the intents that reach the play receiver. A URI with a scheme, or shared text that does
 * not contain the expected marker, is stored in deepLinkStore and then handled by
 * processPendingLink. Matching shared text is parsed into an id, put on an intent that starts
 * MainActivity, and also pushed to a live MainActivity if there is one; that path returns without
 * calling processPendingLink. processPendingLink picks among the intro, a short link, a download
 * plus the main screen, or closing, based on first-run state and the stored URL. onQuery checks a
 * query and may persist a flag before opening the main screen.
 */
package com.easy.app;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import app.strings.StringDecoder;
import app.ui.LinkHandler;
import app.ui.Navigator;
import kotlin.jvm.internal.Intrinsics;
import app.ui.LoadCallback;
import app.ui.UrlHolder;

public final class PlayReceiverHandler implements LinkHandler {
    public final Navigator navigator;
    public final PlaybackState settings;
    public final UrlHolder deepLinkStore;
    public final SettingsListener messenger;
    public final PlayerState2 dataStore;
    public final ErrorFactory validator;
    public final LoadCallback linkSaver;
    public final SharedPreferences prefs;
    public PlayReceiverActivity activity;

    public PlayReceiverHandler(PlayReceiverActivity activity, Navigator navigator, ErrorFactory validator, PlayerState2 dataStore, LoadCallback linkSaver, PlaybackState settings, SharedPreferences prefs, UrlHolder deepLinkStore, SettingsListener messenger) {
        this.activity = activity;
        this.navigator = navigator;
        this.validator = validator;
        this.dataStore = dataStore;
        this.linkSaver = linkSaver;
        this.settings = settings;
        this.prefs = prefs;
        this.deepLinkStore = deepLinkStore;
        this.messenger = messenger;
    }

    @Override
    public void handleIntent(Intent intent) {
        String action = intent.getAction();
        // This is the intent's MIME type, not its data string.
        String dataString = intent.getType();
        Uri url = intent.getData();

        String scheme = null;
        if (url != null) {
            scheme = url.getScheme();
        }

        if (url != null && scheme != null) {
            // Rebuilds the link from the scheme, a separator and the encoded scheme-specific part,
            // which leaves out any fragment. Control then falls through to processPendingLink.
            this.deepLinkStore.update(scheme + StringDecoder.decode(-1358321510387320L) + url.getEncodedSchemeSpecificPart());
        } else if (Intrinsics.areEqual(StringDecoder.decode(-1358330100321912L), action) && Intrinsics.areEqual(StringDecoder.decode(-1358446064438904L), dataString)) {
            String sharedText = intent.getStringExtra(StringDecoder.decode(-1358493309079160L));
            try {
                // If sharedText is null, contains throws; the outer catch prints the exception,
                // and update then stores null. If the marker is absent, the raw text is stored as
                // the pending link.
                if (sharedText.contains(StringDecoder.decode(-1358604978228856L))) {
                    try {
                        if (sharedText.contains(StringDecoder.decode(-1358630748032632L))) {
                            // The text after the last separator. With no separator, lastIndexOf
                            // gives -1, plus 1 is 0, so id5 is the whole text.
                            String id5 = sharedText.substring(sharedText.lastIndexOf(StringDecoder.decode(-1358669402738296L)) + 1);
                            if (id5.startsWith(StringDecoder.decode(-1358677992672888L))) {
                                String trackId;
                                if (sharedText.contains(StringDecoder.decode(-1358690877574776L))) {
                                    // A substring between two markers. If either marker is missing
                                    // (indexOf returns -1) or the end marker comes before the
                                    // start, substring throws. The inner catch prints the
                                    // exception and the method returns without starting anything.
                                    trackId = sharedText.substring(sharedText.indexOf(StringDecoder.decode(-1358699467509368L)) + 1, sharedText.indexOf(StringDecoder.decode(-1358708057443960L)));
                                } else {
                                    // If the marker is missing, this is substring(0, -1), which
                                    // throws, and the click ends in the inner catch as above.
                                    trackId = id5.substring(0, id5.indexOf(StringDecoder.decode(-1358716647378552L)));
                                }

                                Intent intentPlay = new Intent(this.activity, MainActivity.class);
                                if (!(this.activity instanceof Activity)) {
                                    intentPlay.setFlags(335544320);
                                }

                                intentPlay.putExtra(StringDecoder.decode(-1358725237313144L), trackId);
                                // A live MainActivity gets the search directly, in addition to the
                                // intent extra. This branch passes the full shared text with true,
                                // while the branch below passes id5 with false.
                                MainActivity controller = MainActivity.controllerHolder;
                                if (controller != null) {
                                    controller.getController().searchHandler.search(sharedText, true, StringDecoder.decode(-1358845496397432L));
                                }

                                this.activity.startActivity(intentPlay);
                            } else {
                                if (sharedText.contains(StringDecoder.decode(-1358849791364728L))) {
                                    // Narrows id5 to the text between two markers when the marker
                                    // is present; otherwise it keeps the tail taken above.
                                    id5 = sharedText.substring(sharedText.indexOf(StringDecoder.decode(-1358858381299320L)) + 1, sharedText.indexOf(StringDecoder.decode(-1358866971233912L)));
                                }

                                Intent intentPlay = new Intent(this.activity, MainActivity.class);
                                if (!(this.activity instanceof Activity)) {
                                    intentPlay.setFlags(335544320);
                                }

                                intentPlay.putExtra(StringDecoder.decode(-1358875561168504L), id5);
                                MainActivity controller = MainActivity.controllerHolder;
                                if (controller != null) {
                                    controller.getController().searchHandler.search(id5, false, StringDecoder.decode(-1358995820252792L));
                                }

                                this.activity.startActivity(intentPlay);
                            }
                        } else {
                            Intent intentPlay = new Intent(this.activity, MainActivity.class);
                            if (!(this.activity instanceof Activity)) {
                                intentPlay.setFlags(335544320);
                            }

                            String id;
                            if (sharedText.replace(StringDecoder.decode(-1359000115220088L), StringDecoder.decode(-1359086014566008L)).contains(StringDecoder.decode(-1359180503846520L))) {
                                // The id starts two characters past the start marker's index.
                                // Without the marker, a decoded prefix is joined to the text after
                                // the last separator.
                                id = sharedText.substring(sharedText.indexOf(StringDecoder.decode(-1359189093781112L)) + 2, sharedText.indexOf(StringDecoder.decode(-1359201978683000L)));
                            } else {
                                id = StringDecoder.decode(-1359210568617592L) + sharedText.substring(sharedText.lastIndexOf(StringDecoder.decode(-1359343712603768L)) + 1);
                            }

                            intentPlay.putExtra(StringDecoder.decode(-1359352302538360L), id);
                            MainActivity controller = MainActivity.controllerHolder;
                            if (controller != null) {
                                // This branch calls handleAction on the live MainActivity instead
                                // of search.
                                controller.handleAction(id);
                            }

                            this.activity.startActivity(intentPlay);
                        }
                    } catch (Exception x) {
                        x.printStackTrace();
                    }
                    // Returns even after an inner exception, so successfully matched text never
                    // reaches the fallback or processPendingLink.
                    return;
                }
            } catch (Exception x2) {
                x2.printStackTrace();
            }
            deepLinkStore.update(sharedText);
        }
        // Runs for the URI branch, for the stored fallback text and for non-matching intents.
        this.processPendingLink();
    }

    @Override
    public void onQuery(String query) {
        // A null query only closes the navigator.
        if (query == null) {
            navigator.close();
            return;
        }
        
        Object result = ErrorFactory.DefaultImpls.lookup(this.validator, query, 0, 2, null);
        // Only when the lookup equals the decoded constant is the flag written (apply commits it
        // asynchronously) and the main screen opened before closing. Any other result just closes.
        if (Intrinsics.areEqual(StringDecoder.decode(-1358072402284152L), result)) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putBoolean(StringDecoder.decode(-1358248495943288L), true);
            edit.apply();
            navigator.openMain();
            navigator.close();
        } else {
            navigator.close();
        }
    }

    public final void processPendingLink() {
        // A first run shows the intro and stops, leaving any stored link untouched.
        if (this.isFirstRun()) {
            navigator.showIntro();
            return;
        }

        String pendingLink = this.deepLinkStore.getUrl();
        // With no stored link, null is passed to the data store, the navigator closes and the
        // store is reset.
        if (pendingLink == null) {
            this.dataStore.load(pendingLink);
            navigator.close();
            this.deepLinkStore.reset();
            return;
        }
        
        String link = deepLinkStore.getUrl();
        if (link != null) {
            // Links under 14 characters, for example one of length 7, go to openShortLink. This
            // returns before reset, so such a link stays stored.
            if (link.length() < 14) {
                navigator.openShortLink(link);
                return;
            }
            try {
                PlayReceiverActivity playReceiverActivity = PlayReceiverActivity.instance;
                // Reads a static instance. If it is null or startDownload throws, the error is
                // printed and the rest of the flow still runs.
                playReceiverActivity.dialogHelper.startDownload(link);
            } catch (Exception e) {
                e.printStackTrace();
            }
            SettingsListener.SettingsListenerDefaults.onTextChangedDefaults(this.messenger, StringDecoder.decode(-1357934963330680L) + link, false, 2, null);
            // Both arguments come from the store, read before the reset below clears it.
            this.linkSaver.load(link, this.deepLinkStore.getUrl());
            this.deepLinkStore.reset();
            navigator.openMain();
            navigator.close();
            return;
        }
        navigator.openMain();
        navigator.close();
    }

    /**
     * Returns false whenever settings are not completed. Once they are, it returns true until the
     * preference flag is stored as true; an absent flag reads as false, which makes this true and
     * shows the intro.
     */
    public final boolean isFirstRun() {
        if (!settings.isCompleted()) {
            return false;
        }
        return !prefs.getBoolean(StringDecoder.decode(-1357861948886648L), false);
    }
}
