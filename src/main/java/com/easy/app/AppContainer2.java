/*
 * Lazily builds and caches the app's shared services, such as the HTTP client, database, download
 * and player modules, session, schedulers and formatters, and hands them out through typed
 * getters. Each dependency sits in a small holder whose get() creates the value on first call and
 * keeps it in a public field. Holders reached through a static INSTANCE are shared by every
 * container, so their cached value outlives any one container. The others are built per container
 * and receive it, so they can read its context or ask it for other dependencies. The static
 * ServiceLocator resolves every request through getInstance(), which asks the application to set
 * up dependencies when no container exists yet. ServiceLocator.init is the step that creates that
 * container.
 */
package com.easy.app;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import app.ui.AppDatabase;
import app.ui.CacheManager;
import app.ui.ConnectivityChecker;
import app.ui.ContextProvider;
import app.ui.HistoryContract;
import app.ui.PlayerProvider;
import app.ui.PreferenceProvider;
import app.ui.UrlHolder;
import app.ui.UrlParser;
import ui.ProviderSource;
import app.ui.QuantityFormatter;
import app.ui.QuantityFormatterFactory;
import com.easy.app.PlaylistManager;
import core.DelayedRunnerBuilder;

import okhttp3.OkHttpClient;

public final class AppContainer2 {

    /**
     * The current container. ServiceLocator.init assigns it only while it is null, and
     * getInstance() reads it.
     */
    public static AppContainer2 instance;

    /**
     * Read by getMenuItems; when true, the secondary entry is placed right after the standard or
     * alternate entry.
     */
    public static boolean secondaryEnabled;
    public static boolean extendedEnabled;

    /**
     * Created during class initialisation, before any container exists. It holds no dependencies
     * itself: every call looks up the current container through getInstance(), so it can be handed
     * out early and still reach whatever container is current when it is used.
     */
    public static final ServiceLocator services = new ServiceLocator(null);
    /**
     * The context passed to the constructor. ServiceLocator.init passes getApplicationContext(),
     * so context-bound modules built by the holders keep the application context rather than an
     * activity.
     */
    public final Context context;

    /**
     * Every field below is assigned once in the constructor. Fields taken from a static INSTANCE
     * point to the same holder in every container. Fields built with new ...(this) belong to this
     * container only, so a second container would build its own values for them.
     */
    public final ApiProviderHolder apiProviderHolder;
    public final ClientConfig2 clientConfig;
    public final SessionModuleHolder sessionModuleHolder;
    public final HttpClientHolder httpClientHolder;
    public final PlayerModuleHolder playerModuleHolder;
    public final StorageModuleHolder storageModuleHolder;
    public final LibraryModuleHolder libraryModuleHolder;
    public final ConfigHolder configHolder;
    public final PlayerCoreHolder playerCoreHolder;
    public final PlaybackHostHolder playbackHostHolder;
    public final PlaybackControllerHolder playbackControllerHolder;
    public final ItemSourceHolder itemSourceHolder;
    public final ItemRepositoryHolder itemRepositoryHolder;
    public final LibraryExtension libraryExtension;
    public final ItemStoreHolder itemStoreHolder;
    public final StorageExtension storageExtension;
    public final ContainerExtension containerExtension;
    public final DefaultModule defaultModule;
    public final Object fallbackModule;
    public final HistoryStoreHolder historyStoreHolder;
    public final ConnectivityCheckerHolder connectivityCheckerHolder;
    public final SessionHolder sessionHolder;
    public final ApiServiceHolder apiServiceHolder;
    public final ApplicationSettingsHolder applicationSettingsHolder;
    public final ErrorListenerHolder errorListenerHolder;
    public final EventModule eventModule;
    public final TaskSchedulerHolder taskSchedulerHolder;
    public final NetworkExtension networkExtension;
    public final QuantityFormatterHolder quantityFormatterHolder;
    public final AnalyticsHolder analyticsHolder;
    public final NotificationHelperHolder notificationHelperHolder;
    public final AppDatabaseHolder appDatabaseHolder;
    public final PlaylistManagerHolder playlistManagerHolder;
    public final PlaylistExtension playlistExtension;
    public final ReportingExtension reportingExtension;
    public final LinkStoreHolder linkStoreHolder;
    public final RequestCacheHolder requestCacheHolder;

    /**
     * The marker is ignored; this exists so ServiceLocator.init can pass null and reach the
     * one-argument constructor.
     */
    public AppContainer2(Context applicationContext, Object marker) {
        this(applicationContext);
    }

    // Public static method to access the singleton instance from anywhere
    public static AppContainer2 getInstance() {
        // Triggers dependency initialization if the instance hasn't been created yet.
        if (instance == null) {
            // After this call the method returns whatever instance holds, with no further check.
            App.getApplication().initDependencies();
        }
        return instance;
    }

