/*
 * A started, non-bindable service that keeps media playback in the foreground with a notification
 * and routes the notification's buttons back to itself as intent actions. onCreate takes the
 * shared player controller and notification controller from AppContainer2, registers listeners on
 * both, builds a PlaybackNotification and registers a receiver for three broadcast actions.
 * onDestroy removes those listeners and the receiver. onStartCommand dispatches on the intent
 * action, either to the controller or to the foreground helpers, which post notification id 10 and
 * ask the controller to show its overlay.
 */
package com.easy.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import androidx.core.content.ContextCompat;
import app.ui.AppComponent;
import app.ui.AppIconUtil;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import app.strings.StringDecoder;

public class PlayerService extends Service {
  /**
   * The same instance is added in onCreate and removed in onDestroy, so the removal matches the
   * registration.
   */
  public final ItemData.ActionListener playbackListener = createPlaybackListener();
  public NotificationController sessionManager;
  public Object sessionToken;
  public NotificationManager notificationManager;
  /**
   * Built on first foreground start and reused afterwards; refreshNotification and
   * postNotification replace it.
   */
  public Notification notification;
  public PlaybackNotification notificationBuilder;
  /**
   * The foreground helpers cast this to OverlayPlayerController, so the controller from
   * AppContainer2 must be of that type.
   */
  public PlayerController playbackManager;
  public final NotificationController.Callback2 sessionCallback =
      createSessionCallback();
  public BroadcastReceiver floatingSizeReceiver;

  public static Intent createIntent(Context context) {
    return new Intent(context, PlayerService.class)
        .setAction(StringDecoder.decode(-1349757345599096L));
  }

  public static void startPlayerService(Context context) {
    // Uses plain startService, so the service is not promised to enter the foreground on this
    // path.
    context.startService(createIntent(context));
  }

  public static void stop(Context context) {
    context.stopService(new Intent(context, PlayerService.class));
  }

  /**
   * The audio-only flag picks between two actions. The request is encoded by PlayRequest.codec
   * into a string extra that onStartCommand decodes. Starting with startForegroundService on API
   * 26+ obliges the service to call startForeground soon, which both foreground helpers do.
   */
  public static void startPlayback(Context context, PlayRequest playRequest, boolean isAudioOnly) {
    Intent intent = new Intent(context, PlayerService.class);
    if (isAudioOnly) {
      intent.setAction(StringDecoder.decode(-1349808885206648L));
    } else {
      intent.setAction(StringDecoder.decode(-1349864719781496L));
    }
    intent.putExtra(StringDecoder.decode(-1349916259389048L),
        PlayRequest.codec.encode(playRequest));
    if (Build.VERSION.SDK_INT >= 26) {
      context.startForegroundService(intent);
    } else {
      context.startService(intent);
    }
  }

  /**
   * Every notification intent targets this service with its own action and request code 0; the
   * actions differ, so the PendingIntents do not replace one another. From API 31 a mutability
   * flag is required, hence FLAG_IMMUTABLE.
   */
  public PendingIntent getPreviousIntent() {
    return Build.VERSION.SDK_INT >= 31
        ? PendingIntent.getService(this, 0,
        (new Intent(PlayerService.this, PlayerService.class))
            .setAction(StringDecoder.decode(-1349190409916024L)),
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)
        : PendingIntent.getService(this, 0,
            new Intent(PlayerService.this, PlayerService.class)
          .setAction(StringDecoder.decode(-1349246244490872L)),
        PendingIntent.FLAG_UPDATE_CURRENT);
  }

  public final NotificationController.Callback2 createSessionCallback() {
    return new PlayerServiceListener2(this);
  }

  public PendingIntent getNextIntent() {
    return Build.VERSION.SDK_INT >= 31
        ? PendingIntent.getService(this, 0,
        new Intent(PlayerService.this, PlayerService.class)
            .setAction(StringDecoder.decode(-1349302079065720L)),
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)
        : PendingIntent.getService(this, 0,
        new Intent(PlayerService.this, PlayerService.class)
            .setAction(StringDecoder.decode(-1349353618673272L)),
        PendingIntent.FLAG_UPDATE_CURRENT);
  }

  public final PlaybackNotification.NotificationActions createNotificationHost() {
    return new NotificationHostImpl();
  }

  public PendingIntent getPlayIntent() {
    return Build.VERSION.SDK_INT >= 31
        ? PendingIntent.getService(this, 0,
        new Intent(PlayerService.this, PlayerService.class)
            .setAction(StringDecoder.decode(-1349405158280824L)),
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)
        : PendingIntent.getService(this, 0,
        new Intent(PlayerService.this, PlayerService.class)
            .setAction(StringDecoder.decode(-1349460992855672L)),
        PendingIntent.FLAG_UPDATE_CURRENT);
  }

