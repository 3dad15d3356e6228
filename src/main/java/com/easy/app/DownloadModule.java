/*
 * Builds the download pipeline from the shared services in AppContainer2 and App.serviceHolder.
 * createDownloader makes a SessionManager whose loader is a CachingTaskFactory. That factory wraps
 * each DownloadJob from the default loader in an AppDownloadTask and caches it by key. When a
 * wrapped task enters DOWNLOADING, DOWNLOADED or CANCELING, its listener calls a UrlCallback that
 * asks the SessionManager to notify its own listeners. A ResultHolder closes that loop, since the
 * callback exists before the manager. MainThreadDispatcher gives tasks two posting routes: one
 * through the task scheduler and one through a Handler on a dedicated HandlerThread.
 */
package com.easy.app;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.io.Serializable;
import java.util.HashMap;

import app.ui.AppComponent;
import app.ui.ConnectivityChecker;
import app.ui.EntryMap;
import common.SettingsStore;
import common.SettingsStoreImpl;
import common.TaskFactory;
import app.strings.StringDecoder;

public final class DownloadModule {
    /**
     * getThread builds and starts a new HandlerThread on every call; only HandlerProvider keeps a
     * single Handler built from one of them.
     */
    public final HandlerThreadProvider handlerThreadProvider = new HandlerThreadProvider(this);
    public final HandlerProvider handlerProvider = new HandlerProvider(this);
    public final Context context;

    public DownloadModule(final Context context) {
        this.context = context;
    }

    public final HandlerThread createHandlerThread() {
        HandlerThread thread = new HandlerThread(StringDecoder.a(-1259666111598200L));
        // Started here because HandlerThread.getLooper returns null for a thread that was never
        // started, and HandlerProvider needs the Looper right away.
        thread.start();
        return thread;
    }

    public final TaskFactory createDownloadLoader(final UrlCallback callback) {
        // The default loader does the actual downloads; the caching factory layers one
        // AppDownloadTask per key on top of it.
        return createCachingFactory(callback, createDefaultLoader());
    }

    public final TaskFactory createDefaultLoader() {
        AppContainer2.ServiceLocator services = AppContainer2.services;
        SettingsStore config = services.getItemRepository();
        // The download directory comes from the item repository settings, the services object
        // fills two constructor roles, and the dispatcher decides where download work and state
        // updates run.
        return new AppContainer(config.getDownloadDir(), services, services, createDispatcher()).createView();
    }

    public final TaskFactory createCachingFactory(UrlCallback callback, TaskFactory retryableFactory) {
        AppComponent component = App.serviceHolder.get();
        // A fresh HashMap per factory, so tasks are cached per factory instance, not across
        // factories.
        return new CachingTaskFactory(
                new HashMap<>(),
                component.getCustomData(),
                component.getMetadata(),
                AppContainer2.services.getItemRepository(),
                AppContainer2.services.getConnectivityChecker(),
                AppContainer2.services.getAnalytics(),
                AppContainer2.services.getSession(),
                retryableFactory,
                callback
        );
    }

    public final MainThreadDispatcher createDispatcher() {
        return new MainThreadDispatcher(this);
    }

    public final Handler getHandler() {
        return handlerProvider.getHandler();
    }

    public final HandlerThread getHandlerThread() {
        return handlerThreadProvider.getThread();
    }

    public final ItemSource createDownloader() {
        AppComponent component = App.serviceHolder.get();
        final ResultHolder holder = new ResultHolder();
        SessionManager manager = new SessionManager(
                component.getMetadata(),
                AppContainer2.services.getItemRepository(),
                AppContainer2.services.getTaskScheduler(),
                AppContainer2.services.getConnectivityChecker(),
                AppContainer2.services.getAnalytics(),
                AppContainer2.services.getSession(),
                createDownloadLoader(new ResultHolderCallback(holder))
        );
        // The callback was created before the manager and reads holder.task only when it fires.
        // Until this assignment it sees null and skips notification.
        holder.task = manager;
        return manager;
    }

    public final SettingsStore createSettings() {
        return new SettingsStoreImpl(context);
    }

    // Lets the URL callback reach the session manager once it has been created.
    public final class ResultHolder implements Serializable {
        @Override public String toString() {
            return String.valueOf(task);
        }
        public Object task;
    }

    public static final class CachingTaskFactory implements TaskFactory {
        public final UrlCallback callback;
        public final HashMap cache;
        public final SettingsStore storage;
        public final ConnectivityChecker settings;
        public final StateSource networkInfo;
        public final PlaybackState connectivity;
        public final TaskFactory loader;
        public final Object primaryKey;
        public final Object secondaryKey;