    /**
     * Resolves through the static locator, so it works without a container reference. The chain is
     * getApplicationSettings(), then ApplicationSettingsHolder, then createTaskStore() on the
     * RepositoryProvider that clientConfig builds.
     */
    public static final PlayerController getServices() {
        return services.getServices();
    }

    /**
     * Despite the name, this returns the NotificationController that the locator's
     * getPreferences() resolves.
     */
    public static final NotificationController getServiceLocator() {
        // The chain is getErrorListener(), then ErrorListenerHolder, then createRepository() on
        // the same RepositoryProvider that getServices() uses.
        return services.getPreferences();
    }

    /**
     * The holder is a static singleton, so every container returns the same formatter once it has
     * been built.
     */
    public final QuantityFormatter getQuantityFormatter() {
        return quantityFormatterHolder.get();
    }

    /**
     * Shared across containers; built by SessionFactory().create() on first use.
     */
    public final StateSource getAnalytics() {
        return analyticsHolder.get();
    }

    /**
     * The ServiceContainer is shared across containers; ApiServiceHolder asks it for this
     * container's Api.
     */
    public final ServiceContainer getApiProvider() {
        return apiProviderHolder.get();
    }

    /**
     * First use also builds the task scheduler, because the toaster is constructed with both the
     * context and getTaskScheduler().
     */
    public final SettingsListener getNotificationHelper() {
        return notificationHelperHolder.get();
    }

    /**
     * Built from CacheManager(context).createCache() on first call and reused afterwards.
     */
    public final AppDatabase getAppDatabase() {
        return appDatabaseHolder.get();
    }

    /**
     * Static holder; the manager comes from MetadataCacheFactory.newMetadataCache() and is shared
     * by all containers.
     */
    public final PlaylistManager getPlaylistManager() {
        return playlistManagerHolder.get();
    }

    /**
     * A SettingsFactory over this container's context creates the host once; the factory itself is
     * not kept.
     */
    public final PlaybackHost getPlaybackHost() {
        return playbackHostHolder.get();
    }

    /**
     * Per-container SearchRepositoryProvider. Both getPlayerCore() and getPlaybackController()
     * derive their values from it, so calling either of them builds it first.
     */
    public final SearchRepositoryProvider getPlayerModule() {
        return playerModuleHolder.get();
    }

    public final PlaylistStore2 getPlayerCore() {
        return playerCoreHolder.get();
    }

    public final DataSource2 getPlaybackController() {
        return playbackControllerHolder.get();
    }

    /**
     * Per-container DownloadModule. getItemSource(), getItemRepository() and the request cache's
     * dispatcher all come from this one instance.
     */
    public final DownloadModule getLibraryModule() {
        return libraryModuleHolder.get();
    }

    /**
     * Created by the DownloadModule's createSettings() on first call.
     */
    public final common.SettingsStore getItemRepository() {
        return itemRepositoryHolder.get();
    }

    public final FollowStore getItemStore() {
        return itemStoreHolder.get();
    }

    /**
     * Per-container factory over this context; getItemStore() calls it to create the FollowStore.
     */
    public final SavedIdStoreFactory getStorageModule() {
        return storageModuleHolder.get();
    }

    public final HistoryContract getHistoryStore() {
        return historyStoreHolder.get();
    }

    /**
     * The session is built by the shared SessionFactory2, but cached per container.
     */
    public final PlaybackState getSession() {
        return sessionHolder.get();
    }

    public final SessionFactory2 getSessionModule() {
        return sessionModuleHolder.get();
    }

    public final ConnectivityChecker getConnectivityChecker() {
        return connectivityCheckerHolder.get();
    }

    /**
     * Returns the client the App class supplies; the holder caches the reference on first call.
     */
    public final OkHttpClient getHttpClient() {
        return httpClientHolder.get();
    }

    public final PlayerController getApplicationSettings() {
        return applicationSettingsHolder.get();
    }

    /**
     * Backed by clientConfig, which builds the RepositoryProvider from this container's context on
     * first use.
     */
    public final RepositoryProvider getSettingsModule() {
        return clientConfig.get();
    }

    public final NotificationController getErrorListener() {
        return errorListenerHolder.get();
    }

    public final Api getApiService() {
        return apiServiceHolder.get();
    }

    /**
     * Static holder, so every container and the toaster built by getNotificationHelper() share one
     * DelayedRunner.
     */
    public final DelayedRunner getTaskScheduler() {
        return taskSchedulerHolder.get();
    }

    /**
     * Delegates to the four-argument form with the last flag false.
     */
    public ArrayList getMenuItems(boolean useStandard, boolean includeOptional, boolean unusedFlag) {
        return getMenuItems(useStandard, includeOptional, unusedFlag, false);
    }

