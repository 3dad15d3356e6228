/*
 * Runs playback as a started service: callers send intents whose action names a command, and
 * onStartCommand turns each into a call on the shared PlaybackController or into entering the
 * foreground with a track. onCreate fetches the controller and queue, registers listeners on both
 * and builds a NotificationHelper, which gets its button PendingIntents from the nested
 * NotificationActions; those PendingIntents target this service, so notification buttons return
 * through onStartCommand. Notification id 10 is shared by startForeground, refresh and cancel, so
 * each refresh replaces the foreground notification.
 */
package com.fast.browser.social.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

import com.evmevel.android.R;

public class PlayerService extends Service {


    private Object mediaSession;


    private NotificationHelper notificationHelper;
    private PlaybackController playbackController;
    private PlaybackQueue playbackQueue;
    private NotificationManager notificationManager;
    private Notification notification;
    /**
     * Created along with the service instance, before onCreate, but registered with the controller
     * and queue only in onCreate and removed in onDestroy.
     */
    private final PlaybackEvents.Listener playerListener = createPlayerListener();
    private final PlaybackQueue.Listener controllerListener = createSessionCallback();

    private PlaybackQueue.Listener createSessionCallback() {
        return new PlayerServiceQueueListener(this);
    }

    private NotificationHelper.Actions createNotificationActions() {
        return new NotificationActions();
    }

    private PlaybackEvents.Listener createPlayerListener() {
        return new PlayerServicePlaybackListener(this);
    }

    private static Intent buildServiceIntent(final Context context) {
        return (new Intent(context, PlayerService.class)).setAction(strings.StringDecryptor.decrypt(-277941819954521L));
    }

    /**
     * Uses startService, so unlike startPlayback it does not oblige the service to enter the
     * foreground on API 26 and later.
     */
    public static void startPlayerService(Context context) {
        context.startService(buildServiceIntent(context));
    }


    /**
     * stopForeground(true) removes the foreground notification; cancel(10) also clears it by id
     * and is skipped if onCreate has not yet set the manager.
     */
    private void stopPlayback() {
        this.stopForeground(true);
        this.stopSelf();
        if (this.notificationManager != null) {
            this.notificationManager.cancel(10);
        }

    }

