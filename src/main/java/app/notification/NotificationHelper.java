/*
 * Builds, posts and removes the single media-playback notification for a Player2 service, always
 * under id 123789. createNotification assembles the channel, MediaStyle, category, colors, delete
 * intent and large icon. configureBuilder then fills in the title, text, content intent and the
 * five action slots; loadActionStates reads each slot's action index from preferences, and
 * buildAction turns it into a button. update and showForeground store a builder in the builder
 * field, refreshLargeIcon and hasPendingActions work on that stored builder, and release clears
 * both builder and manager so the next update rebuilds from scratch.
 */
package app.notification;

import com.easy.app.R;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.ServiceCompat;

import app.player.IntentFactory;
import app.player.Player2;

import app.controller.ControllerHandle;

import app.strings.StringDecoder;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;

import com.easy.app.MainActivity;

import java.util.Objects;
import java.util.Optional;

import app.notification2.NotificationChannels;
import androidx.core.content.ContextCompat;

public final class NotificationHelper {
    public final Player2 service;
    /**
     * Set by createNotification, update or refreshLargeIcon and null after release; update treats
     * null as a reason to rebuild.
     */
    public NotificationManagerCompat notificationManager;
    /**
     * Five slots, each holding an action index from 0 to 11 for buildAction; it starts as an array
     * copy, so writes here leave the shared static defaults unchanged.
     */
    public final int[] actionStates;
    /**
     * Shared by every posting path; null until showForeground or update runs and again after
     * release, and configureBuilder requires it to be non-null.
     */
    public NotificationCompat.Builder builder;

    public NotificationHelper(Player2 service) {
        this.actionStates = NotificationSettings.defaultActionLevels.clone();
        this.service = service;
    }

    /**
     * A slot whose index builds no action (index 0) adds no button, so the later buttons move down
     * one position in the action list.
     */
    public final void addAction(NotificationCompat.Builder builder, int index) {
        NotificationCompat.Action action = this.buildAction(index);
        if (action != null) {
            builder.addAction(action);
        }

    }

    public void release() {
        // Flag 1 is STOP_FOREGROUND_REMOVE, so the foreground notification is removed along with
        // the foreground state; the cancel that follows also covers a notification posted only
        // through notify, and any failure there is ignored.
        ServiceCompat.stopForeground(this.service.getService(), 1);
        if (this.notificationManager != null) {
            try {
                this.notificationManager.cancel(123789);
            } catch (Exception ignored) {
            }
        }

        // Clearing both fields makes the next update rebuild through createNotification, and makes
        // refreshLargeIcon and hasPendingActions do nothing until then.
        this.notificationManager = null;
        this.builder = null;
    }