    // Builds the ordered menu item ids; secondaryEnabled adds the secondary entry.
    public ArrayList getMenuItems(boolean useStandard, boolean includeOptional, boolean unusedFlag, boolean unusedExtraFlag) {
        // A fresh list on every call, so callers can change it without affecting later calls.
        ArrayList list = new ArrayList<>();
        if (secondaryEnabled) {
            if (useStandard) {
                list.add(Menus.Items.head);
                list.add(Menus.Items.next);
                list.add(Menus.Items.standard);
                list.add(Menus.Items.secondary);
                // The optional entry always goes after the middle entries and before the two
                // closing ones.
                if (includeOptional) {
                    list.add(Menus.Items.optional);
                }
                list.add(Menus.Items.beforeLast);
                list.add(Menus.Items.last);
            } else {
                list.add(Menus.Items.head);
                list.add(Menus.Items.next);
                list.add(Menus.Items.alternate);
                list.add(Menus.Items.secondary);
                if (includeOptional) {
                    list.add(Menus.Items.optional);
                }
                list.add(Menus.Items.beforeLast);
                list.add(Menus.Items.last);
            }
        } else if (useStandard) {
            list.add(Menus.Items.head);
            list.add(Menus.Items.next);
            list.add(Menus.Items.standard);
            if (includeOptional) {
                list.add(Menus.Items.optional);
            }
            list.add(Menus.Items.beforeLast);
            list.add(Menus.Items.last);
        } else {
            list.add(Menus.Items.head);
            list.add(Menus.Items.next);
            list.add(Menus.Items.alternate);
            if (includeOptional) {
                list.add(Menus.Items.optional);
            }
            list.add(Menus.Items.beforeLast);
            list.add(Menus.Items.last);
        }
        return list;
    }

    /**
     * Created from the DownloadModule's createDownloader() on first call, building the module
     * first if needed.
     */
    public final ItemSource getItemSource() {
        return itemSourceHolder.get();
    }

    /**
     * Only wires holders; no dependency is created here. Holder constructors just store the
     * container, and the container's fields are read only inside get(). So the order of these
     * assignments does not matter, and construction stays cheap.
     */
    public AppContainer2(Context applicationContext) {
        this.context = applicationContext;
        apiProviderHolder = ApiProviderHolder.INSTANCE;
        // The RepositoryProvider holder is kept in clientConfig and read by getSettingsModule().
        clientConfig = new ClientConfig2(this);
        sessionModuleHolder = SessionModuleHolder.INSTANCE;
        this.httpClientHolder = new HttpClientHolder(this);
        playerModuleHolder = new PlayerModuleHolder(this);
        storageModuleHolder = new StorageModuleHolder(this);
        libraryModuleHolder = new LibraryModuleHolder(this);
        configHolder = ConfigHolder.INSTANCE;
        playerCoreHolder = new PlayerCoreHolder(this);
        playbackHostHolder = new PlaybackHostHolder(this);
        playbackControllerHolder = new PlaybackControllerHolder(this);
        itemSourceHolder = new ItemSourceHolder(this);
        itemRepositoryHolder = new ItemRepositoryHolder(this);
        libraryExtension = new LibraryExtension(this);
        itemStoreHolder = new ItemStoreHolder(this);
        storageExtension = new StorageExtension(this);
        containerExtension = new ContainerExtension(this);
        defaultModule = DefaultModule.INSTANCE;
        fallbackModule = FallbackModule.INSTANCE;
        historyStoreHolder = new HistoryStoreHolder(this);
        connectivityCheckerHolder = new ConnectivityCheckerHolder(this);
        sessionHolder = new SessionHolder(this);
        apiServiceHolder = new ApiServiceHolder(this);
        applicationSettingsHolder = new ApplicationSettingsHolder(this);
        errorListenerHolder = new ErrorListenerHolder(this);
        eventModule = EventModule.INSTANCE;
        taskSchedulerHolder = TaskSchedulerHolder.INSTANCE;
        networkExtension = NetworkExtension.INSTANCE;
        quantityFormatterHolder = QuantityFormatterHolder.INSTANCE;
        analyticsHolder = AnalyticsHolder.INSTANCE;
        notificationHelperHolder = new NotificationHelperHolder(this);
        appDatabaseHolder = new AppDatabaseHolder(this);
        playlistManagerHolder = PlaylistManagerHolder.INSTANCE;
        playlistExtension = PlaylistExtension.INSTANCE;
        reportingExtension = ReportingExtension.INSTANCE;
        // Built without the container, but still one per container, so each container keeps its
        // own link.
        linkStoreHolder = new LinkStoreHolder();
        requestCacheHolder = new RequestCacheHolder(this);
    }

    /**
     * The link handed to the app from outside, kept until the main screen takes it.
     */
    public final UrlHolder getLinkStore() {
        return linkStoreHolder.get();
    }