  public final ItemData.ActionListener createPlaybackListener() {
    return new PlayerServiceListener(this);
  }

  /**
   * On API 31+ this one is built with only FLAG_IMMUTABLE; the notification uses it as its pause
   * button.
   */
  public PendingIntent getDismissIntent() {
    return Build.VERSION.SDK_INT >= 31
        ? PendingIntent.getService(this, 0,
        new Intent(PlayerService.this, PlayerService.class)
            .setAction(StringDecoder.decode(-1349516827430520L)),
        PendingIntent.FLAG_IMMUTABLE)
        : PendingIntent.getService(this, 0,
        new Intent(PlayerService.this, PlayerService.class)
            .setAction(StringDecoder.decode(-1349568367038072L)),
        PendingIntent.FLAG_UPDATE_CURRENT);
  }

  public PendingIntent getStopIntent() {
    return Build.VERSION.SDK_INT >= 31
        ? PendingIntent.getService(this, 0,
        new Intent(PlayerService.this, PlayerService.class)
            .setAction(StringDecoder.decode(-1349619906645624L)),
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)
        : PendingIntent.getService(this, 0,
        new Intent(PlayerService.this, PlayerService.class)
            .setAction(StringDecoder.decode(-1349688626122360L)),
        PendingIntent.FLAG_UPDATE_CURRENT);
  }

  public final void stopPlaybackService() {
    // stopForeground(true) drops foreground state and removes the notification, and cancel(10)
    // clears id 10 through the manager, which is null only before onCreate.
    stopForeground(true);
    stopSelf();
    NotificationManager notificationManager2 = notificationManager;
    if (notificationManager2 != null) {
      notificationManager2.cancel(10);
    }
  }

  public final void startForegroundPlayback(PlayRequest playRequest) {
    if (notification == null) {
      notification = notificationBuilder.buildNotification();
    }
    if (Build.VERSION.SDK_INT >= 29) {
      // Foreground service type 2 is FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK, passed only where the
      // three-argument overload exists (API 29+).
      startForeground(10, notification, 2);
    } else {
      startForeground(10, notification);
    }
    ((OverlayPlayerController) playbackManager).showOverlay(playRequest);
  }

  /**
   * Same steps as startForegroundPlayback, but the overlay is shown through showOverlayWithFlag
   * with the audio-only flag.
   */
  public final void startForegroundPlaybackWithFlag(PlayRequest playRequest, boolean audioOnly) {
    if (notification == null) {
      notification = notificationBuilder.buildNotification();
    }
    if (Build.VERSION.SDK_INT >= 29) {
      startForeground(10, notification, 2);
    } else {
      startForeground(10, notification);
    }
    ((OverlayPlayerController) playbackManager).showOverlayWithFlag(playRequest, audioOnly);
  }

  public void refreshNotification() {
    // Rebuilds and reposts under id 10, and caches the result so later foreground starts reuse the
    // latest notification; postNotification does the same.
    Notification newNotification = notificationBuilder.buildNotification();
    notification = newNotification;
    notificationManager.notify(10, newNotification);
  }

  @Override
  public IBinder onBind(Intent intent) {
    // Binding always throws, so clients can only start and stop this service.
    throw new UnsupportedOperationException(StringDecoder.decode(-1349942029192824L));
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // App setup must run first, because the lines below read App.getAppComponent and
    // AppContainer2.
    App.buildComponent();
    App.refreshData();

    Object systemService = getSystemService(StringDecoder.decode(-1350066583244408L));
    // The returned object is cast to NotificationManager, so the decoded name must identify that
    // system service.
    notificationManager = (NotificationManager) systemService;

    AppComponent appComponent = App.getAppComponent();
    sessionToken = appComponent.getMetadata();

    PlayerController controller = AppContainer2.getServices();
    playbackManager = controller;
    controller.addActionListener(playbackListener);

    NotificationController sessionCtrl = AppContainer2.getServiceLocator();
    sessionManager = sessionCtrl;
    sessionCtrl.addCallback(sessionCallback);

    notificationBuilder = new PlaybackNotification(notificationManager,
        playbackManager,
        sessionManager,
        appComponent.getPlaybackState(),
        createNotificationHost(),
        AppIconUtil.getIconBitmap(this),
        ContextCompat.getColor(this, R.color.notification_icon_color),
        getPackageName()
    );

    // The receiver listens for three actions, and onDestroy unregisters it.
    floatingSizeReceiver = new PlayerFloatingSizeReceiver();
    IntentFilter floatingSizeFilter = new IntentFilter();
    floatingSizeFilter.addAction(StringDecoder.decode(-1350122417819256L));
    floatingSizeFilter.addAction(StringDecoder.decode(-1350204022197880L));
    floatingSizeFilter.addAction(StringDecoder.decode(-1350307101412984L));

    // Above API 26 the receiver is registered with RECEIVER_NOT_EXPORTED; older levels use the
    // two-argument overload.
    if (Build.VERSION.SDK_INT > 26) {
      BroadcastReceiver receiver = floatingSizeReceiver;
      registerReceiver(receiver, floatingSizeFilter, Context.RECEIVER_NOT_EXPORTED);
    } else {
      BroadcastReceiver receiver = floatingSizeReceiver;
      registerReceiver(receiver, floatingSizeFilter);
    }
  }