        public CachingTaskFactory(HashMap cache, Object primaryKey, Object secondaryKey, SettingsStore storage, ConnectivityChecker settings, StateSource networkInfo, PlaybackState connectivity, TaskFactory loader, UrlCallback callback) {
            this.cache = cache;
            this.primaryKey = primaryKey;
            this.secondaryKey = secondaryKey;
            this.storage = storage;
            this.settings = settings;
            this.networkInfo = networkInfo;
            this.connectivity = connectivity;
            this.loader = loader;
            this.callback = callback;
        }

        /**
         * A repeated key returns the cached task, so each key gets one AppDownloadTask and one
         * TaskStateListener. A new key asks the loader for a delegate, wraps it, attaches a
         * listener, then caches it.
         */
        @Override public DownloadJob getOrCreateTask(String key) {
            if (cache.containsKey(key)) {
                return (DownloadJob) EntryMap.getValue(cache, key);
            }
            AppDownloadTask task = new AppDownloadTask(
                    primaryKey,
                    secondaryKey,
                    storage,
                    settings,
                    networkInfo,
                    connectivity,
                    loader.getOrCreateTask(key)
            );
            // The listener reaches the delegate through AppDownloadTask.addListener, which
            // forwards it, and it is attached before the task is cached and returned.
            task.addListener(new TaskStateListener(this, key));
            cache.put(key, task);
            return task;
        }

        public static final class TaskStateListener implements DownloadJob.Listener {
            public final String url;
            public final CachingTaskFactory factory;

            public TaskStateListener(CachingTaskFactory factory, String url) {
                this.factory = factory;
                this.url = url;
            }
            @Override public String getUrl() {
                return url;
            }
            /**
             * Progress is not forwarded; only state changes reach the callback.
             */
            @Override public void onProgress(long downloaded, long total) {}
            @Override
            public void onStateChanged(DownloadJob.State state, DownloadJob.Error error) {
                // DOWNLOADING, DOWNLOADED and CANCELING all fire the same callback with this
                // listener's URL; IDLE and any other state do nothing.
                switch(state) {
                    case DOWNLOADING:
                        factory.callback.onResolved(url);
                        break;
                    case DOWNLOADED:
                        factory.callback.onResolved(url);
                        break;
                    case CANCELING:
                        factory.callback.onResolved(url);
                        break;
                    default:
                        return;
                }
            }
        }
    }

    public static final class ResultHolderCallback implements UrlCallback {
        public final ResultHolder holder;

        public ResultHolderCallback(ResultHolder holder) {
            this.holder = holder;
        }

        /**
         * The id is not used. Any resolution just asks the SessionManager to notify its listeners,
         * once the holder has been filled.
         */
        @Override public void onResolved(final String id) {
            SessionManager manager = (SessionManager) holder.task;
            if (manager != null) {
                manager.notifyListeners();
            }
        }
    }

    public static final class MainThreadDispatcher implements AppContainer.AppCallbacks {
        public final DownloadModule module;

        public MainThreadDispatcher(DownloadModule module) {
            this.module = module;
        }

        @Override public void postBackground(Runnable cb) {
            DelayedRunner.DelayedRunnerDefaults.postDelayed(AppContainer2.services.getTaskScheduler(), cb, 0L, 2, null);
        }

        @Override public void post2(Runnable runnable) {
            // Runs the runnable on the HandlerThread's Looper, so DownloadTask's URL extraction
            // and download call execute on that thread.
            module.getHandler().post(runnable);
        }

        /**
         * DownloadTask.setState and updateProgress act directly only when this returns true;
         * otherwise they reroute themselves through postBackground.
         */
        @Override public boolean isReady() {
            return AppContainer2.services.getTaskScheduler().isAvailable();
        }
    }

    public interface UrlCallback {
        void onResolved(String id);
    }

    public static final class HandlerProvider {
        public final DownloadModule module;
        private Handler handler;

        public HandlerProvider(DownloadModule module) {
            this.module = module;
        }

        /**
         * The first call builds the Handler on a HandlerThread from getHandlerThread; later calls
         * reuse it.
         */
        public final synchronized Handler getHandler() {
            // synchronized keeps two first callers from each building a Handler and starting a
            // thread.
            if (handler == null) {
                handler = new Handler(module.getHandlerThread().getLooper());
            }
            return handler;
        }
    }

    public static final class HandlerThreadProvider {
        public final DownloadModule module;

        public HandlerThreadProvider(DownloadModule module) {
            this.module = module;
        }

        public final HandlerThread getThread() {
            return module.createHandlerThread();
        }
    }
}