    public final DataSource getRequestCache() {
        return requestCacheHolder.get();
    }

    /**
     * Because value is public, a caller may replace it. get() only fills it with a new UrlParser
     * while it is null.
     */
    public static final class LinkStoreHolder {
        public UrlHolder value;

        public final UrlHolder get() {
            if (value == null) {
                value = new UrlParser();
            }
            return value;
        }
    }

    /**
     * The listing cache download tasks resolve stream URLs through; it loads on the download
     * module's thread and reports on the main thread.
     */
    public static final class RequestCacheHolder {
        /**
         * Cached after the first get(), so the dispatcher created there stays in use for the
         * container's lifetime.
         */
        public DataSource value;
        public final AppContainer2 container;

        public RequestCacheHolder(AppContainer2 container) {
            this.container = container;
        }

        public final DataSource get() {
            if (value == null) {
                // Calling getLibraryModule() here builds the DownloadModule if it does not exist
                // yet. The dispatcher is created once and captured by the listener below.
                final DownloadModule.MainThreadDispatcher dispatcher = container.getLibraryModule().createDispatcher();
                value = new RequestCache(StringPair.companion.createDefault(), new RequestCache.Listener() {
                    @Override
                    public void postToWorker(Runnable task) {
                        dispatcher.post2(task);
                    }

                    @Override
                    public void postToMain(Runnable task) {
                        dispatcher.postBackground(task);
                    }
                });
            }
            return value;
        }
    }

    /**
     * Builds the ServiceContainer on first use; the Api service comes from it.
     */
    public static final class ApiProviderHolder {
        public static final ApiProviderHolder INSTANCE = new ApiProviderHolder();
        public ServiceContainer value;

        /**
         * The instance is shared, so the first container to ask builds the ServiceContainer and
         * later containers reuse it.
         */
        public final ServiceContainer get() {
            if (value == null) {
                value = new ServiceContainer();
            }
            return value;
        }
    }

    /**
     * Keeps its container to pass container.context to RepositoryProvider. The PlayerController
     * and the NotificationController are both derived from this one module.
     */
    public static final class ClientConfig2 {
        public RepositoryProvider value;
        public final AppContainer2 container;

        public ClientConfig2(AppContainer2 container) {
            this.container = container;
        }

        /**
         * Needs container.context, so it has to be called on a container whose context is set. The
         * constructor sets it before anything can call get().
         */
        public final RepositoryProvider get() {
            if (value == null) {
                value = new RepositoryProvider(container.context);
            }
            return value;
        }
    }

    /**
     * The session module builds the app's flags and counters session; it is shared, not passed a
     * container.
     */
    public static final class SessionModuleHolder {
        public static final SessionModuleHolder INSTANCE = new SessionModuleHolder();
        public SessionFactory2 value;

        /**
         * Shared instance; SessionHolder in each container calls createSession() on this same
         * factory.
         */
        public final SessionFactory2 get() {
            if (value == null) {
                value = new SessionFactory2();
            }
            return value;
        }
    }

    /**
     * The client is the application's shared HTTP client.
     */
    public static final class HttpClientHolder {
        public OkHttpClient value;
        public final AppContainer2 container;

        public HttpClientHolder(AppContainer2 container) {
            this.container = container;
        }

        /**
         * Takes App.getHttpClient() on first call and keeps that reference; later calls do not ask
         * App again.
         */
        public final OkHttpClient get() {
            if (value == null) {
                value = App.getHttpClient();
            }
            return value;
        }
    }

    /**
     * Per-container holder for the SearchRepositoryProvider; built from the container's context on
     * first get().
     */
    public static final class PlayerModuleHolder {
        public SearchRepositoryProvider value;
        public final AppContainer2 container;

        public PlayerModuleHolder(AppContainer2 container) {
            this.container = container;
        }

        public final SearchRepositoryProvider get() {
            if (value == null) {
                value = new SearchRepositoryProvider(container.context);
            }
            return value;
        }
    }

    /**
     * Per-container holder for the factory behind the FollowStore.
     */
    public static final class StorageModuleHolder {
        public SavedIdStoreFactory value;
        public final AppContainer2 container;

        public StorageModuleHolder(AppContainer2 container) {
            this.container = container;
        }

        public final SavedIdStoreFactory get() {
            if (value == null) {
                value = new SavedIdStoreFactory(container.context);
            }
            return value;
        }
    }

    /**
     * Per-container holder for the DownloadModule that item source, item repository and request
     * cache are built from.
     */
    public static final class LibraryModuleHolder {
        public DownloadModule value;
        public final AppContainer2 container;

        public LibraryModuleHolder(AppContainer2 container) {
            this.container = container;
        }

        public final DownloadModule get() {
            if (value == null) {
                value = new DownloadModule(container.context);
            }
            return value;
        }
    }