    /**
     * The track travels as a JSON string extra and playOnly only picks which action is set. On API
     * 26+ startForegroundService is used, and the platform then expects a prompt startForeground
     * call, which startForegroundWithTrack and startForegroundWithTrackAndFlag make.
     */
    public static void startPlayback(Context context, Track item, boolean playOnly) {
        Intent intent = new Intent(context, PlayerService.class);
        if (playOnly) {
            intent.setAction(strings.StringDecryptor.decrypt(-277993359562073L));
        } else {
            intent.setAction(strings.StringDecryptor.decrypt(-278049194136921L));
        }
        intent.putExtra(strings.StringDecryptor.decrypt(-278100733744473L), Track.Companion.toJson(item));
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }


    }

    /**
     * Builds the notification once and reuses it, enters the foreground before handing the track
     * to the controller, and needs the controller to be a PlaybackControllerImpl or the cast
     * throws ClassCastException.
     */
    private void startForegroundWithTrack(Track item) {
        if (this.notification == null) {
            this.notification = notificationHelper.build();
        }
        this.startForeground(10, this.notification);
        ((PlaybackControllerImpl)this.playbackController).playTrack(item);


    }

    /**
     * Same steps as startForegroundWithTrack, but forwards playOnly to playTrackWithOption.
     */
    private void startForegroundWithTrackAndFlag(Track item, boolean playOnly) {
        if (this.notification == null) {
            this.notification = notificationHelper.build();
        }
        this.startForeground(10, this.notification);
        ((PlaybackControllerImpl)this.playbackController).playTrackWithOption(item, playOnly);

    }

    /**
     * All these PendingIntents use request code 0 but differ by action, and PendingIntents are
     * matched on the intent's action, so each button gets its own PendingIntent; from API 31
     * mutability must be declared, hence FLAG_MUTABLE there.
     */
    public PendingIntent getPreviousPendingIntent()  {
        if (Build.VERSION.SDK_INT >= 31) {
            return PendingIntent.getService(this, 0, (new Intent(this, PlayerService.class)).setAction(strings.StringDecryptor.decrypt(-277374884271449L)), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        }
        return PendingIntent.getService(this, 0, (new Intent(this, PlayerService.class)).setAction(strings.StringDecryptor.decrypt(-277430718846297L)), PendingIntent.FLAG_UPDATE_CURRENT);

    }

    public PendingIntent getNextPendingIntent() {
        if (Build.VERSION.SDK_INT >= 31) {
            return PendingIntent.getService(this, 0, (new Intent(this, PlayerService.class)).setAction(strings.StringDecryptor.decrypt(-277486553421145L)), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        }
        return PendingIntent.getService(this, 0, (new Intent(this, PlayerService.class)).setAction(strings.StringDecryptor.decrypt(-277538093028697L)), PendingIntent.FLAG_UPDATE_CURRENT);

    }

    public PendingIntent getPlayPausePendingIntent()  {
        if (Build.VERSION.SDK_INT >= 31) {
            return PendingIntent.getService(this, 0, (new Intent(this, PlayerService.class)).setAction(strings.StringDecryptor.decrypt(-277589632636249L)), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        }
        return PendingIntent.getService(this, 0, (new Intent(this, PlayerService.class)).setAction(strings.StringDecryptor.decrypt(-277645467211097L)), PendingIntent.FLAG_UPDATE_CURRENT);

    }

    /**
     * On API 31+ only FLAG_MUTABLE is passed, so an existing stop PendingIntent is reused as it
     * is; below 31 FLAG_UPDATE_CURRENT is used as in the others.
     */
    public PendingIntent getStopPendingIntent()  {
        if (Build.VERSION.SDK_INT >= 31) {
            return PendingIntent.getService(this, 0, (new Intent(this, PlayerService.class)).setAction(strings.StringDecryptor.decrypt(-277701301785945L)), PendingIntent.FLAG_MUTABLE);
        }
        return PendingIntent.getService(this, 0, (new Intent(this, PlayerService.class)).setAction(strings.StringDecryptor.decrypt(-277752841393497L)), PendingIntent.FLAG_UPDATE_CURRENT);

    }

    public PendingIntent getClosePendingIntent()  {
        if (Build.VERSION.SDK_INT >= 31) {
            return PendingIntent.getService(this, 0, (new Intent(this, PlayerService.class)).setAction(strings.StringDecryptor.decrypt(-277804381001049L)), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        }
        return PendingIntent.getService(this, 0, (new Intent(this, PlayerService.class)).setAction(strings.StringDecryptor.decrypt(-277873100477785L)), PendingIntent.FLAG_UPDATE_CURRENT);

    }

    /**
     * Replaces the cached notification with a fresh build and posts it under id 10, so a later
     * startForeground reuses this newer one.
     */
    public void refreshNotification() {
        this.notification = this.notificationHelper.build();
        this.notificationManager.notify(10, this.notification);
    }

    /**
     * Binding always throws, so the service can only be driven through started intents.
     */
    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException(strings.StringDecryptor.decrypt(-278126503548249L));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.notificationManager = (NotificationManager)this.getSystemService(strings.StringDecryptor.decrypt(-278251057599833L));
        AppComponent appComponent = YApp.getAppComponent();


        this.mediaSession = appComponent.getMediaSession();

        this.playbackController = AppConfig.providePlaybackController();
        this.playbackController.addListener(this.playerListener);
        this.playbackQueue = AppConfig.providePlaybackQueue();
        this.playbackQueue.addListener(this.controllerListener);
        // The controller and queue must already be set here, since the helper receives both along
        // with the button actions.
        this.notificationHelper = new NotificationHelper(this.notificationManager, this.playbackController, this.playbackQueue, appComponent.getArtworkLoader(), this.createNotificationActions(), NotificationStyle.from(this), ContextCompat.getColor(this, R.color.notification_color), this.getPackageName());
    }

    @Override
    public void onDestroy() {
        this.playbackController.removeListener(this.playerListener);
        this.playbackQueue.removeListener(this.controllerListener);
        super.onDestroy();

    }

    /**
     * Every path returns 2, which is START_NOT_STICKY, so the system does not recreate the service
     * after killing it unless start intents are pending; a null intent or action returns early
     * without any command.
     */
    @Override
    public int onStartCommand(Intent intent, int flag, int startId) {
        super.onStartCommand(intent, flag, startId);
        if (intent == null) {
            return 2;
        } else {
            String action = intent.getAction();
            if (action == null) {
                return 2;
            } else {
                // The ladder maps the action to a command code and the first match wins; -1 means
                // no match and reaches the default branch, which throws IllegalArgumentException
                // with the action appended. Codes 4 and 9 read the track JSON extra and enter the
                // foreground.
                int command = -1;
                if (action.equals(strings.StringDecryptor.decrypt(-278306892174681L))) {
                    command = 0;
                } else if (action.equals(strings.StringDecryptor.decrypt(-278375611651417L))) {
                    command = 1;
                } else if (action.equals(strings.StringDecryptor.decrypt(-278427151258969L))) {
                    command = 2;
                } else if (action.equals(strings.StringDecryptor.decrypt(-278478690866521L))) {
                    command = 3;
                } else if (action.equals(strings.StringDecryptor.decrypt(-278530230474073L))) {
                    command = 4;
                } else if (action.equals(strings.StringDecryptor.decrypt(-278581770081625L))) {
                    command = 5;
                } else if (action.equals(strings.StringDecryptor.decrypt(-278637604656473L))) {
                    command = 6;
                } else if (action.equals(strings.StringDecryptor.decrypt(-278693439231321L))) {
                    command = 9;
                }
                switch(command) {
                    case 0:
                        this.playbackController.previous();
                        break;
                    case 1:
                        this.stopPlayback();
                        break;
                    case 2:
                        this.playbackController.next();
                        break;
                    case 3:
                        this.playbackController.play();
                        break;
                    case 4:
                        // getStringExtra returns null when the extra is absent, and that null goes
                        // straight to fromJson.
                        this.startForegroundWithTrack(Track.Companion.fromJson(intent.getStringExtra(strings.StringDecryptor.decrypt(-278749273806169L))));
                        break;
                    case 5:
                        this.playbackController.stop();
                        break;
                    case 6:
                        this.playbackController.pause();
                        break;
                    case 9:
                        // The track is decoded with the flag set to true and then started with
                        // playOnly true.
                        this.startForegroundWithTrackAndFlag(Track.Companion.fromJsonWithFlag(intent.getStringExtra(strings.StringDecryptor.decrypt(-278775043609945L)), true), true);
                        break;
                    default:
                        throw new IllegalArgumentException(strings.StringDecryptor.decrypt(-278800813413721L) + action);
                }

                return 2;
            }
        }
    }

    /**
     * Same steps as refreshNotification.
     */
    public void refreshNotificationAgain() {
        this.notification = this.notificationHelper.build();
        this.notificationManager.notify(10, this.notification);
    }

    /**
     * Adapter the NotificationHelper calls for PendingIntents, strings, a notification builder and
     * the manager; each answer comes from, or is built on, the outer service.
     */
    class NotificationActions implements NotificationHelper.Actions {
        @Override
        public PendingIntent getPreviousIntent() {
            return PlayerService.this.getPreviousPendingIntent();
        }

        @Override
        public androidx.core.app.NotificationManagerCompat getNotificationManager() {
            return androidx.core.app.NotificationManagerCompat.from(PlayerService.this);
        }

        @Override
        public PendingIntent getPlayPauseIntent() {
            return PlayerService.this.getPlayPausePendingIntent();
        }

        @Override
        public String getString(int resId) {
            return PlayerService.this.getString(resId);
        }

        @Override
        public PendingIntent getStopIntent() {
            return PlayerService.this.getStopPendingIntent();
        }

        @Override
        public androidx.core.app.NotificationCompat.Builder createBuilder(String channel) {
            return new androidx.core.app.NotificationCompat.Builder(PlayerService.this, channel);
        }

        /**
         * Returns a plain Intent opening MainActivity2, not a PendingIntent.
         */
        @Override
        public Intent createContentIntent() {
            return new Intent(PlayerService.this, MainActivity2.class);
        }

        @Override
        public PendingIntent getNextIntent() {
            return PlayerService.this.getNextPendingIntent();
        }

        @Override
        public PendingIntent getCloseIntent() {
            return PlayerService.this.getClosePendingIntent();
        }
    }
}