    public final synchronized NotificationCompat.Builder createNotification() {
        NotificationCompat.Builder builder = null;
        // Setting the shared manager here is what lets a later update(false) skip rebuilding.
        this.notificationManager = NotificationManagerCompat.from(this.service.getContext());
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                // If channel setup throws, the builder still targets the secondary channel id and
                // only the stack trace is printed.
                new NotificationChannels(this.service.getContext(), this.notificationManager);
                builder = new NotificationCompat.Builder(this.service.getContext(), NotificationChannels.secondaryChannelId);
            } catch (Exception e) {
                builder = new NotificationCompat.Builder(this.service.getContext(), NotificationChannels.secondaryChannelId);
                e.printStackTrace();
            }
        } else {
            builder = new NotificationCompat.Builder(this.service.getContext(), NotificationChannels.secondaryChannelId);
        }

        this.loadActionStates();
        // Slots 3 and 4 may be empty, which shrinks the range usable by the compact view
        int actionCount = this.actionStates[3] == 0 ? 4 : 5;
        if (this.actionStates[4] == 0) {
            --actionCount;
        }

        // These are positions in the action list that addActions builds later; MediaStyle shows
        // the buttons at these positions in the collapsed view.
        int[] actionIds = (NotificationSettings.loadActionIds(this.service.getContext(), this.service.getPreferences(), actionCount)).stream().mapToInt(Integer::intValue).toArray();
        androidx.media.app.NotificationCompat.MediaStyle style = (new androidx.media.app.NotificationCompat.MediaStyle()).setShowActionsInCompactView(actionIds);
        Optional<ControllerHandle> controllerOpt = this.service.getComponents().findFirstOf(ControllerHandle.class);
        ClientConfig clientConfig = new ClientConfig();
        // A token is obtained only when a ControllerHandle component exists and the ClientConfig
        // mapping yields one; otherwise the style gets no media session.
        Optional<MediaSessionCompat.Token> token = controllerOpt.flatMap(clientConfig);
        Objects.requireNonNull(style);
        TokenConsumer consumer = new TokenConsumer(style);
        token.ifPresent(consumer);

        // Builder setters return the same object, so configured and builder are one instance and
        // the final return carries all these settings. Priority 1 is PRIORITY_HIGH and visibility
        // 1 is VISIBILITY_PUBLIC.
        NotificationCompat.Builder configured = builder
                .setStyle(style)
                .setPriority(1)
                .setVisibility(1)
                .setCategory(StringDecoder.decode(-2688176529215096L))
                .setShowWhen(false);

        int playIcon = R.drawable.ic_notification_play;
        configured = configured.setSmallIcon(playIcon);

        int color = ContextCompat.getColor(this.service.getContext(), R.color.notification_color);
        configured = configured.setColor(color);

        boolean visibility = this.service.getPreferences().getBoolean(StringDecoder.decode(-2688219478888056L), true);
        // The preference defaults to true when unset, so the notification is colorized unless it
        // is turned off.
        configured = configured.setColorized(visibility);

        Intent intent = new Intent(StringDecoder.decode(-2688331148037752L));
        // FLAG_UPDATE_CURRENT replaces the extras of an earlier intent with the same request code.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this.service.getContext(), 123789, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The delete intent is broadcast when the user dismisses the notification; its request
        // code matches the notification id.
        configured.setDeleteIntent(pendingIntent);

        // Actions, title and text are not set here; every caller follows with configureBuilder.
        this.applyLargeIcon(builder);
        return builder;
    }


    /**
     * On API 26+ a channel failure still leaves a builder on the secondary channel, as in
     * createNotification.
     */
    public void showForeground() {
        // An existing builder is reused. Otherwise a bare builder is created without
        // createNotification's style, icons or delete intent; the manager stays null, so the next
        // update rebuilds through createNotification.
        if (this.builder == null) {
            if (Build.VERSION.SDK_INT >= 26) {
                try {
                    // No manager is passed here, and the manager field is left unset.
                    new NotificationChannels(this.service.getContext(), null);
                    this.builder = new NotificationCompat.Builder(this.service.getContext(), NotificationChannels.secondaryChannelId);
                } catch (Exception e) {
                    this.builder = new NotificationCompat.Builder(this.service.getContext(), NotificationChannels.secondaryChannelId);
                    e.printStackTrace();
                }
            } else {
                this.builder = new NotificationCompat.Builder(this.service.getContext(), NotificationChannels.secondaryChannelId);
            }
        }

        this.configureBuilder();
        // On API 29 and above, the third argument 2 is FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK;
        // older versions take no type.
        if (Build.VERSION.SDK_INT >= 29) {
            this.service.getService().startForeground(123789, this.builder.build(), 2);
        } else {
            this.service.getService().startForeground(123789, this.builder.build());
        }

    }

    /**
     * true forces a full rebuild, as for new metadata or the specific intent action; false reuses
     * the builder and refreshes only the content and buttons.
     */
    public synchronized void update(boolean rebuild) {
        if (rebuild || this.builder == null || this.notificationManager == null) {
            this.builder = this.createNotification();
        }

        this.configureBuilder();
        if (this.notificationManager == null) {
            this.notificationManager = NotificationManagerCompat.from(this.service.getContext());
        }

        // A failing notify is printed and swallowed, so the playback callbacks that call update
        // don't throw from here.
        try {
            notificationManager.notify(123789, builder.build());
        } catch (Exception exc) {
            exc.printStackTrace();
        }

    }

    /**
     * Indices 1 to 4 use their icon from actionIcons, and 5 to 11 choose icon and label from live
     * player state. Index 7, and 8 outside the loading states, fall through to the play/pause
     * logic after the switch. Index 0 returns null, and indices outside 0 to 11 throw at the array
     * lookup.
     */
    public final NotificationCompat.Action buildAction(int index) {
        int icon = NotificationSettings.actionIcons[index];
        switch(index) {
            case 1:
                return this.createAction(icon, R.string.notification_action_previous, StringDecoder.decode(-2688502946729592L));
            case 2:
                return this.createAction(icon, R.string.notification_action_next, StringDecoder.decode(-2688820774309496L));
            case 3:
                return this.createAction(icon, R.string.notification_action_rewind, StringDecoder.decode(-2689121422020216L));
            case 4:
                return this.createAction(icon, R.string.notification_action_fast_forward, StringDecoder.decode(-2689430659665528L));
            case 5:
                // With no queue or a queue of one item, previous becomes rewind; a queue of size 1
                // shows the rewind button in this slot.
                if (this.service.getQueue() == null || this.service.getQueue().size() <= 1) {
                    icon = R.drawable.ic_rewind;
                    return this.createAction(icon, R.string.notification_action_rewind, StringDecoder.decode(-2690062019858040L));
                }

                icon = R.drawable.ic_previous;
                return this.createAction(icon, R.string.notification_action_previous, StringDecoder.decode(-2689744192278136L));
            case 6:
                // The same rule applies to next: no queue or a single item shows fast-forward
                // instead.
                if (this.service.getQueue() == null || this.service.getQueue().size() <= 1) {
                    icon = R.drawable.ic_fast_forward;
                    return this.createAction(icon, R.string.notification_action_fast_forward, StringDecoder.decode(-2690671905214072L));
                }

                icon = R.drawable.ic_next;
                return this.createAction(icon, R.string.notification_action_next, StringDecoder.decode(-2690371257503352L));
            case 7:
                break;
            case 8:
                // Without an active state this slot gets an action with no intent
                if (this.service.getState() == -1 || this.service.getState() == 123 || this.service.getState() == 125) {
                    // hasPendingActions tells this case apart by its null intent.
                    return new NotificationCompat.Action(R.drawable.ic_hourglass, this.service.getContext().getString(R.string.loading), null);
                }
                // Any other state leaves the switch and shows the play/pause action below.
                break;
            case 9:
                // Repeat mode 2 shows repeat-all, 1 shows repeat-one, and any other value shows
                // repeat-off.
                if (this.service.getRepeatMode() == 2) {
                    icon = R.drawable.ic_repeat_all;
                    int string = R.string.notification_action_repeat_all;
                    return this.createAction(icon, string, StringDecoder.decode(-2691810071547512L));
                } else if (this.service.getRepeatMode() == 1) {
                    icon = R.drawable.ic_repeat_one;
                    int string = R.string.notification_action_repeat_one;
                    return this.createAction(icon, string, StringDecoder.decode(-2692067769585272L));
                } else {
                    icon = R.drawable.ic_repeat_off;
                    int string = R.string.notification_action_repeat_off;
                    return this.createAction(icon, string, StringDecoder.decode(-2692325467623032L));
                }
            case 10:
                // A null queue counts as shuffle off.
                if (this.service.getQueue() != null && this.service.getQueue().isShuffleEnabled()) {
                    icon = R.drawable.ic_shuffle_on;
                    int string = R.string.notification_action_shuffle_on;
                    return this.createAction(icon, string, StringDecoder.decode(-2692583165660792L));
                }

                icon = R.drawable.ic_shuffle_off;
                int string = R.string.notification_action_shuffle_off;
                return this.createAction(icon, string, StringDecoder.decode(-2692875223436920L));
            case 11:
                icon = R.drawable.ic_notification_close;
                return this.createAction(icon, R.string.notification_action_close, StringDecoder.decode(-2693167281213048L));
            default:
                return null;
        }

        int label;
        // State 128 is checked before paused and gives a replay icon with the play label. Paused,
        // or states -1, 123 and 125, show play; anything else shows pause.
        if (this.service.getState() == 128) {
            icon = R.drawable.ic_replay;
            label = R.string.notification_action_play;
            return this.createAction(icon, label, StringDecoder.decode(-2690985437826680L));
        } else if (this.service.isPaused() || this.service.getState() == -1 || this.service.getState() == 123 || this.service.getState() == 125) {
            icon = R.drawable.ic_play;
            label = R.string.notification_action_play;
            return this.createAction(icon, label, StringDecoder.decode(-2691260315733624L));
        }

        icon = R.drawable.ic_pause;
        label = R.string.notification_action_pause;
        return this.createAction(icon, label, StringDecoder.decode(-2691535193640568L));
    }

    /**
     * All action broadcasts share request code 123789. PendingIntents are told apart by the
     * intent's action, so each distinct action string keeps its own intent, and
     * FLAG_UPDATE_CURRENT lets reposts reuse it.
     */
    public final NotificationCompat.Action createAction(int icon, int labelResId, String action) {
        return new NotificationCompat.Action(icon, this.service.getContext().getString(labelResId), PendingIntent.getBroadcast(this.service.getContext(), 123789, new Intent(action), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    /**
     * Center crop to the shorter side: a 400×300 bitmap gives min 300 and origin (50, 0), which is
     * the 300×300 square in the middle.
     */
    public final Bitmap cropToSquare(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int min = Math.min(width, height);
        return Bitmap.createBitmap(bitmap, (width - min) / 2, (height - min) / 2, min, min);
    }

    public final Intent createContentIntent() {
        Intent intent = IntentFactory.createIntent(this.service.getContext(), MainActivity.class, null, true);
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(StringDecoder.decode(-2693339079904888L));
        intent.addCategory(StringDecoder.decode(-2693455044021880L));
        return intent;
    }

    /**
     * Each slot falls back to its own default when its key is unset; for example, slot 1 becomes
     * 8.
     */
    public final void loadActionStates() {
        for (int i = 0; i < 5; ++i) {
            actionStates[i] = this.service.getPreferences().getInt(NotificationSettings.actionPrefKeys[i], NotificationSettings.defaultActionLevels[i]);
        }

    }

    /**
     * The artwork preference defaults to true. When it is off, or the player has no artwork, the
     * large icon is cleared, so old artwork does not stay on a reused builder.
     */
    public final void applyLargeIcon(NotificationCompat.Builder builder) {
        boolean artworkEnabled = this.service.getPreferences().getBoolean(StringDecoder.decode(-2693596777942648L), true);
        Bitmap artwork = this.service.getArtwork();
        if (artwork != null && artworkEnabled) {
            // This preference defaults to false; when it is true, the artwork is center-cropped to
            // a square first.
            boolean fullSize = this.service.getPreferences().getBoolean(StringDecoder.decode(-2693678382321272L), false);
            if (fullSize) {
                artwork = this.cropToSquare(artwork);
            }

            builder.setLargeIcon(artwork);
        } else {
            builder.setLargeIcon(null);
        }

    }

    // True when fewer than three actions were built, or a slot set to action 8 carries an intent
    public boolean hasPendingActions() {
        if (this.builder == null) {
            return false;
        } else if (builder.mActions.size() < 3) {
            return true;
        } else {
            // && binds tighter than ||, so each slot is tested separately; a size of at least 3
            // guarantees that positions 1 and 2 exist.
            return this.actionStates[1] == 8 && ((NotificationCompat.Action) this.builder.mActions.get(1)).actionIntent != null || this.actionStates[2] == 8 && ((NotificationCompat.Action) this.builder.mActions.get(2)).actionIntent != null;
        }
    }

    public final void addActions(NotificationCompat.Builder builder) {
        // Clearing first stops repeated configureBuilder calls on a reused builder from stacking
        // duplicate buttons.
        builder.mActions.clear();

        for (int i = 0; i < 5; ++i) {
            addAction(builder, actionStates[i]);
        }

    }

    /**
     * Requires a non-null builder. It refreshes everything that changes with track or state, and
     * keeps the style and icons set by createNotification.
     */
    public final synchronized void configureBuilder() {
        NotificationCompat.Builder builder = this.builder;
        Intent contentIntent = this.createContentIntent();
        // Even with the same request code as the broadcasts, this is a separate PendingIntent,
        // because activity and broadcast PendingIntents are kept apart.
        PendingIntent pendingIntent = PendingIntent.getActivity(this.service.getContext(), 123789, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pendingIntent);
        builder.setContentTitle(this.service.getTitle());
        builder.setContentText(this.service.getSubtitle());
        builder.setTicker(this.service.getTitle());
        this.addActions(this.builder);
    }

    /**
     * Artwork-only refresh: it reposts the current builder without rebuilding actions or text, and
     * does nothing before the first showForeground or update, or after release.
     */
    public synchronized void refreshLargeIcon() {
        if (this.builder != null) {
            this.applyLargeIcon(this.builder);
            if (this.notificationManager == null) {
                this.notificationManager = NotificationManagerCompat.from(this.service.getContext());
            }

            try {
                this.notificationManager.notify(123789, this.builder.build());
            } catch (Exception exc) {
                exc.printStackTrace();
            }

        }
    }
}
