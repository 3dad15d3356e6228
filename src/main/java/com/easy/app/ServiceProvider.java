/*
 * Keeps one process-wide player state in a static field and creates it on the first request from
 * the shared service locator, app preferences and a toast-and-browser callback. Later requests
 * return the stored object and ignore their arguments. Helpers open a URL in an external activity
 * and build the callback that shows toasts and opens share links.
 */
package com.easy.app;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import java.util.List;

import app.ui.HistoryContract;
import app.strings.StringDecoder;

public final class ServiceProvider {

    public static final ServiceFactory companion = new ServiceFactory(null);
    /**
     * Set once by getOrCreateService and returned by every later call.
     */
    public static PlayerState2 instance;

    public final PlayerState2 provide(App owner, Object repository, Object shareConfig) {
        return companion.getOrCreateService(owner, repository, shareConfig);
    }

    public static final class ServiceFactory {

        public ServiceFactory() {
        }

        public ServiceFactory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final UiCallback newListener(Context context) {
            return new UiCallback(context);
        }

        /**
         * The intent action is a decoded string; a context that is not an Activity gets extra
         * flags set before the intent is started.
         */
        public final void openUrl(Context context, String url) {
            Intent intent = new Intent(StringDecoder.decode(-1349074445799032L));
            intent.setData(Uri.parse(url));
            if (!(context instanceof Activity)) {
                intent.setFlags(335544320);
            }
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, R.string.no_connection, Toast.LENGTH_SHORT).show();
            }
        }

        public final PlayerState2 getOrCreateService(Context context, Object repository, Object shareConfig) {
            PlayerState2 existing = instance;
            if (existing != null) {
                if (existing != null) {
                    return existing;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            // On the first call this gathers the history store, services, the control holder's
            // instance and the session, plus preferences named by PlayerController3's default
            // label, then builds and stores the controller.
            AppContainer2.ServiceLocator locator = AppContainer2.services;
            HistoryContract in = locator.getHistoryStore();
            PlayerController reference = locator.getServices();
            PlayerControl settings = PlayerControl.PlayerControlProvider.HOLDER.getInstance();
            PlaybackState effects = locator.getSession();
            SharedPreferences preferences = context.getSharedPreferences(PlayerController3.defaults.getDefaultLabel(), 0);
            UiCallback listener = newListener(context);
            PlayerController3 service = new PlayerController3(shareConfig, repository, in, reference, settings, null, effects, preferences, listener);
            instance = service;
            return service;
        }

        public static final class UiCallback implements PlayerController3.ItemSink {

            public final Context context;

            public UiCallback(Context context) {
                this.context = context;
            }

            @Override
            public void showMessage(String message) {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }

            @Override
            public void enqueueAll(List ids) {
                // Only the first id is opened as a share link; an empty list does nothing.
                if (!ids.isEmpty()) {
                    shareLink((String) ids.get(0));
                }
            }

            @Override
            public boolean isAvailable(String id) {
                boolean valid;
                if (id == null) {
                    // A null id is rejected before the length check.
                    return false;
                }
                int length = ((CharSequence) id).length();
                // accepted lengths are 10 to 15 characters
                if (10 > length || length >= 16) {
                    valid = false;
                } else {
                    valid = true;
                }
                return valid;
            }

            public void shareLink(String link) {
                // The link is a decoded prefix, the provider value, a decoded separator and then
                // the given id, opened through openUrl with this callback's context.
                StringBuilder openUrl = new StringBuilder().append(StringDecoder.decode(-1348975661551224L)).append(AppInfo.getProviderValue()).append(StringDecoder.decode(-1349031496126072L)).append(link);
                ServiceProvider.companion.openUrl(context, openUrl.toString());
            }
        }
    }
}