  @Override
  public void onDestroy() {
    // The same listener and callback instances added in onCreate are removed here, so the shared
    // controllers stop calling into this service.
    playbackManager.removeActionListener(playbackListener);
    sessionManager.removeCallback(sessionCallback);
    super.onDestroy();
    unregisterReceiver(floatingSizeReceiver);
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    super.onStartCommand(intent, flags, startId);
    // A null intent or action returns without doing anything. Every path returns START_NOT_STICKY,
    // so the system does not recreate the service after killing it.
    if (intent == null) {
      return START_NOT_STICKY;
    }

    String action = intent.getAction();
    if (action == null) {
      return START_NOT_STICKY;
    }

    if (action.equals(StringDecoder.decode(-1350388705791608L))) {
      playbackManager.previous();
    } else if (action.equals(StringDecoder.decode(-1350457425268344L))) {
      stopPlaybackService();
    } else if (action.equals(StringDecoder.decode(-1350508964875896L))) {
      playbackManager.next();
    } else if (action.equals(StringDecoder.decode(-1350560504483448L))) {
      playbackManager.play();
    } else if (action.equals(StringDecoder.decode(-1350612044091000L))) {
      // Decodes the request from the extra written by startPlayback and enters the foreground.
      startForegroundPlayback(
          PlayRequest.codec.decode(intent.getStringExtra(StringDecoder.decode(-1350831087423096L))));
    } else if (action.equals(StringDecoder.decode(-1350663583698552L))) {
      // App.isMigrated is cleared before stop here, and before pause in the next branch.
      App.isMigrated = false;
      playbackManager.stop();
    } else if (action.equals(StringDecoder.decode(-1350719418273400L))) {
      App.isMigrated = false;
      playbackManager.pause();
    } else if (action.equals(StringDecoder.decode(-1350775252848248L))) {
      // The audio-only path decodes with decodeWithFlag and shows the overlay with the audio-only
      // flag, passing true in both places.
      startForegroundPlaybackWithFlag(
          PlayRequest.codec.decodeWithFlag(intent.getStringExtra(StringDecoder.decode(-1350856857226872L)), true), true);
    } else {
      // An action matching none of the branches throws, with the action appended to the message.
      throw new IllegalArgumentException(
          StringDecoder.decode(-1350882627030648L) + action);
    }
    return START_NOT_STICKY;
  }

  public void postNotification() {
    Notification newNotification = notificationBuilder.buildNotification();
    notification = newNotification;
    notificationManager.notify(10, newNotification);
  }

  /**
   * Supplies PlaybackNotification with intents, builders and strings, each obtained through the
   * outer service instance.
   */
  public class NotificationHostImpl implements PlaybackNotification.NotificationActions {
    @Override
    public Intent getContentIntent() {
      return new Intent(PlayerService.this, MainActivity.class);
    }

    @Override
    public TaskStackBuilder getStackBuilder() {
      return TaskStackBuilder.create(PlayerService.this);
    }

    @Override
    public PendingIntent getPlayPendingIntent() {
      return getPlayIntent();
    }

    @Override
    public String getString(int resId) {
      return PlayerService.this.getString(resId);
    }

    @Override
    public PendingIntent getPausePendingIntent() {
      // The pause button is given the dismiss intent's action, which onStartCommand dispatches
      // like any other.
      return getDismissIntent();
    }

    @Override
    public NotificationCompat.Builder getChannelBuilder(String channelId) {
      return new NotificationCompat.Builder(PlayerService.this, channelId);
    }

    @Override
    public PendingIntent getNextPendingIntent() {
      return getNextIntent();
    }

    @Override
    public PendingIntent getPreviousPendingIntent() {
      return getPreviousIntent();
    }

    @Override
    public PendingIntent getClosePendingIntent() {
      return getStopIntent();
    }
  }
}
