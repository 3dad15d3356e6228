/*
 * Shows an animated splash screen while a background check runs, then either shows a notice dialog
 * driven by preferences or moves on to MainActivity. onCreate hands the loader Callable to an
 * AsyncRunner, which runs it on a single worker thread. The loader starts
 * StatsReporter.checkInstallReferrer and polls callbackDone every 200 ms until one of its
 * callbacks sets it. The loader's result is then posted to the main thread and given to the
 * callback field, which reads App.appPrefs to choose between the dialog and proceed(). proceed()
 * can run more checks in an AsyncTask, then opens MainActivity or shows showErrorDialog. onDestroy
 * asks a repository built through the holder to refresh.
 */
package com.evmevel.android;

import android.view.WindowManager;
import analytics.Analytics;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.widget.LinearLayout;

import ads.interstitial.StatsReporter;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.easy.app.App;
import com.easy.app.AppContainer2;
import com.easy.app.MainActivity;
import com.easy.app.RefreshListener;

import app.feed2.ClickBinder;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.TypeCastException;

import app.strings.StringDecoder;

import app.ui.AppSettings;
import app.ui.ListenerCallback;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StoreSplashActivity extends androidx.appcompat.app.AppCompatActivity {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Set by the StatsReporter callbacks and polled by the loader on the worker thread. It is
     * volatile so the polling loop sees the write whichever thread the callback runs on.
     */
    public volatile boolean callbackDone;
    public LinearLayout container;
    /**
     * Set to true in proceed()'s background check when CookieManager cannot be obtained. Nothing
     * resets it, so a later proceed() call on the same instance still sees it.
     */
    public boolean cookieUnavailable;
    public ResultCallback callback;
    /**
     * Set to true when the checked system feature is absent. Like cookieUnavailable, it is never
     * reset for this instance.
     */
    public boolean featureMissing;
    /**
     * Created in onCreate. getRepository dereferences it, so calling getRepository before onCreate
     * has run throws, which onDestroy catches.
     */
    public ActivityHolder holder;
    /**
     * Run only on AsyncRunner's executor thread, because it blocks in a sleep loop.
     */
    public Callable loader;
    public int state;
    /**
     * onCreate reads its background and casts it to AnimationDrawable.
     */
    public View splashView;

    /**
     * Builds the callback and the loader that onCreate passes to AsyncRunner. Neither runs until
     * onCreate starts the runner.
     */
    public StoreSplashActivity() {
        this.callbackDone = false;
        this.state = 0;
        // Shows the configured notice dialog when enabled, otherwise continues to the next screen
        this.callback = new ResultCallback() {
            @Override
            public void onResult(Object result) {
                // Copies StatsReporter.isActive again, now on the main thread. The loader already
                // copied it on the worker thread before returning.
                AppContainer2.secondaryEnabled = StatsReporter.isActive;
                // The check result can arrive after the user has left. Returning here means no
                // dialog is shown and no activity is started once this one is finishing or
                // destroyed.
                if (StoreSplashActivity.this.isFinishing() || StoreSplashActivity.this.isDestroyed()) {
                    return;
                }
                // The dialog appears only when the stored preference equals the decoded value.
                // When the key is absent, the decoded default is compared instead.
                if (StringDecoder.decode(-2995223741206136L).equals(
                        App.appPrefs.getString(StringDecoder.decode(-2995232331140728L),
                                StringDecoder.decode(-2995258100944504L)))) {
                    // Each dialog text is read from its own preference key and falls back to a
                    // decoded default when the key is absent.
                    String title = App.appPrefs.getString(StringDecoder.decode(-2995262395911800L),
                            StringDecoder.decode(-2995288165715576L));
                    String message = App.appPrefs.getString(StringDecoder.decode(-2995374065061496L),
                            StringDecoder.decode(-2995399834865272L));
                    String positiveText = App.appPrefs.getString(StringDecoder.decode(-2995627468131960L),
                            StringDecoder.decode(-2995653237935736L));
                    String neutralText = App.appPrefs.getString(StringDecoder.decode(-2995670417804920L),
                            StringDecoder.decode(-2995696187608696L));
                    String negativeText = App.appPrefs.getString(StringDecoder.decode(-2995709072510584L),
                            StringDecoder.decode(-2995734842314360L));
                    // Decides whether the positive and negative buttons close the splash or call
                    // proceed().
                    boolean finishOnClose = StringDecoder.decode(-2995756317150840L)
                            .equals(App.appPrefs.getString(StringDecoder.decode(-2995764907085432L),
                                    StringDecoder.decode(-2995790676889208L)));
                    new com.google.android.material.dialog.MaterialAlertDialogBuilder(StoreSplashActivity.this)
                            .setIcon(android.R.drawable.stat_notify_error)
                            .setTitle(title)
                            .setMessage(message)
                            .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        // Tries the first intent, and if no activity can handle
                                        // it, starts a second intent instead.
                                        StoreSplashActivity.this.startActivity(new Intent(
                                                StringDecoder.decode(-2994446352125560L),
                                                Uri.parse(StringDecoder.decode(-2994562316242552L))));
                                    } catch (ActivityNotFoundException e) {
                                        StoreSplashActivity.this.startActivity(new Intent(
                                                StringDecoder.decode(-2994764179705464L),
                                                Uri.parse(StringDecoder.decode(-2994880143822456L))));
                                    }
                                    // Both branches dismiss the dialog; only the follow-up
                                    // differs.
                                    if (finishOnClose) {
                                        dialog.dismiss();
                                        StoreSplashActivity.this.finish();
                                    } else {
                                        dialog.dismiss();
                                        StoreSplashActivity.this.proceed();
                                    }
                                    // finish() does not end this handler, so the event is still
                                    // logged after the activity has been told to close.
                                    Analytics.getInstance().logEvent(
                                            StringDecoder.decode(-2995193676435064L),
                                            1);
                                }
                            })
                            .setNegativeButton(neutralText, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (finishOnClose) {
                                        dialog.dismiss();
                                        StoreSplashActivity.this.finish();
                                    } else {
                                        dialog.dismiss();
                                        StoreSplashActivity.this.proceed();
                                    }
                                    Analytics.getInstance().logEvent(
                                            StringDecoder.decode(-2994416287354488L),
                                            1);
                                }
                            })
                            .setNeutralButton(negativeText, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Any failure to start this intent is printed and ignored.
                                    // Unlike the positive button, there is no fallback intent.
                                    try {
                                        Intent intent = new Intent(StringDecoder.decode(-2994046920167032L),
                                                Uri.parse(StringDecoder.decode(-2994162884284024L)));
                                        StoreSplashActivity.this.startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Both branches end in finish(), so this button always closes
                                    // the splash. finishOnClose only decides whether dismiss is
                                    // called first.
                                    if (finishOnClose) {
                                        dialog.dismiss();
                                        StoreSplashActivity.this.finish();
                                    } else {
                                        StoreSplashActivity.this.finish();
                                    }
                                    Analytics.getInstance().logEvent(
                                            StringDecoder.decode(-2994386222583416L),
                                            1);
                                }
                            })
                            .create().show();
                } else {
                    StoreSplashActivity.this.proceed();
                }
            }
        };
        // Starts the check and blocks until its callback has fired
        this.loader = new Callable() {
            @Override
            public String call() throws InterruptedException {
                // checkInstallReferrer receives this activity as its context. Its callbacks return
                // nothing to the loader; they only set callbackDone, and on an unsuccessful result
                // they also log.
                StatsReporter.checkInstallReferrer(StoreSplashActivity.this,
                        StringDecoder.decode(-2995825036627576L),
                        new StatsReporter.ResultCallback() {
                            @Override
                            public void onSuccess(String data, boolean success) {
                                // The flag is set before logging, so the wait loop ends even if
                                // logging throws.
                                callbackDone = true;
                                if (!success) {
                                    // An unsuccessful result is logged with the returned data
                                    // appended to the event name.
                                    Analytics.getInstance().logEvent(
                                            StringDecoder.decode(-2995794971856504L) + data,
                                            1);
                                }
                            }

                            @Override
                            public void onFailure(String errorCode) {
                                callbackDone = true;
                            }
                        });
                // Polls every 200 ms with no time limit. The worker thread stays here until either
                // callback runs. An interrupt escapes as InterruptedException, which runTask turns
                // into a null result.
                while (!callbackDone) {
                    Thread.sleep(200L);
                }
                AppContainer2.secondaryEnabled = StatsReporter.isActive;
                // The returned string reaches callback.onResult, which does not read its argument.
                return StringDecoder.decode(-2995833626562168L);
            }
        };
    }

    /**
     * Lets code that holds only the holder reach the repository. Each getRepository call builds a
     * new repository through createRepository.
     */
    public static final class ActivityHolder {
        public final StoreSplashActivity activity;

        public ActivityHolder(StoreSplashActivity activity) {
            this.activity = activity;
        }

        public final RefreshListener getRepository() {
            return activity.createRepository();
        }
    }

    /**
     * Holds the activity for the ClickBinder that createRepository builds.
     */
    public static final class ActivityListener implements ListenerCallback {
        public final StoreSplashActivity activity;

        public ActivityListener(StoreSplashActivity activity) {
            this.activity = activity;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Called on the main thread with the loader's result, which is null if the loader threw.
     */
    public interface ResultCallback {
        void onResult(Object result);
    }

    /**
     * Each instance owns a single-thread executor, so tasks given to one runner run one at a time
     * in submission order. A Handler on the main looper delivers the results.
     */
    public static class AsyncRunner {
        public final Executor executor = Executors.newSingleThreadExecutor();
        public final Handler mainHandler = new Handler(Looper.getMainLooper());

        public AsyncRunner() {
        }

        public static void deliver(ResultCallback callback, Object result) {
            callback.onResult(result);
        }

        /**
         * Returns at once; the task runs later on the executor thread.
         */
        public void execute(final Callable task, final ResultCallback callback) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    runTask(task, callback);
                }
            });
        }

        // Runs the task on the worker thread and hands its result to the main thread
        public final void runTask(Callable task, final ResultCallback callback) {
            Object result;
            // Any exception from the task, including an interrupt during the loader's sleep,
            // becomes a null result, so the callback still runs.
            try {
                result = task.call();
            } catch (Exception e) {
                e.printStackTrace();
                result = null;
            }
            // Copied into a final local because the anonymous Runnable can capture only final
            // variables.
            final Object finalResult = result;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    deliver(callback, finalResult);
                }
            });
        }
    }

    public static void showErrorDialogFor(StoreSplashActivity activity, String error) {
        activity.showErrorDialog(error);
    }

    /**
     * proceed() is private, so this static forwarder is how code outside the class can call it.
     */
    public static void proceedFor(StoreSplashActivity activity) {
        activity.proceed();
    }

    public static boolean isCookieManagerAvailableFor(StoreSplashActivity activity) {
        return activity.isCookieManagerAvailable();
    }

    /**
     * Builds a new ClickBinder on every call, from a new ActivityListener, the current component's
     * custom data and the shared analytics service. Because nothing caches it, onDestroy refreshes
     * a fresh instance rather than one made earlier.
     */
    public final RefreshListener createRepository() {
        return new ClickBinder(createListener(), App.componentHolder.get().getCustomData(),
                AppContainer2.services.getAnalytics());
    }

    public final View getSplashView() {
        return this.splashView;
    }

    public final RefreshListener getRepository() {
        return this.holder.getRepository();
    }

    /**
     * Turns any exception thrown by CookieManager.getInstance into false, after printing it.
     */
    public final boolean isCookieManagerAvailable() {
        try {
            CookieManager.getInstance();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first so that the findViewById calls below find the splash views.
        setContentView(R.layout.activity_splash);
        AppSettings.getInstance().load(this);
        this.holder = new ActivityHolder(this);
        // StatsReporter keeps this activity in a static field after this method returns.
        StatsReporter.hostContext = this;
        this.container = (LinearLayout) findViewById(R.id.splash_container);
        this.splashView = findViewById(R.id.splash_view);
        // initialize application flags & preferences
        App app = App.getApplication();
        App.getApplication();
        // Initialised here, before the runner below starts the loader that calls into
        // StatsReporter.
        StatsReporter.init(app, App.getAppPrefs(), App.nativeLoader);
        final AsyncRunner runner = new AsyncRunner();
        // The AsyncTask only hands the loader to the runner and returns. The blocking wait then
        // happens on the runner's own executor thread, not in the AsyncTask pool.
        new AsyncTask<Object, Void, Object>() {
            @Override
            public Object doInBackground(Object... params) {
                runner.execute(loader, callback);
                return null;
            }
        }.execute();
        Window window = getWindow();
        // setStatusBarColor takes effect only when the window draws system bar backgrounds and the
        // status bar is not translucent, so both flags are set first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.parseColor(StringDecoder.decode(-2996452101852792L)));
        // A null background reaches the TypeCastException below. A background of any type other
        // than AnimationDrawable fails at the cast with ClassCastException.
        Drawable splashBackground = getSplashView().getBackground();
        if (splashBackground != null) {
            AnimationDrawable frameAnimation = (AnimationDrawable) splashBackground;
            frameAnimation.setEnterFadeDuration(0);
            // Frames appear without a fade-in, and each outgoing frame fades out over 4000 ms.
            frameAnimation.setExitFadeDuration(4000);
            frameAnimation.start();
            // Returning here skips the throw, so the throw runs only when the view has no
            // background.
            return;
        }
        throw new TypeCastException(StringDecoder.decode(-2996486461591160L));
    }

    @Override
    public void onDestroy() {
        try {
            // Builds a new repository through the holder and asks it to refresh. Any exception is
            // swallowed, including one caused by holder being null, so super.onDestroy always
            // runs.
            getRepository().onRefresh();
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    private void proceed() {
        try {
            // If the preference does not equal the decoded value, the splash closes and
            // MainActivity starts at once. Otherwise the environment checks run first on a
            // background thread.
            if (!StringDecoder.decode(-2996413447147128L).equals(
                    App.getAppPrefs().getString(StringDecoder.decode(-2996422037081720L),
                            StringDecoder.decode(-2996447806885496L)))) {
                // finish() only marks the activity to close, so the startActivity calls below
                // still run.
                finish();
                // Both branches start the same MainActivity.
                if (StatsReporter.isRegistered) {
                    startActivity(new Intent(this, MainActivity.class));
                } else {
                    startActivity(new Intent(this, MainActivity.class));
                }
            } else {
                new AsyncTask<Object, Void, Boolean>() {
                    @Override
                    public Boolean doInBackground(Object... params) {
                        // Each check is turned on by its own preference. A check that is off
                        // leaves its flag unchanged.
                        if (App.getAppPrefs().getString(StringDecoder.decode(-2993673258012280L),
                                StringDecoder.decode(-2993707617750648L)).equals(StringDecoder.decode(-2993711912717944L))) {
                            if (!isCookieManagerAvailable()) {
                                cookieUnavailable = true;
                                FirebaseCrashlytics.getInstance().recordException(new RuntimeException(StringDecoder.decode(-2993720502652536L)));
                            }
                        }
                        if (App.getAppPrefs().getString(StringDecoder.decode(-2993754862390904L),
                                StringDecoder.decode(-2993793517096568L)).equals(StringDecoder.decode(-2993802107031160L))) {
                            if (!getPackageManager().hasSystemFeature(StringDecoder.decode(-2993806401998456L))) {
                                featureMissing = true;
                                FirebaseCrashlytics.getInstance().recordException(new RuntimeException(StringDecoder.decode(-2993913776180856L)));
                            }
                        }
                        // A third preference chooses which flags block the way on. One value
                        // blocks on either flag, a second blocks only on cookieUnavailable, and
                        // any other value lets the splash continue. For example, in the first mode
                        // with only featureMissing set, testFlag is false and the error dialog is
                        // shown.
                        boolean testFlag;
                        if (App.getAppPrefs().getString(StringDecoder.decode(-2993948135919224L),
                                StringDecoder.decode(-2993982495657592L)).equals(StringDecoder.decode(-2993986790624888L))) {
                            if (featureMissing || cookieUnavailable) {
                                testFlag = false;
                            } else {
                                testFlag = true;
                            }
                        } else if (App.getAppPrefs().getString(StringDecoder.decode(-2993995380559480L),
                                StringDecoder.decode(-2994034035265144L)).equals(StringDecoder.decode(-2994038330232440L))) {
                            if (cookieUnavailable) {
                                testFlag = false;
                            } else {
                                testFlag = true;
                            }
                        } else {
                            testFlag = true;
                        }
                        return testFlag;
                    }

                    @Override
                    public void onPostExecute(Boolean canProceed) {
                        try {
                            if (canProceed) {
                                finish();
                                if (StatsReporter.isRegistered) {
                                    startActivity(new Intent(StoreSplashActivity.this, MainActivity.class));
                                } else {
                                    startActivity(new Intent(StoreSplashActivity.this, MainActivity.class));
                                }
                            } else {
                                // Passes null; showErrorDialog builds its texts from preferences
                                // and never reads its argument.
                                StoreSplashActivity.this.showErrorDialog(null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }
                }.execute();
            }
        } catch (Exception e) {
            // Exceptions here are only printed, so proceed() can return without having started
            // MainActivity.
            e.printStackTrace();
        }
    }

    /**
     * Builds a dialog laid out like the constructor's notice dialog, but with its own keys,
     * defaults and intents. When finishOnClose is false, the positive and negative buttons call
     * proceed() again, so the checks re-run. Because the flags are never reset, the same mode
     * shows this dialog again.
     */
    public final void showErrorDialog(String error) {
        String title = App.appPrefs.getString(StringDecoder.decode(-2995880871202424L), StringDecoder.decode(-2995906641006200L));
        String message = App.appPrefs.getString(StringDecoder.decode(-2995992540352120L), StringDecoder.decode(-2996018310155896L));
        String positiveText = App.appPrefs.getString(StringDecoder.decode(-2996245943422584L), StringDecoder.decode(-2996271713226360L));
        String neutralText = App.appPrefs.getString(StringDecoder.decode(-2996288893095544L), StringDecoder.decode(-2996314662899320L));
        String negativeText = App.appPrefs.getString(StringDecoder.decode(-2996327547801208L), StringDecoder.decode(-2996353317604984L));
        boolean finishOnClose = StringDecoder.decode(-2996374792441464L).equals(App.appPrefs.getString(StringDecoder.decode(-2996383382376056L), StringDecoder.decode(-2996409152179832L)));
        new com.google.android.material.dialog.MaterialAlertDialogBuilder(this)
                .setIcon(android.R.drawable.stat_notify_error)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            startActivity(new Intent(StringDecoder.decode(-2992895868931704L), Uri.parse(StringDecoder.decode(-2993011833048696L))));
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(StringDecoder.decode(-2993213696511608L), Uri.parse(StringDecoder.decode(-2993329660628600L))));
                        }
                        if (finishOnClose) {
                            dialog.dismiss();
                            finish();
                        } else {
                            dialog.dismiss();
                            proceed();
                        }
                        Analytics.getInstance().logEvent(StringDecoder.decode(-2993643193241208L), 1);
                    }
                })
                .setNegativeButton(neutralText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (finishOnClose) {
                            dialog.dismiss();
                            finish();
                        } else {
                            dialog.dismiss();
                            proceed();
                        }
                        Analytics.getInstance().logEvent(StringDecoder.decode(-2992870099127928L), 1);
                    }
                })
                .setNeutralButton(negativeText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            Intent intent = new Intent(StringDecoder.decode(-2992496436973176L), Uri.parse(StringDecoder.decode(-2992612401090168L)));
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // This button closes the splash whichever branch runs.
                        if (finishOnClose) {
                            dialog.dismiss();
                            finish();
                        } else {
                            finish();
                        }
                        Analytics.getInstance().logEvent(StringDecoder.decode(-2992835739389560L), 1);
                    }
                })
                .create().show();
    }

    /**
     * Returns a new listener on every call; createRepository asks for one per repository.
     */
    public final ActivityListener createListener() {
        return new ActivityListener(this);
    }
}
