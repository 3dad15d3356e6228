/*
 * Process-wide state and startup for the app: static fields hold shared settings, clients and
 * flags, and static helpers build most of them lazily on first use. attachBaseContext installs the
 * bootstrap. onCreate sets baseContext and instance, then starts dependencies, the crash handler,
 * the ad SDK and a hang watchdog, and hands the heavier setup to InitTask on a background thread.
 * InitTask loads preferences, settings and the device token and then calls initialize(), which
 * wires the sync services, analytics, both RxJava error handlers, night mode and the ad settings
 * store. getApplication and createHttpClient depend on baseContext, so they only work once
 * onCreate has run.
 */
package com.easy.app;

import android.view.View;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;

import com.common.helper.ext.FileSizeFetcher;
import com.evernote.android.state.StateSaver;
import com.google.android.exoplayer2.util.Log;

import account.AccountClient;
import account.AccountKeys;
import accountsync.AccountSyncService;
import ads.AdSettings;
import ads.interstitial.InterstitialAdManager;
import ads.interstitial.StatsReporter;
import analytics.Analytics;
import app.webview4.ClientBase;
import base.BaseActivity;
import config.ClientConfig;
import app.ui.AppComponent;
import core.AppHttpClientProvider;
import app.ui.AppModule;
import app.ui.ConfigProvider;
import app.ui.CountdownTimer;
import app.ui.CryptoUtil;
import app.ui.HttpClientProvider;
import app.ui.Provider;
import app.ui.OkHttpClientProvider;
import app.ui.PlayerState3;
import app.ui.ScopedProvider;
import crash.CrashHandler;
import dialogs.DialogCallback;
import dialogs.DialogEvent;
import app.webview2.DialogHelper;
import app.context.AppContextHolder;
import matching.ThrowableMatcher;
import media.ActivityLogWrapper;
import app.media.CacheSupplier;
import media.LogWrapper;
import app.model.MediaInfo;
import app.model.MediaItem2;
import app.net.CacheInterceptor;
import app.net.ClientProvider;
import app.net.NetworkMonitor;
import app.net.CookieHelper;
import app.net.DnsProvider;
import app.net.PathRewriteInterceptor;
import app.net.WebLogger;
import playback.PlaybackSession;
import registry.TaskRegistry;
import server.ServerSettings;
import settings.AccountConfig;
import app.strings.StringDecoder;
import app.core.AppContext;
import sync.SyncService;
import tasks.MessageObject;
import watchdog.HangError;
import watchdog.HangWatchdog;
import app.webview.WebViewBridge;
import app.webview.WebViewHook;

import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

import okhttp3.Cache;
import okhttp3.CookieJar;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealResponseBody;

import okio.GzipSource;
import okio.Okio;