    /**
     * Holds no state; only its single instance is stored in configHolder.
     */
    public static final class ConfigHolder {
        public static final ConfigHolder INSTANCE = new ConfigHolder();
    }

    /**
     * Depends on the per-container SearchRepositoryProvider, which is created first if it is
     * missing.
     */
    public static final class PlayerCoreHolder {
        public PlaylistStore2 value;
        public final AppContainer2 container;

        public PlayerCoreHolder(AppContainer2 container) {
            this.container = container;
        }

        /**
         * Reaches through container.getPlayerModule(), so the first call here also creates the
         * SearchRepositoryProvider if PlaybackControllerHolder has not done so already.
         */
        public final PlaylistStore2 get() {
            if (value == null) {
                value = container.getPlayerModule().createPlaylistStore();
            }
            return value;
        }
    }

    public static final class PlaybackHostHolder {
        public PlaybackHost value;
        public final AppContainer2 container;

        public PlaybackHostHolder(AppContainer2 container) {
            this.container = container;
        }

        public final PlaybackHost get() {
            if (value == null) {
                // The SettingsFactory is created, used once for createSettings(), and then
                // dropped; only its result is cached.
                value = new SettingsFactory(container.context).createSettings();
            }
            return value;
        }
    }

    /**
     * Shares the SearchRepositoryProvider with PlayerCoreHolder, so both come from the same module
     * instance.
     */
    public static final class PlaybackControllerHolder {
        public DataSource2 value;
        public final AppContainer2 container;

        public PlaybackControllerHolder(AppContainer2 container) {
            this.container = container;
        }

        public final DataSource2 get() {
            if (value == null) {
                // Uses createDataSource() on the same provider that PlayerCoreHolder calls
                // createPlaylistStore() on.
                value = container.getPlayerModule().createDataSource();
            }
            return value;
        }
    }

    /**
     * ItemSource and the download SettingsStore both come from the same per-container
     * DownloadModule.
     */
    public static final class ItemSourceHolder {
        public ItemSource value;
        public final AppContainer2 container;

        public ItemSourceHolder(AppContainer2 container) {
            this.container = container;
        }

        public final ItemSource get() {
            if (value == null) {
                value = container.getLibraryModule().createDownloader();
            }
            return value;
        }
    }

    /**
     * Per-container holder for the SettingsStore that the DownloadModule's createSettings()
     * returns.
     */
    public static final class ItemRepositoryHolder {
        public common.SettingsStore value;
        public final AppContainer2 container;

        public ItemRepositoryHolder(AppContainer2 container) {
            this.container = container;
        }

        public final common.SettingsStore get() {
            if (value == null) {
                // Goes through getLibraryModule(), so it shares its DownloadModule with
                // ItemSourceHolder and the request cache.
                value = container.getLibraryModule().createSettings();
            }
            return value;
        }
    }

    /**
     * Holds only the container and has no other members.
     */
    public static final class LibraryExtension {
        public final AppContainer2 container;

        public LibraryExtension(AppContainer2 container) {
            this.container = container;
        }
    }

    public static final class ItemStoreHolder {
        public FollowStore value;
        public final AppContainer2 container;

        public ItemStoreHolder(AppContainer2 container) {
            this.container = container;
        }

        /**
         * Creating the store also creates the SavedIdStoreFactory on first use.
         */
        public final FollowStore get() {
            if (value == null) {
                value = container.getStorageModule().createStore();
            }
            return value;
        }
    }

    public static final class StorageExtension {
        public final AppContainer2 container;

        public StorageExtension(AppContainer2 container) {
            this.container = container;
        }
    }

    public static final class ContainerExtension {
        public final AppContainer2 container;

        public ContainerExtension(AppContainer2 container) {
            this.container = container;
        }
    }

    public static final class DefaultModule {
        public static final DefaultModule INSTANCE = new DefaultModule();
    }

    public static final class FallbackModule {
        public static final FallbackModule INSTANCE = new FallbackModule();
    }

    /**
     * Per-container holder for the search history contract.
     */
    public static final class HistoryStoreHolder {
        public HistoryContract value;
        public final AppContainer2 container;

        public HistoryStoreHolder(AppContainer2 container) {
            this.container = container;
        }

        public final HistoryContract get() {
            if (value == null) {
                // SearchHistoryFactory is built over the context for this single call; only the
                // history it creates is kept.
                value = new SearchHistoryFactory(container.context).createHistory();
            }
            return value;
        }
    }

    /**
     * Per-container holder for the connectivity checker.
     */
    public static final class ConnectivityCheckerHolder {
        public ConnectivityChecker value;
        public final AppContainer2 container;

        public ConnectivityCheckerHolder(AppContainer2 container) {
            this.container = container;
        }

        public final ConnectivityChecker get() {
            if (value == null) {
                // The checker comes from PermissionCheckerFactory over the container's context.
                value = new PermissionCheckerFactory(container.context).createChecker();
            }
            return value;
        }
    }

    public static final class SessionHolder {
        public PlaybackState value;
        public final AppContainer2 container;

        public SessionHolder(AppContainer2 container) {
            this.container = container;
        }

        /**
         * The session module is shared across containers, so every container builds its session
         * from the same module.
         */
        public final PlaybackState get() {
            if (value == null) {
                value = container.getSessionModule().createSession();
            }
            return value;
        }
    }

    /**
     * Per-container Api built from the shared ServiceContainer.
     */
    public static final class ApiServiceHolder {
        public Api value;
        public final AppContainer2 container;

        public ApiServiceHolder(AppContainer2 container) {
            this.container = container;
        }

        public final Api get() {
            if (value == null) {
                // The holder is per container while the ServiceContainer is shared. Two containers
                // therefore each call createSession() once on the same ServiceContainer and cache
                // separate Api objects.
                value = container.getApiProvider().createSession();
            }
            return value;
        }
    }

    public static final class ApplicationSettingsHolder {
        public PlayerController value;
        public final AppContainer2 container;

        public ApplicationSettingsHolder(AppContainer2 container) {
            this.container = container;
        }

        /**
         * Creating the controller also creates this container's RepositoryProvider if needed.
         */
        public final PlayerController get() {
            if (value == null) {
                value = container.getSettingsModule().createTaskStore();
            }
            return value;
        }
    }

    /**
     * Per-container holder for the NotificationController that the static getServiceLocator()
     * returns.
     */
    public static final class ErrorListenerHolder {
        public NotificationController value;
        public final AppContainer2 container;

        public ErrorListenerHolder(AppContainer2 container) {
            this.container = container;
        }

        public final NotificationController get() {
            if (value == null) {
                // Calls createRepository() on the same RepositoryProvider that
                // ApplicationSettingsHolder calls createTaskStore() on.
                value = container.getSettingsModule().createRepository();
            }
            return value;
        }
    }

    public static final class EventModule {
        public static final EventModule INSTANCE = new EventModule();
    }

    /**
     * Runs posted work on the main thread.
     */
    public static final class TaskSchedulerHolder {
        public static final TaskSchedulerHolder INSTANCE = new TaskSchedulerHolder();
        public DelayedRunner value;

        public final DelayedRunner get() {
            if (value == null) {
                // Built by DelayedRunnerBuilder with its default settings on first call.
                value = new DelayedRunnerBuilder().build();
            }
            return value;
        }
    }

    public static final class NetworkExtension {
        public static final NetworkExtension INSTANCE = new NetworkExtension();
    }

    /**
     * Shared by every container; the formatter is built once per process.
     */
    public static final class QuantityFormatterHolder {
        public static final QuantityFormatterHolder INSTANCE = new QuantityFormatterHolder();
        public QuantityFormatter value;

        /**
         * The factory receives the static locator, which gives it the application context.
         */
        public final QuantityFormatter get() {
            if (value == null) {
                // Passes the static ServiceLocator, not a container, so the factory resolves the
                // context through getInstance() when it needs it.
                value = new QuantityFormatterFactory(AppContainer2.services).createQuantityFormatter();
            }
            return value;
        }
    }

    /**
     * Shared holder for the StateSource returned by getAnalytics().
     */
    public static final class AnalyticsHolder {
        public static final AnalyticsHolder INSTANCE = new AnalyticsHolder();
        public StateSource value;

        public final StateSource get() {
            if (value == null) {
                value = new SessionFactory().create();
            }
            return value;
        }
    }

    /**
     * Per-container holder, because the toaster needs this container's context.
     */
    public static final class NotificationHelperHolder {
        public SettingsListener value;
        public final AppContainer2 container;

        public NotificationHelperHolder(AppContainer2 container) {
            this.container = container;
        }

        public final SettingsListener get() {
            if (value == null) {
                // Building this forces the shared task scheduler into existence if nothing has
                // asked for it yet.
                value = new ThreadSafeToaster(container.context, container.getTaskScheduler());
            }
            return value;
        }
    }

    /**
     * Per-container holder for the AppDatabase.
     */
    public static final class AppDatabaseHolder {
        public AppDatabase value;
        public final AppContainer2 container;

        public AppDatabaseHolder(AppContainer2 container) {
            this.container = container;
        }

        public final AppDatabase get() {
            if (value == null) {
                value = new CacheManager(container.context).createCache();
            }
            return value;
        }
    }

    /**
     * Shared holder; every container hands out the same PlaylistManager.
     */
    public static final class PlaylistManagerHolder {
        public static final PlaylistManagerHolder INSTANCE = new PlaylistManagerHolder();
        public PlaylistManager value;