public class App extends bootstrap.BootstrapApplication {
    public static String lastKnownUserId;
    public static SharedPreferences defaultPrefs;
    public static boolean isAppInForeground;
    public static boolean usePreciseQuality;
    public static boolean testMode;
    public static boolean resumeEnabled;
    public static boolean debugEnabled;
    public static long lastSyncTime;
    public static boolean isNetworkBlocked;
    public static int retryCount;
    public static int maxRetries;
    public static List pendingTasks;
    public static boolean countdownActive;
    public static boolean isTutorialShown;
    public static boolean premiumOnly;
    public static int pageIndex;
    public static long lastTimestamp;
    public static long remainingTimeMillis;
    public static PlaybackSession mediaSession;
    public static WebViewHook repository;
    public static PowerManager.WakeLock wakeLock;
    public static App instance;
    public static Object nativeLoader;
    public static Context appContext;
    public static Resources appResources;
    public static Context baseContext;
    public static SharedPreferences appPrefs;
    public static OkHttpClient httpClient;
    public static HttpClientProvider networkConfig;
    public static Provider cookieStore;
    public static OkHttpClient cachedHttpClient;
    public static long serverTime;
    public static WebViewBridge currentSession;
    public static SearchPreferences cachedSettings;
    public static int sessionCounter;
    public static ActivityLogWrapper logWrapper;
    public static AppComponent appComponent;
    public static String deviceToken;
    public static App attachedApp;
    public static String currentUserId;
    public static final String configKey = StringDecoder.decode(-1448928140463736L);
    /**
     * Created by startKeepAlive and cancelled and nulled by stopKeepAlive; each new start cancels
     * the one before it.
     */
    public static CountDownTimer exitTimer = null;
    /**
     * Set once a countdown starts and cleared only by stopKeepAlive; it stays true after the timer
     * finishes on its own.
     */
    public static boolean isTimerRunning = false;
    /**
     * Set by the timer's onFinish instead of exiting when the player is playing and sleep is
     * enabled; cleared by stopKeepAlive.
     */
    public static boolean isExitPending = false;
    public static Stack activityStack = new Stack<>();
    public static boolean isNightMode = false;
    public static boolean isSignedIn = false;
    public static boolean highCacheEnabled = false;
    public static boolean isDebugBuild = false;
    public static String cookieName = StringDecoder.decode(-1449005449875064L);
    public static boolean crashListEnabled = true;
    public static boolean customReporterEnabled = false;
    public static String sharedPrefsName = StringDecoder.decode(-1449009744842360L);
    public static String cacheDirName = StringDecoder.decode(-1449052694515320L);
    public static String defaultLanguage = AdSettings.language;
    public static boolean isPro = false;
    public static HashMap requestCache = new HashMap<>();
    public static DialogCallback emptyCallback = new DialogCallback() {
        @Override
        public void onEvent(DialogEvent event) {
            // No-op
        }
    };
    public static long lastPausedTime = -1;
    public static ArrayList pendingActions = new ArrayList<>();
    public static List liveItems = new ArrayList<>();
    public static List queuedItems = new ArrayList<>();
    public static boolean logEnabled = false;
    public static boolean isHapticEnabled = true;
    public static boolean isLocked = false;
    public static boolean isVibrationEnabled = true;
    public static boolean isFirstLaunch = false;
    /**
     * Bound to the main looper at class load, so anything posted here runs on the UI thread
     * whatever thread posts it.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public static HashMap dataCache = new HashMap<>();
    public static final String logTag;
    public static final HashMap sessionCache;
    /**
     * Built in the static block below, so it exists before any static getter asks it for the
     * component.
     */
    public static final ComponentHolder componentHolder;
    /**
     * Points at the same holder as componentHolder, so both give the same component.
     */
    public static final ComponentHolder serviceHolder;
    public static boolean isUpdateChecked = false;
    public static boolean isSplashShown;
    public static boolean audioMode;
    public static boolean autoPlayNext;
    public static boolean repeatEnabled;
    public static boolean videoModeEnabled;
    public static boolean skipNextLoad;
    public static boolean panelOpened;
    public static boolean wasPlaying;
    public static boolean isRateDialogShown;
    public static boolean isMigrated;
    public static boolean isFirstPlay;
    public static boolean isPlayerReady;
    public static boolean isPremium;
    public static boolean hasPendingUpdate;
    public static long currentPositionMs;
    public static List activeItems;