        public final PlaylistManager get() {
            if (value == null) {
                value = new MetadataCacheFactory().newMetadataCache();
            }
            return value;
        }
    }

    public static final class PlaylistExtension {
        public static final PlaylistExtension INSTANCE = new PlaylistExtension();
    }

    public static final class ReportingExtension {
        public static final ReportingExtension INSTANCE = new ReportingExtension();
    }

    // Static access point that resolves every dependency through the current container.
    public static final class ServiceLocator implements ContextProvider, PreferenceProvider, PlayerProvider {
        /**
         * The marker is ignored; this is the form the static services field is created with.
         */
        public ServiceLocator(Object marker) {
            this();
        }

        public final PlaylistManager getPlaylistManager() {
            return AppContainer2.getInstance().getPlaylistManager();
        }

        public HistoryContract getHistoryStore() {
            return AppContainer2.getInstance().getHistoryStore();
        }

        public PlaybackState getSession() {
            return AppContainer2.getInstance().getSession();
        }

        public final PlaybackHost getPlaybackHost() {
            return AppContainer2.getInstance().getPlaybackHost();
        }

        public final PlaylistStore2 getPlayerCore() {
            return AppContainer2.getInstance().getPlayerCore();
        }

        public final DataSource2 getPlaybackController() {
            return AppContainer2.getInstance().getPlaybackController();
        }

        public final ItemSource getItemSource() {
            return AppContainer2.getInstance().getItemSource();
        }

        /**
         * A downloaded item's address is the file of the download task the item source holds for
         * its id; null when that task is not a file download.
         */
        public final core.PlayerSettings getPlayerPreferences() {
            // Each call returns a new lookup function. The item source is looked up when that
            // function runs, not when it is created, so it sees the current container and current
            // downloads.
            return id -> {
                DownloadJob job = getItemSource().lookup(id);
                // A wrapping AppDownloadTask is unwrapped one level to its delegate before the
                // file check. If the lookup finds nothing, job is null, both instanceof tests
                // fail, and the result is null.
                if (job instanceof AppDownloadTask) {
                    job = ((AppDownloadTask) job).delegate;
                }
                return job instanceof DownloadTask ? ((DownloadTask) job).getFile().getAbsolutePath() : null;
            };
        }

        /**
         * Resolves through the request cache on the download module's worker thread and delivers
         * a found address on the main thread.
         */
        public final PlaybackQueue getDispatcher() {
            return (id, holder) -> {
                // A new resolver over getPlayer(), the container's request cache, is made each
                // time an address is requested.
                app.ui.StreamUrlResolver resolver = new app.ui.CachedResolver(getPlayer());
                // A new dispatcher is created for every request, separate from the one the request
                // cache holds.
                DownloadModule.MainThreadDispatcher dispatcher = AppContainer2.getInstance().getLibraryModule().createDispatcher();
                dispatcher.post2(() -> {
                    String url = resolver.resolve(id);
                    // When the resolver returns null, the holder is never called back, so a caller
                    // waiting for onResolved gets no signal.
                    if (url != null) {
                        dispatcher.postBackground(() -> holder.onResolved(url));
                    }
                });
            };
        }

        public final common.SettingsStore getItemRepository() {
            return AppContainer2.getInstance().getItemRepository();
        }

        public final FollowStore getItemStore() {
            return AppContainer2.getInstance().getItemStore();
        }

        public ConnectivityChecker getConnectivityChecker() {
            return AppContainer2.getInstance().getConnectivityChecker();
        }

        /**
         * The current screen of the main screen's tabs.
         */
        public final app.ui.PlayerState2 getHeaders() {
            // Returns a new PlayerState2 on every call rather than a cached one.
            return new app.ui.PlayerState2();
        }

        public final PlayerListeners getAccountManager() {
            // Always the same BottomBarState singleton, independent of the container.
            return BottomBarState.INSTANCE;
        }

        /**
         * The system clock.
         */
        public final app.ui.ClockSource getNetworkState() {
            // Returns milliseconds since the epoch each time it is asked.
            return System::currentTimeMillis;
        }

        public final PlayerCallbacks getPolicy() {
            return SettingsPolicy.INSTANCE;
        }

        /**
         * A handle on the application context for the screens that are handed one.
         */
        public final app.ui.ViewHolderHandler getCallbacks() {
            // Builds a new AppContextHolder and handler on each call.
            return new app.ui.AppContextHolder(getContext()).createHandler();
        }

        @Override
        public Context getContext() {
            // Going through getInstance() means this can trigger dependency setup when no
            // container exists yet.
            return AppContainer2.getInstance().context;
        }

        /**
         * Only the first call while instance is null has an effect; later calls, even with a
         * different context, leave the existing container in place.
         */
        public final void init(Context context) {
            if (AppContainer2.instance == null) {
                // The application context is stored rather than the caller's context, so an
                // activity passed in is not retained by the container.
                Context applicationContext = context.getApplicationContext();
                AppContainer2.instance = new AppContainer2(applicationContext, null);
            }
        }