    /**
     * Any failure while building or showing the dialog is only printed, so callers never see it.
     * Dialog events go to emptyCallback and are dropped.
     */
    public static void runRequest(boolean cancelable, String message, BaseActivity anchorActivity, boolean useAttrDialog) {
        try {
            DialogHelper dialogHelper = new DialogHelper(anchorActivity, null);
            dialogHelper.cancelable = cancelable;
            dialogHelper.useAttrDialog = useAttrDialog;
            dialogHelper.message = message;
            dialogHelper.callback = emptyCallback;
            dialogHelper.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the system display density and truncates toward zero. For example, density 2.75 and 10
     * dp give 27.5, which becomes 27 px.
     */
    public static int dpToPx(int dp) {
        return (int) (Resources.getSystem().getDisplayMetrics().density * dp);
    }

    public static Resources getAppResources() {
        if (appResources == null) {
            appResources = getApplication().getResources();
        }
        return appResources;
    }

    /**
     * The runnable goes to the first non-null activity in the order HelpActivity, MainActivity,
     * PlayReceiverActivity. If none is alive it is silently dropped, and exceptions are only
     * printed.
     */
    public static void runOnActiveActivity(Runnable runnable) {
        try {
            Activity activity = HelpActivity.instance;
            if (activity != null) {
                activity.runOnUiThread(runnable);
            } else {
                activity = MainActivity.controllerHolder;
                if (activity != null) {
                    activity.runOnUiThread(runnable);
                } else {
                    activity = PlayReceiverActivity.instance;
                    if (activity != null) {
                        activity.runOnUiThread(runnable);
                    } else {
                        activity = PlayReceiverActivity.instance;
                        if (activity != null) {
                            activity.runOnUiThread(runnable);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * defaultPrefs must already be loaded, by InitTask or getDefaultPrefs, before this runs. All
     * edits share one editor and are applied together at the end.
     */
    public static void saveAccount(String userId, String username, String userJson) {
        final Context context = getApplication();
        final SharedPreferences.Editor editor = defaultPrefs.edit();
        editor.putString(context.getString(R.string.authUser1), username);
        editor.putString(context.getString(R.string.authUser2), userId);

        currentUserId = userId;
        lastKnownUserId = username;


        // The keys are read back from the context after the user fields are set, and both sync
        // services get them before the token is parsed.
        SyncService.updateKeys(PlayerState3.getPrimaryKey(context), PlayerState3.getSecondaryKey(context));


        AccountSyncService.updateKeys(AccountKeys.getPrimaryKey(context), AccountKeys.getSecondaryKey(context));


        try {
            // The token starts at the first marker's index plus the second marker's length minus
            // 2. For example, a marker at index 10 and a marker length of 8 give a start of 16. It
            // ends 2 characters past the end marker inside that substring.
            String tokenSubstring = userJson.substring(userJson.indexOf(StringDecoder.decode(-1448060557069944L)) +
                    (StringDecoder.decode(-1448112096677496L)).length() - 2);
            deviceToken = tokenSubstring.substring(0, tokenSubstring.indexOf(StringDecoder.decode(-1448163636285048L)) + 2);
            editor.putString(StringDecoder.decode(-1448180816154232L), deviceToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.apply();
    }

    /**
     * The context argument is ignored; the preferences come from the static instance, so this
     * needs onCreate to have run.
     */
    public static SharedPreferences getDefaultPrefs(Context context) {
        if (defaultPrefs == null) {
            defaultPrefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(instance);
        }
        return defaultPrefs;
    }

    /**
     * The flag is written and set before the view is shown. If MainActivity is not ready, the
     * failure is printed and the tutorial is not tried again in this process or later runs.
     */
    public static void showTutorial() {
        if (!isTutorialShown) {
            getAppPrefs().edit().putBoolean(StringDecoder.decode(-1447948887920248L), true).apply();
            isTutorialShown = true;
            try {
                MainActivity.controllerHolder.binding.tutorialView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * time is in milliseconds. For example, 600000 updates remainingTimeMillis once a second and
     * calls onFinish after ten minutes.
     */
    public static void startKeepAlive(long time) {
        try {
            if (wakeLock == null) {
                // Level 1 is PowerManager.PARTIAL_WAKE_LOCK, which keeps the CPU running while the
                // screen may turn off.
                wakeLock = ((PowerManager) getApplication().getSystemService(StringDecoder.decode(-1447725549620856L))).newWakeLock(1, StringDecoder.decode(-1447751319424632L));
            }
            // This wake lock is reference counted by default, so it is acquired only when not
            // already held.
            if (!wakeLock.isHeld()) {
                wakeLock.acquire();
            }
            // If acquiring did not leave the lock held, a fresh lock replaces the stored one and
            // is acquired.
            if (!wakeLock.isHeld()) {
                wakeLock = ((PowerManager) getApplication().getSystemService(StringDecoder.decode(-1447837218770552L))).newWakeLock(1, StringDecoder.decode(-1447862988574328L));
                wakeLock.acquire();
            }
            // Any earlier exitTimer is cancelled before being replaced, so it cannot fire onFinish.
            if (exitTimer != null) {
                exitTimer.cancel();
            }
            exitTimer = new CountDownTimer(time, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    remainingTimeMillis = millisUntilFinished;
                }

                @Override
                public void onFinish() {
                    remainingTimeMillis = 0L;
                    boolean isPlayerRunning = false;
                    try {
                        // Any failure reading the player state leaves isPlayerRunning false, which
                        // leads to the exit branch.
                        isPlayerRunning = ((PlayerController3) componentHolder.getComponent().getAudioFocus()).facade.isPlaying();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The process exits unless the player is playing and sleep is enabled; only
                    // when both hold is the exit deferred through isExitPending.
                    if (!isPlayerRunning || !CountdownTimer.sleepEnabled) {
                        System.exit(0);
                    } else {
                        isExitPending = true;
                    }
                }
            }.start();
            isTimerRunning = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The wake lock is released only when a timer existed, but both flags are reset in every case.
     */
    public static void stopKeepAlive() {
        try {
            if (exitTimer != null) {
                remainingTimeMillis = 0L;
                exitTimer.cancel();
                exitTimer = null;
                if (wakeLock != null && wakeLock.isHeld()) {
                    // The lock is acquired only while not held, so a single release frees it.
                    wakeLock.release();
                }
            }
            isTimerRunning = false;
            isExitPending = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on an AsyncTask thread and replaces currentSession when done, so currentSession stays
     * null until the first run finishes.
     */
    public static void loadSessionAsync(final String sessionKey, final boolean checkCookie) {
        new AsyncTask() {
            @Override
            public Object doInBackground(Object... params) {
                String key = sessionKey;
                if (checkCookie) {
                    key = CookieHelper.getSessionCookie();
                }
                String mappedKey;
                // Without a key, or with the one special key, a fixed cache name is used.
                // Otherwise the name is the key's hash plus a suffix, so "abc" gives 96354
                // followed by the suffix, and a negative hash keeps its minus sign.
                if (key == null || StringDecoder.decode(-1447351887466104L).equals(key)) {
                    mappedKey = StringDecoder.decode(-1447377657269880L);
                } else {
                    mappedKey = key.hashCode() + StringDecoder.decode(-1447403427073656L);
                }

                // Also overwrites the static httpClient, because createHttpClient stores each
                // client it builds.
                OkHttpClient baseClient = createHttpClient(mappedKey);
                currentSession = (WebViewBridge) ClientProvider.createClient(baseClient, mappedKey);
                return null;
            }
        }.execute();
    }

    /**
     * The readiness call and the launch sit in separate try blocks, so a failure in the first does
     * not stop the message from being registered and launched.
     */
    public static final void handleIncomingMessage(MediaItem2 item, MediaInfo info) {
        String url = item.url;
        try {
            if (!isSignedIn) {
                MainActivity.controllerHolder.ensureReady();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String key = StringDecoder.decode(-1447991837593208L);
            MessageObject msgObj = new MessageObject(url, info.title,
                    info.extractType, key, item.label);
            // A mime type is set only when one is present; null or empty leaves the
            // MessageObject's own value.
            if (!TextUtils.isEmpty(item.mimeType)) {
                msgObj.setMimeType(item.mimeType);
            }
            TaskRegistry.getInstance().add(msgObj);
            BaseActivity componentActivity = MainActivity.controllerHolder;
            if (componentActivity == null) {
                // Falls back to PlayReceiverActivity when MainActivity has no controller; launch
                // may get null if neither exists.
                componentActivity = PlayReceiverActivity.instance;
            }
            MainActivity.launch(msgObj, componentActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Falls back to casting baseContext, which onCreate sets to the application context. It
     * returns null before onCreate, or if the cast fails, since the exception is only printed.
     */
    public static App getApplication() {
        try {
            if (instance == null) {
                instance = (App) baseContext;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return instance;
    }

    public static final AppComponent getAppComponent() {
        return componentHolder.getComponent();
    }

    /**
     * The wrapper keeps whatever MainActivity controller exists on the first call and is reused
     * afterwards.
     */
    public static LogWrapper getLogWrapper() {
        if (logWrapper == null) {
            logWrapper = new ActivityLogWrapper(MainActivity.controllerHolder, StringDecoder.decode(-1447996132560504L));
        }
        return logWrapper;
    }

    public static SharedPreferences getAppPrefs() {
        if (appPrefs == null) {
            // Mode 0 is Context.MODE_PRIVATE. InitTask may assign appPrefs first, and then this
            // branch is skipped.
            appPrefs = getApplication().getSharedPreferences(StringDecoder.decode(-1448434219224696L), 0);
        }
        return appPrefs;
    }

    /**
     * networkConfig and cookieStore are set as side effects of the first call, and the same client
     * is returned on every later call.
     */
    public static OkHttpClient getHttpClient() {
        if (cachedHttpClient == null) {
            networkConfig = new AppHttpClientProvider(getApplication());
            cookieStore = ScopedProvider.scopedOf(ConfigProvider.of(networkConfig));
            cachedHttpClient = OkHttpClientProvider.create(networkConfig, cookieStore).get();
        }
        return cachedHttpClient;
    }

    public static app.webview2.BaseExtractorHost extractorHost;

    /**
     * The host page urls are resolved with (the in-app browser's and the download links'); made
     * on first use.
     */
    public static synchronized app.webview2.BaseExtractorHost getAnalyticsTracker() {
        // The method is synchronized on the App class, so concurrent first calls create only one
        // host.
        if (extractorHost == null) {
            extractorHost = new app.webview2.BaseExtractorHost(getApplication(), getApplication().getPackageName());
        }
        return extractorHost;
    }

    /**
     * InitTask also fills this field, so whichever runs first supplies the value.
     */
    public static SearchPreferences getCachedSettings() {
        if (cachedSettings == null) {
            cachedSettings = componentHolder.getComponent().getNotifications();
        }
        return cachedSettings;
    }

    public static WebViewBridge getCurrentSession() {
        return currentSession;
    }

    /**
     * Returns null when a component and an attached app already exist. ComponentHolder calls this
     * only while appComponent is null, so it never receives that null.
     */
    public static final AppComponent buildComponent() {
        if (appComponent != null && attachedApp != null) {
            return null;
        }
        attachedApp = getApplication();
        PlayerCore.Builder component2 = PlayerCore.builder();
        component2.appModule(new AppModule(getApplication()));
        appComponent = component2.build();
        return appComponent;
    }

    /**
     * Runs the same services init as initDependencies again, against the current application.
     */
    public static void refreshData() {
        AppContainer2.services.init(getApplication());
    }

    /**
     * Any non-Activity context counts as alive. An activity counts only while it is neither
     * finishing nor destroyed.
     */
    public static boolean isActivityAlive(Context context) {
        if (!(context instanceof Activity)) {
            // Not an Activity, consider alive
            return true;
        }
        Activity activity = (Activity) context;
        return !activity.isDestroyed() && !activity.isFinishing();
    }

    /**
     * Unlike getApplication, this never falls back to baseContext and may return null.
     */
    public static App peekInstance() {
        return instance;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public FileSizeFetcher extHelper;

    public Object syncLock = new Object();


    /**
     * OkHttp runs application interceptors in the order they are added, so the path rewrite sees
     * each request before the cache interceptor.
     */
    public static OkHttpClient.Builder addInterceptors(OkHttpClient.Builder builder, NetworkMonitor onlineChecker) {
        builder.addInterceptor(new PathRewriteInterceptor());
        builder.addInterceptor(new CacheInterceptor(onlineChecker));
        return builder;
    }

    /**
     * Every client shares the cookie jar of WebLogger's client. The cache interceptor receives
     * AlwaysOnlineChecker, so it always treats the network as available.
     */
    public static OkHttpClient createHttpClient(String userIdOrGroup) {
        CookieJar cookieJar = WebLogger.getInstance().client.cookieJar();
        NetworkMonitor onlineChecker = new AlwaysOnlineChecker();


        File cacheDir = baseContext.getCacheDir();
        // Each user or group name gets its own directory under the cache dir, keeping their disk
        // caches apart.
        File mappedCacheDir = new File(cacheDir, StringDecoder.decode(-1448391269551736L) + userIdOrGroup);
        // 20971520 bytes is 20 × 1024 × 1024, a 20 MiB cap for this cache.
        long maxSize = 20971520L;
        Cache cache = new Cache(new File(mappedCacheDir, StringDecoder.decode(-1448404154453624L)), maxSize);

        OkHttpClient.Builder builder = WebLogger.newClientBuilder();
        builder.dns(DnsProvider.get());
        builder.cache(cache);
        builder.cookieJar(cookieJar);
        addInterceptors(builder, onlineChecker);
        httpClient = builder.build();
        return httpClient;
    }

    /**
     * The value stored under the android6 resource key is copied into the request, or null when
     * unset, before the request is bound to the context.
     */
    public void applyCredentials(ClientBase request) {
        SharedPreferences prefs = getDefaultPrefs(getApplicationContext());
        String key = getApplicationContext().getString(R.string.android6);
        request.put(StringDecoder.decode(-1448236650729080L), prefs.getString(key, null));
        request.bind(getApplicationContext());
    }

    /**
     * Same steps as applyCredentials, but for the account client and under its own request key.
     */
    public void applyAccountCredentials(AccountClient request) {
        SharedPreferences prefs = getDefaultPrefs(getApplicationContext());
        String key = getApplicationContext().getString(R.string.android6);
        request.put(StringDecoder.decode(-1448313960140408L), prefs.getString(key, null));
        request.bind(getApplicationContext());
    }

    @Override
    public void attachBaseContext(Context og) {
        // super runs first so the base context exists before the bootstrap installs itself.
        super.attachBaseContext(og);
        bootstrap.Bootstrap.install(this);
        prepareBaseContext();
    }


    /**
     * Installs the global RxJava 3 error handler for errors that have no subscriber left to
     * receive them.
     */
    public final void setupRxErrorHandler() {
        io.reactivex.rxjava3.functions.Consumer errorHandler = new io.reactivex.rxjava3.functions.Consumer() {
            @Override
            public void accept(Object o) {
                handleError((Throwable) o);
            }

            public void handleError(Throwable originalThrowable) {
                Log.e(logTag, StringDecoder.decode(-1446299620478584L) + originalThrowable.getClass().getName()
                        + StringDecoder.decode(-1446548728581752L));
                // UndeliverableException only wraps the real failure, so its cause is what gets
                // classified.
                final Throwable throwable = (originalThrowable instanceof io.reactivex.rxjava3.exceptions.UndeliverableException) ? originalThrowable.getCause() : originalThrowable;

                List<Throwable> errors;
                if (throwable instanceof io.reactivex.rxjava3.exceptions.CompositeException) {
                    errors = ((io.reactivex.rxjava3.exceptions.CompositeException) throwable).getExceptions();
                } else {
                    errors = Collections.singletonList(throwable);
                }

                // Errors are checked in list order and the first match decides. An ignorable error
                // ahead of a programming error in a composite drops the whole report.
                for (Throwable error : errors) {
                    if (isIgnorable(error)) {
                        return;
                    }
                    if (isProgrammingError(error)) {
                        rethrow(error);
                        return;
                    }
                }

                // shouldShowErrors returns false in App, so errors that match neither group are
                // only logged unless a subclass overrides it.
                if (shouldShowErrors()) {
                    rethrow(throwable);
                } else {
                    Log.e(logTag, StringDecoder.decode(-1446557318516344L), throwable);
                }
            }

            private boolean isIgnorable(Throwable throwable) {
                return ThrowableMatcher.isAnyOf(throwable,
                        IOException.class, SocketException.class,
                        InterruptedException.class, InterruptedIOException.class);
            }

            private boolean isProgrammingError(Throwable throwable) {
                return ThrowableMatcher.isAnyOf(throwable,
                        NullPointerException.class, IllegalArgumentException.class,
                        io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException.class, io.reactivex.rxjava3.exceptions.MissingBackpressureException.class,
                        IllegalStateException.class);
            }

            private void rethrow(Throwable error) {
                // Passes the error to this thread's uncaught exception handler, so it is treated
                // like an uncaught exception on this thread.
                Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, error);
            }
        };
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(errorHandler);
    }

    /**
     * Same classification as setupRxErrorHandler, installed for the older io.reactivex package so
     * both RxJava lines follow one set of rules.
     */
    public final void setupSecondaryErrorHandler() {
        io.reactivex.functions.Consumer errorHandler = new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object o) {
                handleError((Throwable) o);
            }

            public void handleError(Throwable originalThrowable) {
                Log.e(logTag, StringDecoder.decode(-1446767771913848L) + originalThrowable.getClass().getName()
                        + StringDecoder.decode(-1447016880017016L));
                final Throwable throwable = (originalThrowable instanceof io.reactivex.exceptions.UndeliverableException) ? originalThrowable.getCause() : originalThrowable;

                List<Throwable> errors;
                if (throwable instanceof io.reactivex.exceptions.CompositeException) {
                    errors = ((io.reactivex.exceptions.CompositeException) throwable).getExceptions();
                } else {
                    errors = Collections.singletonList(throwable);
                }

                for (Throwable error : errors) {
                    if (isIgnorable(error)) {
                        return;
                    }
                    if (isProgrammingError(error)) {
                        rethrow(error);
                        return;
                    }
                }

                if (shouldShowErrors()) {
                    rethrow(throwable);
                } else {
                    Log.e(logTag, StringDecoder.decode(-1447025469951608L), throwable);
                }
            }

            public final boolean isIgnorable(Throwable throwable) {
                return ThrowableMatcher.isAnyOf(throwable,
                        IOException.class, SocketException.class,
                        InterruptedException.class, InterruptedIOException.class);
            }

            public final boolean isProgrammingError(Throwable throwable) {
                return ThrowableMatcher.isAnyOf(throwable,
                        NullPointerException.class, IllegalArgumentException.class,
                        io.reactivex.exceptions.OnErrorNotImplementedException.class, io.reactivex.exceptions.MissingBackpressureException.class,
                        IllegalStateException.class);
            }

            public final void rethrow(Throwable error) {
                Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, error);
            }
        };
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(errorHandler);
    }


    /**
     * ClientBase is returned as a ClientConfig once the stored credential is attached.
     */
    public ClientConfig createSessionConfig() {
        ClientBase config = ClientBase.create(null);
        applyCredentials(config);
        return config;
    }

    public AccountConfig createAccountConfig() {
        AccountClient config = AccountClient.create(null);
        applyAccountCredentials(config);
        return config;
    }

    /**
     * Runs from InitTask on a background thread. It reads appPrefs directly, so appPrefs must be
     * assigned before this call.
     */
    public void initialize() {
        StatsReporter.sdkVersion = StringDecoder.decode(-1448575953145464L);
        StatsReporter.init(this, appPrefs, nativeLoader);

        try {
            // Prepared before SyncService.init, which reads its keys from PlayerState3.
            PlayerState3.prepare(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SyncService.init(createSessionConfig(), PlayerState3.getPrimaryKey(this), PlayerState3.getSecondaryKey(this));

        AccountSyncService.init(createAccountConfig(), AccountKeys.getPrimaryKey(this), AccountKeys.getSecondaryKey(this));

        configureAnalytics();
        setupRxErrorHandler();
        setupSecondaryErrorHandler();

        isTutorialShown = getAppPrefs().
                getBoolean(StringDecoder.decode(-1448601722949240L), false);

        boolean isNightThemeConfigured = false;
        // A missing value defaults to 2. Both 2 and 1 count as night mode, so only other stored
        // values, for example 0, turn it off.
        int nightModeConfig = getSharedPreferences(PlayerController3.defaults.getDefaultLabel(), 0).
                getInt(StringDecoder.decode(-1448644672622200L), 2);

        if (nightModeConfig == 2 || nightModeConfig == 1) {
            isNightThemeConfigured = true;
        }
        isNightMode = isNightThemeConfigured;

        AppContextHolder.set(this);
        AppContext.setSupplier(CacheSupplier.INSTANCE);
        repository = ClientProvider.createEmptyLogger();

        // On the first run, the current time and a done flag are stored. Later runs reuse that
        // stored time, so StatsReporter keeps the first-run time.
        if (!appPrefs.getBoolean(StringDecoder.decode(-1448666147458680L), false)) {
            SharedPreferences.Editor editor = appPrefs.edit();
            editor.putLong(StringDecoder.decode(-1448717687066232L), System.currentTimeMillis());
            editor.putBoolean(StringDecoder.decode(-1448769226673784L), true);
            editor.apply();
            StatsReporter.lastRequestTime = System.currentTimeMillis();
        } else {
            StatsReporter.lastRequestTime = appPrefs.getLong(StringDecoder.decode(-1448820766281336L), 0);
        }

        serverTime = appPrefs.getLong(StringDecoder.decode(-1448872305888888L), 0);

        // Set up settings store
        InterstitialAdManager.settingsStore = new InterstitialAdManager.SettingsStore() {
            @Override
            public void setTimestamp(long timestamp) {
                // The memory copy and the stored value are kept in step. commit writes
                // synchronously, unlike the apply calls elsewhere.
                serverTime = timestamp;
                SharedPreferences.Editor editor = appPrefs.edit();
                editor.putLong(StringDecoder.decode(-1447296052891256L), timestamp).commit();
            }

            @Override
            public String getIntervalString() {
                return CryptoUtil.getConfigValue(StringDecoder.decode(-1447257398185592L), StringDecoder.decode(-1447291757923960L));
            }

            @Override
            public long getTimestamp() {
                return serverTime;
            }

            @Override
            public String getString(String key, String value) {
                return CryptoUtil.getConfigValue(key, value);
            }
        };

    }

    public final void prepareBaseContext() {
        // No-op
    }

    /**
     * Data sharing defaults to enabled when the preference is absent, and analytics debug is
     * always off.
     */
    public void configureAnalytics() {
        SharedPreferences prefs = getDefaultPrefs(this);
        Analytics.init(this);
        boolean shareData = prefs.getBoolean(StringDecoder.decode(-1448477168897656L), true);
        Analytics.setCollectionEnabled(shareData);
        boolean isDebug = false;
        Analytics.setDebug(isDebug);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            StateSaver.setEnabledForAllActivitiesAndSupportFragments(this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        baseContext = getApplicationContext();
        // Sets instance by casting baseContext; the next line then assigns this directly.
        getApplication();
        instance = this;

        initDependencies();
        initCrashHandler();

        // Both Exceptions and Errors from the ad SDK are swallowed, so a failing SDK does not stop
        // the rest of startup.
        try {
            InterstitialAdManager.initSdk(this);
        } catch (Exception ex) {
            // Ignore
        } catch (Error err) {
            // Ignore
        }

        HangWatchdog.Listener callback = new HangWatchdog.Listener() {
            @Override
            public void onHang(HangError analysis) {
                // Each detected hang is passed to CryptoUtil.reportError along with its analysis.
                CryptoUtil.reportError(StringDecoder.decode(-1447235923349112L), analysis);
            }
        };

        new HangWatchdog().setListener(callback).start();
        // Until this task runs, appPrefs, defaultPrefs and cachedSettings may be null, which is
        // why the static getters create them lazily.
        new InitTask(instance).execute();
    }

    /**
     * All three accessors return the same lazily built component.
     */
    public static final class ComponentHolder {
        public final AppComponent getComponent() {
            if (appComponent == null) {
                appComponent = buildComponent();
            }
            return appComponent;
        }

        public final AppComponent get() {
            return getComponent();
        }

        public final AppComponent getService() {
            return getComponent();
        }
    }

    /**
     * Returning false means Rx errors outside the two checked groups are only logged.
     */
    public boolean shouldShowErrors() {
        return false;
    }

    public final void initDependencies() {
        AppContainer2.services.init(this);
    }

    public final void initCrashHandler() {
        CrashHandler.install(this);
    }

    /**
     * Synchronized on this App instance, so concurrent first calls create one fetcher.
     */
    public synchronized FileSizeFetcher getExtHelper() {
        if (extHelper == null) {
            extHelper = new FileSizeFetcher();
        }
        return extHelper;
    }

    public static class InitTask extends AsyncTask {
        public App app;

        public InitTask(App app) {
            this.app = app;
        }

        @Override
        public Object doInBackground(Object[] params) {
            // Order matters here: appPrefs is assigned before initialize, which reads it directly.
            cachedSettings = componentHolder.getComponent().getNotifications();
            appPrefs = app.getSharedPreferences(StringDecoder.decode(-1447407722040952L), 0);
            // The current ServerSettings.address is the default, so a stored value replaces it
            // only when one exists.
            ServerSettings.address = getAppPrefs().getString(StringDecoder.decode(-1447450671713912L), ServerSettings.address);
            appResources = app.getResources();
            defaultPrefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(app);
            deviceToken = defaultPrefs.getString(StringDecoder.decode(-1447493621386872L), StringDecoder.decode(-1447549455961720L));
            app.initialize();
            return null;
        }
    }


    static {
        // Runs at class load, before any static method can use componentHolder.
        logTag = App.class.toString();
        sessionCache = new HashMap();
        componentHolder = new ComponentHolder();
        serviceHolder = componentHolder;
    }


    /**
     * isConnected always returns true, so the cache interceptor built in createHttpClient never
     * sees the device as offline.
     */
    public static class AlwaysOnlineChecker implements NetworkMonitor {
        @Override
        public boolean isConnected() {
            return true;
        }
    }

    public static class GzipInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            // The request goes through unchanged; only the response is rewritten.
            Request request = chain.request();
            Response response = chain.proceed(request);
            return decodeGzip(response);
        }

        /**
         * Decodes a gzip body when the encoding header matches. The encoding and length headers
         * are removed from the decoded response.
         */
        public final Response decodeGzip(Response response) {
            if (response.body() == null) {
                return response;
            }

            // The encoding is looked up under one header name first and under a second only when
            // the first is absent.
            String contentEncoding = response.headers().get(StringDecoder.decode(-1447558045896312L));
            if (contentEncoding == null) {
                contentEncoding = response.headers().get(StringDecoder.decode(-1447631060340344L));
            }

            // The header must equal the expected value exactly; equals is case-sensitive.
            if (contentEncoding != null && contentEncoding.equals(StringDecoder.decode(-1447704074784376L))) {
                // The decoded length is not known in advance, so it is left unset.
                long contentLength = -1L;
                // GzipSource inflates lazily, so decompression happens as the body is read, not
                // here.
                GzipSource compressedSource = new GzipSource(response.body().source());
                Headers headers = response.headers().newBuilder()
                        .removeAll("Content-Encoding")
                        .removeAll("Content-Length")
                        .build();

                Response decodedResponse = response.newBuilder()
                        .headers(headers)
                        .body(new RealResponseBody(
                                response.body().contentType().toString(),
                                contentLength,
                                Okio.buffer(compressedSource)))
                        .build();

                return decodedResponse;
            }

            return response;
        }
    }

    public abstract static class SizeConstants {
        public static int sizeMedium = 4;
        public static int sizeSmall = 1;
        public static int sizeLarge = 8;
        public static int sizeMini = 2;
        public static int sizeBig = 5;
    }
}