        public final AppDatabase getAppDatabase() {
            return AppContainer2.getInstance().getAppDatabase();
        }

        public final OkHttpClient getHttpClient() {
            return AppContainer2.getInstance().getHttpClient();
        }

        /**
         * Despite the name, this returns the PlayerController.
         */
        public final PlayerController getServices() {
            // The container's getApplicationSettings() builds the controller from the
            // RepositoryProvider on first use.
            return AppContainer2.getInstance().getApplicationSettings();
        }

        /**
         * Despite the name, this returns the NotificationController.
         */
        public final NotificationController getPreferences() {
            return AppContainer2.getInstance().getErrorListener();
        }

        public final Api getApiService() {
            return AppContainer2.getInstance().getApiService();
        }

        public final DelayedRunner getTaskScheduler() {
            return AppContainer2.getInstance().getTaskScheduler();
        }

        /**
         * The schedule list (com.fast.browser.social.app): the schedule service hands each due
         * schedule to it.
         */
        public final com.fast.browser.social.app.ScheduleRepository getScheduler() {
            // A new repository on each call, backed by the same "schedule" preferences file that
            // schedulePreferences() opens.
            return new com.fast.browser.social.app.ScheduleRepository(schedulePreferences());
        }

        /**
         * Arms a schedule's next run (ScheduleJobService).
         */
        public final com.fast.browser.social.app.AlarmScheduler alarmScheduler() {
            // A new scheduler on each call, built over the container's application context.
            return new com.fast.browser.social.app.AlarmScheduler(getContext());
        }

        public final SharedPreferences schedulePreferences() {
            // Opens the private "schedule" preferences file; Android returns the same
            // SharedPreferences object for the same name within a process.
            return getContext().getSharedPreferences("schedule", Context.MODE_PRIVATE);
        }

        /**
         * The boarding steps and the one shown (com.fast.browser.social.app's boarding screen).
         */
        public final com.fast.browser.social.app.BoardingPages getBoardingPages() {
            // Always the same shared BoardingPages instance.
            return com.fast.browser.social.app.BoardingPages.INSTANCE;
        }

        public final QuantityFormatter getQuantityFormatter() {
            return AppContainer2.getInstance().getQuantityFormatter();
        }

        public final StateSource getAnalytics() {
            return AppContainer2.getInstance().getAnalytics();
        }

        /**
         * The tracker of where the user enters the app (start, search, favourites).
         */
        public final Analytics getRouteTable() {
            // Always the same Analytics singleton, not the StateSource that getAnalytics()
            // returns.
            return Analytics.INSTANCE;
        }

        public final SettingsListener getNotificationHelper() {
            return AppContainer2.getInstance().getNotificationHelper();
        }

        /**
         * A new downloader over the shared HTTP client on every call.
         */
        @Override
        public final BaseExtractor getDownloader() {
            // The downloader itself is not cached, but every one it creates shares the container's
            // single OkHttpClient.
            return new OkHttpDownloader(getHttpClient());
        }

        /**
         * Fetches a URL with the given request parameters; the downloader does it.
         */
        public final BaseExtractor resolver() {
            // Same as getDownloader(), so each call also yields a new downloader.
            return getDownloader();
        }

        @Override
        public final DataSource getPlayer() {
            // The container's request cache. Its first use builds the DownloadModule and its
            // dispatcher.
            return AppContainer2.getInstance().getRequestCache();
        }

        /**
         * The provider name and value AppInfo hands out.
         */
        public final ProviderSource getPolicyStore() {
            // Asks AppInfo for a new provider on each call.
            return AppInfo.createInfoProvider();
        }

        /**
         * The store of the link handed to the app from outside (PlayReceiverActivity).
         */
        public final UrlHolder settingsStore() {
            return AppContainer2.getInstance().getLinkStore();
        }

        /**
         * The check PlayReceiverActivity's handler runs on a code entered in its intro dialog.
         */
        public final ErrorFactory videoSource() {
            // A new CodeValidator on each call, so no state carries over between checks.
            return new CodeValidator();
        }

        /**
         * The followed-ids store, handed to the home feed loader as its local store.
         */
        public final FollowStore getContactStore() {
            // Returns the same cached FollowStore as getItemStore().
            return getItemStore();
        }

        /**
         * The settings page's policy; the home feed's settings tile opens the page through it.
         */
        public final SettingsPolicy getCounters() {
            // Returns the same SettingsPolicy singleton as getPolicy(), typed as SettingsPolicy.
            return SettingsPolicy.INSTANCE;
        }

        /**
         * The locator has no fields, so there is nothing to set up.
         */
        public ServiceLocator() {}
    }
}
