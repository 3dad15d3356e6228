package com.easy.app;

import android.content.Context;

import java.util.ArrayList;

import core.Analytics;
import core.AnalyticsFactory;
import core.ApiProvider;
import core.AuthClient;
import core.AuthClientFactory;
import core.ClientStore;
import core.ClientStoreFactory;
import core.ComponentProvider;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.ui.ContextProvider;
import core.ConverterFactory;
import core.DependencyProvider;
import core.Downloader;
import core.DownloaderFactory;
import core.HistoryStoreFactory;
import core.ImageLoader;
import core.ItemData;
import core.ItemRepository;
import core.ItemStore;
import core.MediaCache;
import core.NetworkModule;
import core.NetworkState;
import core.NetworkStateFactory;
import core.PlaybackPolicy;
import core.PlaybackPolicyFactory;
import com.easy.app.PlaylistManager;
import core.PlaylistManagerFactory;
import core.Recommender;
import core.RecommenderFactory;
import core.SearchEngineFactory;
import core.ServiceProvider;
import core.SessionModule;
import core.StorageModule;
import core.SyncManager;
import core.Uploader;

import okhttp3.OkHttpClient;

/**
 * Application-wide dependency container. Every holder builds its object on the first get() and
 * returns that same object afterwards. Holders reached through a static INSTANCE are shared by
 * every AppContainer2. Holders built with "this" belong to one container.
 */
public final class AppContainer2 {

    /**
     * Set only by ServiceLocator.init, and only while it is still null, so the first container
     * created there is kept for the life of the process.
     */
    public static AppContainer2 instance;

    /**
     * Read by getMenuItems on every call. Changing it affects later menu builds, not lists already
     * returned.
     */
    public static boolean secondaryEnabled;
    public static boolean extendedEnabled;

    /**
     * Shared locator whose methods all go through getInstance(), so it works before or after the
     * container exists. Several holders pass it to their factories instead of passing the
     * container.
     */
    public static final ServiceLocator AbstractHubEvent0 = new ServiceLocator(null);
    public final Context context;

    public final ApiProviderHolder apiProviderHolder;
    public final ClientConfig2 clientConfig;
    public final NetworkModuleHolder networkModuleHolder;
    public final SessionModuleHolder sessionModuleHolder;
    public final HttpClientHolder httpClientHolder;
    public final PlayerModuleHolder playerModuleHolder;
    public final StorageModuleHolder storageModuleHolder;
    public final LibraryModuleHolder libraryModuleHolder;
    public final ClientStoreHolder clientStoreHolder;
    public final ConfigHolder configHolder;
    public final AuthClientHolder authClientHolder;
    public final AppInfoHolder appInfoHolder;
    public final PlayerCoreHolder playerCoreHolder;
    public final PlaybackHostHolder playbackHostHolder;
    public final PlaybackControllerHolder playbackControllerHolder;
    public final ItemDataHolder itemDataHolder;
    public final ItemSourceHolder itemSourceHolder;
    public final ItemRepositoryHolder itemRepositoryHolder;
    public final LibraryExtension libraryExtension;
    public final ItemStoreHolder itemStoreHolder;
    public final StorageExtension storageExtension;
    public final ContainerExtension containerExtension;
    public final DefaultModule defaultModule;
    public final Object fallbackModule;
    public final HistoryStoreHolder historyStoreHolder;
    public final MediaCacheHolder mediaCacheHolder;
    public final SyncManagerHolder syncManagerHolder;
    public final ConverterHolder converterHolder;
    public final ConnectivityCheckerHolder connectivityCheckerHolder;
    public final SessionHolder sessionHolder;
    public final UploaderHolder uploaderHolder;
    public final ApiServiceHolder apiServiceHolder;
    public final ApplicationSettingsHolder applicationSettingsHolder;
    public final ErrorListenerHolder errorListenerHolder;
    public final ImageLoaderHolder imageLoaderHolder;
    public final EventBusHolder eventBusHolder;
    public final EventModule eventModule;
    public final TaskSchedulerHolder taskSchedulerHolder;
    public final NetworkStateHolder networkStateHolder;
    public final NetworkExtension networkExtension;
    public final QuantityFormatterHolder quantityFormatterHolder;
    public final PlaybackPolicyHolder playbackPolicyHolder;
    public final SettingsConverterHolder settingsConverterHolder;
    public final AnalyticsHolder analyticsHolder;
    public final NotificationHelperHolder notificationHelperHolder;
    public final DownloaderHolder downloaderHolder;
    public final SearchEngineHolder searchEngineHolder;
    public final AppDatabaseHolder appDatabaseHolder;
    public final PlaylistManagerHolder playlistManagerHolder;
    public final PlaylistExtension playlistExtension;
    public final RecommenderHolder recommenderHolder;
    public final ThemeManagerHolder themeManagerHolder;
    public final CrashReporterHolder crashReporterHolder;
    public final ReportingExtension reportingExtension;

    /**
     * The marker is ignored. This overload exists so ServiceLocator.init can call it with null.
     */
    public AppContainer2(Context applicationContext, DefaultConstructorMarker marker) {
        this(applicationContext);
    }

    // Public static method to access the singleton instance from anywhere
    public static AppContainer2 getInstance() {
        // Triggers dependency initialization if the instance hasn't been created yet.
        AppContainer2 current = instance;
        if (current == null) {
            App.getApplication().initDependencies();
        }
        return current;
    }

    /**
     * Goes through the static locator, so it resolves against the current instance rather than any
     * particular container.
     */
    public static final ApplicationSettings getServices() {
        return AbstractHubEvent0.getServices();
    }

    /**
     * Despite the name, this returns the ErrorListener that the locator's getPreferences()
     * resolves.
     */
    public static final ErrorListener getServiceLocator() {
        return AbstractHubEvent0.getPreferences();
    }

    public final MediaCache getMediaCache() {
        return mediaCacheHolder.get();
    }

    public final NetworkState getNetworkState() {
        return networkStateHolder.get();
    }

    public final QuantityFormatter getQuantityFormatter() {
        return quantityFormatterHolder.get();
    }

    public final PlaybackPolicy getPlaybackPolicy() {
        return playbackPolicyHolder.get();
    }

    public final SettingsConverter getSettingsConverter() {
        return settingsConverterHolder.get();
    }

    public final ClientStore getClientStore() {
        return clientStoreHolder.get();
    }

    public final Analytics getAnalytics() {
        return analyticsHolder.get();
    }

    public final ApiProvider getApiProvider() {
        return apiProviderHolder.get();
    }

    public final NotificationHelper getNotificationHelper() {
        return notificationHelperHolder.get();
    }

    public final AuthClient getAuthClient() {
        return authClientHolder.get();
    }

    public final Downloader getDownloader() {
        return downloaderHolder.get();
    }

    public final AppDatabase getAppDatabase() {
        return appDatabaseHolder.get();
    }

    public final PlaylistManager getPlaylistManager() {
        return playlistManagerHolder.get();
    }

    public final PlaybackHost getPlaybackHost() {
        return playbackHostHolder.get();
    }

    public final SearchEngine getSearchEngine() {
        return searchEngineHolder.get();
    }

    public final PlayerModule getPlayerModule() {
        return playerModuleHolder.get();
    }

    public final PlayerCore getPlayerCore() {
        return playerCoreHolder.get();
    }

    public final PlaybackController getPlaybackController() {
        return playbackControllerHolder.get();
    }

    public final Recommender getRecommender() {
        return recommenderHolder.get();
    }

    public final ItemData getItemData() {
        return itemDataHolder.get();
    }

    public final ThemeManager getThemeManager() {
        return themeManagerHolder.get();
    }

    public final CrashReporter getCrashReporter() {
        return crashReporterHolder.get();
    }

    public final LibraryModule getLibraryModule() {
        return libraryModuleHolder.get();
    }

    public final ItemRepository getItemRepository() {
        return itemRepositoryHolder.get();
    }

    public final ItemStore getItemStore() {
        return itemStoreHolder.get();
    }

    public final StorageModule getStorageModule() {
        return storageModuleHolder.get();
    }

    public final HistoryStore getHistoryStore() {
        return historyStoreHolder.get();
    }

    public final SyncManager getSyncManager() {
        return syncManagerHolder.get();
    }

    public final Converter getConverter() {
        return converterHolder.get();
    }

    public final Session getSession() {
        return sessionHolder.get();
    }

    public final SessionModule getSessionModule() {
        return sessionModuleHolder.get();
    }

    public final ConnectivityChecker getConnectivityChecker() {
        return connectivityCheckerHolder.get();
    }

    public final NetworkModule getNetworkModule() {
        return networkModuleHolder.get();
    }

    public final OkHttpClient getHttpClient() {
        return httpClientHolder.get();
    }

    public final Uploader getUploader() {
        return uploaderHolder.get();
    }

    public final ImageLoader getImageLoader() {
        return imageLoaderHolder.get();
    }

    public final ApplicationSettings getApplicationSettings() {
        return applicationSettingsHolder.get();
    }

    /**
     * Backed by clientConfig, which builds the SettingsModule from this container's context on
     * first use.
     */
    public final SettingsModule getSettingsModule() {
        return clientConfig.get();
    }

    public final ErrorListener getErrorListener() {
        return errorListenerHolder.get();
    }

    public final ApiService getApiService() {
        return apiServiceHolder.get();
    }

    public final EventBus getEventBus() {
        return eventBusHolder.get();
    }

    public final AppInfo getAppInfo() {
        return appInfoHolder.get();
    }

    public final TaskScheduler getTaskScheduler() {
        return taskSchedulerHolder.get();
    }

    /**
     * Same as the four-flag overload with the last flag false. That flag does not change the
     * result.
     */
    public ArrayList getMenuItems(boolean useStandard, boolean includeOptional, boolean unusedFlag) {
        return getMenuItems(useStandard, includeOptional, unusedFlag, false);
    }

    // Builds the ordered menu item ids; secondaryEnabled adds the secondary entry.
    public ArrayList getMenuItems(boolean useStandard, boolean includeOptional, boolean unusedFlag, boolean unusedExtraFlag) {
        ArrayList list = new ArrayList<>();
        if (secondaryEnabled) {
            if (useStandard) {
                list.add(Menus.Items.head);
                list.add(Menus.Items.next);
                list.add(Menus.Items.standard);
                list.add(Menus.Items.secondary);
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

    public final ItemSource getItemSource() {
        return itemSourceHolder.get();
    }

    /**
     * The constructor only wires holders. No dependency is created here, so the assignment order
     * does not decide build order. Build order comes from the first get() calls and from what each
     * holder asks the container for.
     */
    public AppContainer2(Context applicationContext) {
        this.context = applicationContext;
        // Shared holder: its value survives when a later AppContainer2 is created.
        apiProviderHolder = ApiProviderHolder.INSTANCE;
        clientConfig = new ClientConfig2(this);
        networkModuleHolder = NetworkModuleHolder.INSTANCE;
        sessionModuleHolder = SessionModuleHolder.INSTANCE;
        // Per-container holder: it keeps "this" so that get() can reach this container's context
        // or modules.
        this.httpClientHolder = new HttpClientHolder(this);
        playerModuleHolder = new PlayerModuleHolder(this);
        storageModuleHolder = new StorageModuleHolder(this);
        libraryModuleHolder = new LibraryModuleHolder(this);
        clientStoreHolder = ClientStoreHolder.INSTANCE;
        configHolder = ConfigHolder.INSTANCE;
        authClientHolder = new AuthClientHolder(this);
        appInfoHolder = AppInfoHolder.INSTANCE;
        playerCoreHolder = new PlayerCoreHolder(this);
        playbackHostHolder = new PlaybackHostHolder(this);
        playbackControllerHolder = new PlaybackControllerHolder(this);
        itemDataHolder = ItemDataHolder.INSTANCE;
        itemSourceHolder = new ItemSourceHolder(this);
        itemRepositoryHolder = new ItemRepositoryHolder(this);
        libraryExtension = new LibraryExtension(this);
        itemStoreHolder = new ItemStoreHolder(this);
        storageExtension = new StorageExtension(this);
        containerExtension = new ContainerExtension(this);
        defaultModule = DefaultModule.INSTANCE;
        fallbackModule = FallbackModule.INSTANCE;
        historyStoreHolder = HistoryStoreHolder.INSTANCE;
        mediaCacheHolder = new MediaCacheHolder(this);
        syncManagerHolder = SyncManagerHolder.INSTANCE;
        converterHolder = ConverterHolder.INSTANCE;
        connectivityCheckerHolder = new ConnectivityCheckerHolder(this);
        sessionHolder = new SessionHolder(this);
        uploaderHolder = new UploaderHolder(this);
        apiServiceHolder = new ApiServiceHolder(this);
        applicationSettingsHolder = new ApplicationSettingsHolder(this);
        errorListenerHolder = new ErrorListenerHolder(this);
        imageLoaderHolder = new ImageLoaderHolder(this);
        eventBusHolder = EventBusHolder.INSTANCE;
        eventModule = EventModule.INSTANCE;
        taskSchedulerHolder = TaskSchedulerHolder.INSTANCE;
        networkStateHolder = new NetworkStateHolder(this);
        networkExtension = NetworkExtension.INSTANCE;
        quantityFormatterHolder = QuantityFormatterHolder.INSTANCE;
        playbackPolicyHolder = PlaybackPolicyHolder.INSTANCE;
        settingsConverterHolder = SettingsConverterHolder.INSTANCE;
        analyticsHolder = AnalyticsHolder.INSTANCE;
        notificationHelperHolder = new NotificationHelperHolder(this);
        downloaderHolder = DownloaderHolder.INSTANCE;
        searchEngineHolder = SearchEngineHolder.INSTANCE;
        appDatabaseHolder = new AppDatabaseHolder(this);
        playlistManagerHolder = PlaylistManagerHolder.INSTANCE;
        playlistExtension = PlaylistExtension.INSTANCE;
        recommenderHolder = RecommenderHolder.INSTANCE;
        themeManagerHolder = ThemeManagerHolder.INSTANCE;
        crashReporterHolder = CrashReporterHolder.INSTANCE;
        reportingExtension = ReportingExtension.INSTANCE;
    }

    /**
     * Builds through App.apiProviderFactory on first use, so that factory must be set
     * before the first call.
     */
    public static final class ApiProviderHolder {
        public static final ApiProviderHolder INSTANCE = new ApiProviderHolder();
        public ApiProvider value;

        public final ApiProvider get() {
            if (value == null) {
                value = App.apiProviderFactory.create();
            }
            return value;
        }
    }

    /**
     * Keeps its container to pass container.context to SettingsModule. ApplicationSettings and
     * ErrorListener are both derived from this one module.
     */
    public static final class ClientConfig2 {
        public SettingsModule value;
        public final AppContainer2 container;

        public ClientConfig2(AppContainer2 container) {
            this.container = container;
        }

        public final SettingsModule get() {
            if (value == null) {
                value = new SettingsModule(container.context);
            }
            return value;
        }
    }

    public static final class NetworkModuleHolder {
        public static final NetworkModuleHolder INSTANCE = new NetworkModuleHolder();
        public NetworkModule value;

        public final NetworkModule get() {
            if (value == null) {
                value = new NetworkModule();
            }
            return value;
        }
    }

    /**
     * Passes the shared locator twice, once for each role that SessionModule takes. It is not
     * passed a container.
     */
    public static final class SessionModuleHolder {
        public static final SessionModuleHolder INSTANCE = new SessionModuleHolder();
        public SessionModule value;

        public final SessionModule get() {
            if (value == null) {
                ServiceLocator locator = AppContainer2.AbstractHubEvent0;
                value = new SessionModule(locator, locator);
            }
            return value;
        }
    }

    /**
     * The client comes from the NetworkModule, so the first call here also creates the shared
     * NetworkModule if needed.
     */
    public static final class HttpClientHolder {
        public OkHttpClient value;
        public final AppContainer2 container;

        public HttpClientHolder(AppContainer2 container) {
            this.container = container;
        }

        /**
         * Built once per container and reused by every later caller.
         */
        public final OkHttpClient get() {
            if (value == null) {
                value = container.getNetworkModule().createHttpClient();
            }
            return value;
        }
    }

    public static final class PlayerModuleHolder {
        public PlayerModule value;
        public final AppContainer2 container;

        public PlayerModuleHolder(AppContainer2 container) {
            this.container = container;
        }

        public final PlayerModule get() {
            if (value == null) {
                value = new PlayerModule(container.context);
            }
            return value;
        }
    }

    public static final class StorageModuleHolder {
        public StorageModule value;
        public final AppContainer2 container;

        public StorageModuleHolder(AppContainer2 container) {
            this.container = container;
        }

        public final StorageModule get() {
            if (value == null) {
                value = new StorageModule(container.context);
            }
            return value;
        }
    }

    public static final class LibraryModuleHolder {
        public LibraryModule value;
        public final AppContainer2 container;

        public LibraryModuleHolder(AppContainer2 container) {
            this.container = container;
        }

        public final LibraryModule get() {
            if (value == null) {
                value = new LibraryModule(container.context);
            }
            return value;
        }
    }

    public static final class ClientStoreHolder {
        /**
         * Static field set during class initialization. It is not read anywhere in this class.
         */
        public static String name = app.strings.StringDecoder.decode(-995890695114360L);
        public static final ClientStoreHolder INSTANCE = new ClientStoreHolder();
        public ClientStore value;

        public final ClientStore get() {
            if (value == null) {
                value = new ClientStoreFactory().create();
            }
            return value;
        }
    }

    /**
     * Holds no value and has no get(). It is only kept as a field of the container.
     */
    public static final class ConfigHolder {
        public static final ConfigHolder INSTANCE = new ConfigHolder();
    }

    public static final class AuthClientHolder {
        public AuthClient value;
        public final AppContainer2 container;

        public AuthClientHolder(AppContainer2 container) {
            this.container = container;
        }

        public final AuthClient get() {
            if (value == null) {
                value = new AuthClientFactory(container.context).create();
            }
            return value;
        }
    }

    public static final class AppInfoHolder {
        public static final AppInfoHolder INSTANCE = new AppInfoHolder();
        public AppInfo value;

        public final AppInfo get() {
            if (value == null) {
                value = new AppInfoFactory().create();
            }
            return value;
        }
    }

    /**
     * Depends on the per-container PlayerModule, which is created first if it is missing.
     */
    public static final class PlayerCoreHolder {
        public PlayerCore value;
        public final AppContainer2 container;

        public PlayerCoreHolder(AppContainer2 container) {
            this.container = container;
        }

        public final PlayerCore get() {
            if (value == null) {
                value = container.getPlayerModule().createPlayerCore();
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
                value = new PlaybackHostFactory(container.context).create();
            }
            return value;
        }
    }

    /**
     * Shares the PlayerModule with PlayerCoreHolder, so both come from the same module instance.
     */
    public static final class PlaybackControllerHolder {
        public PlaybackController value;
        public final AppContainer2 container;

        public PlaybackControllerHolder(AppContainer2 container) {
            this.container = container;
        }

        public final PlaybackController get() {
            if (value == null) {
                value = container.getPlayerModule().createPlaybackController();
            }
            return value;
        }
    }

    public static final class ItemDataHolder {
        public static final ItemDataHolder INSTANCE = new ItemDataHolder();
        public ItemData value;

        public final ItemData get() {
            if (value == null) {
                value = new ItemDataFactory().create();
            }
            return value;
        }
    }

    /**
     * ItemSource and ItemRepository both come from the same per-container LibraryModule.
     */
    public static final class ItemSourceHolder {
        public ItemSource value;
        public final AppContainer2 container;

        public ItemSourceHolder(AppContainer2 container) {
            this.container = container;
        }

        public final ItemSource get() {
            if (value == null) {
                value = container.getLibraryModule().createItemSource();
            }
            return value;
        }
    }

    public static final class ItemRepositoryHolder {
        public ItemRepository value;
        public final AppContainer2 container;

        public ItemRepositoryHolder(AppContainer2 container) {
            this.container = container;
        }

        public final ItemRepository get() {
            if (value == null) {
                value = container.getLibraryModule().createItemRepository();
            }
            return value;
        }
    }

    /**
     * Only stores the container. It creates nothing.
     */
    public static final class LibraryExtension {
        public final AppContainer2 container;

        public LibraryExtension(AppContainer2 container) {
            this.container = container;
        }
    }

    public static final class ItemStoreHolder {
        public ItemStore value;
        public final AppContainer2 container;

        public ItemStoreHolder(AppContainer2 container) {
            this.container = container;
        }

        /**
         * Creating the ItemStore also creates the StorageModule on first use.
         */
        public final ItemStore get() {
            if (value == null) {
                value = container.getStorageModule().createItemStore();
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

    /**
     * Marker singletons with no state. They are assigned to fields but never read in this class.
     */
    public static final class DefaultModule {
        public static final DefaultModule INSTANCE = new DefaultModule();
    }

    public static final class FallbackModule {
        public static final FallbackModule INSTANCE = new FallbackModule();
    }

    public static final class HistoryStoreHolder {
        public static final HistoryStoreHolder INSTANCE = new HistoryStoreHolder();
        public HistoryStore value;

        public final HistoryStore get() {
            if (value == null) {
                value = new HistoryStoreFactory().create();
            }
            return value;
        }
    }

    public static final class MediaCacheHolder {
        public MediaCache value;
        public final AppContainer2 container;

        public MediaCacheHolder(AppContainer2 container) {
            this.container = container;
        }

        public final MediaCache get() {
            if (value == null) {
                value = new MediaCacheFactory(container.context).create();
            }
            return value;
        }
    }

    public static final class SyncManagerHolder {
        public static final SyncManagerHolder INSTANCE = new SyncManagerHolder();
        public SyncManager value;

        public final SyncManager get() {
            if (value == null) {
                value = new SyncManagerFactory().create();
            }
            return value;
        }
    }

    public static final class ConverterHolder {
        public static final ConverterHolder INSTANCE = new ConverterHolder();
        public Converter value;

        public final Converter get() {
            if (value == null) {
                value = new ConverterFactory().create();
            }
            return value;
        }
    }

    /**
     * Uses the shared NetworkModule, the same one the HTTP client is built from.
     */
    public static final class ConnectivityCheckerHolder {
        public ConnectivityChecker value;
        public final AppContainer2 container;

        public ConnectivityCheckerHolder(AppContainer2 container) {
            this.container = container;
        }

        public final ConnectivityChecker get() {
            if (value == null) {
                value = container.getNetworkModule().createConnectivityChecker();
            }
            return value;
        }
    }

    public static final class SessionHolder {
        public Session value;
        public final AppContainer2 container;

        public SessionHolder(AppContainer2 container) {
            this.container = container;
        }

        /**
         * SessionModule is shared across containers, so every container builds its Session from
         * the same module.
         */
        public final Session get() {
            if (value == null) {
                value = container.getSessionModule().createSession();
            }
            return value;
        }
    }

    public static final class UploaderHolder {
        public Uploader value;
        public final AppContainer2 container;

        public UploaderHolder(AppContainer2 container) {
            this.container = container;
        }

        public final Uploader get() {
            if (value == null) {
                value = new UploaderFactory(container.context).create();
            }
            return value;
        }
    }

    public static final class ApiServiceHolder {
        public ApiService value;
        public final AppContainer2 container;

        public ApiServiceHolder(AppContainer2 container) {
            this.container = container;
        }

        /**
         * Goes through getApiProvider(), so the provider's factory must be set before this first
         * call.
         */
        public final ApiService get() {
            if (value == null) {
                value = container.getApiProvider().createApiService();
            }
            return value;
        }
    }

    public static final class ApplicationSettingsHolder {
        public ApplicationSettings value;
        public final AppContainer2 container;

        public ApplicationSettingsHolder(AppContainer2 container) {
            this.container = container;
        }

        /**
         * Creating the settings also creates this container's SettingsModule if needed.
         */
        public final ApplicationSettings get() {
            if (value == null) {
                value = container.getSettingsModule().createApplicationSettings();
            }
            return value;
        }
    }

    public static final class ErrorListenerHolder {
        public ErrorListener value;
        public final AppContainer2 container;

        public ErrorListenerHolder(AppContainer2 container) {
            this.container = container;
        }

        public final ErrorListener get() {
            if (value == null) {
                value = container.getSettingsModule().createErrorListener();
            }
            return value;
        }
    }

    public static final class ImageLoaderHolder {
        public ImageLoader value;
        public final AppContainer2 container;

        public ImageLoaderHolder(AppContainer2 container) {
            this.container = container;
        }

        public final ImageLoader get() {
            if (value == null) {
                value = new ImageLoaderFactory(container.context).create();
            }
            return value;
        }
    }

    public static final class EventBusHolder {
        public static final EventBusHolder INSTANCE = new EventBusHolder();
        public EventBus value;

        public final EventBus get() {
            if (value == null) {
                value = new EventBusFactory().create();
            }
            return value;
        }
    }

    public static final class EventModule {
        public static final EventModule INSTANCE = new EventModule();
    }

    public static final class TaskSchedulerHolder {
        public static final TaskSchedulerHolder INSTANCE = new TaskSchedulerHolder();
        public TaskScheduler value;

        public final TaskScheduler get() {
            if (value == null) {
                value = new TaskSchedulerFactory().create();
            }
            return value;
        }
    }

    public static final class NetworkStateHolder {
        public NetworkState value;
        public final AppContainer2 container;

        public NetworkStateHolder(AppContainer2 container) {
            this.container = container;
        }

        public final NetworkState get() {
            if (value == null) {
                value = new NetworkStateFactory(container.context).create();
            }
            return value;
        }
    }

    public static final class NetworkExtension {
        public static final NetworkExtension INSTANCE = new NetworkExtension();
    }

    public static final class QuantityFormatterHolder {
        public static final QuantityFormatterHolder INSTANCE = new QuantityFormatterHolder();
        public QuantityFormatter value;

        public final QuantityFormatter get() {
            if (value == null) {
                value = new QuantityFormatterFactory().create();
            }
            return value;
        }
    }

    public static final class PlaybackPolicyHolder {
        public static final PlaybackPolicyHolder INSTANCE = new PlaybackPolicyHolder();
        public PlaybackPolicy value;

        public final PlaybackPolicy get() {
            if (value == null) {
                value = new PlaybackPolicyFactory().create();
            }
            return value;
        }
    }

    public static final class SettingsConverterHolder {
        public static final SettingsConverterHolder INSTANCE = new SettingsConverterHolder();
        public SettingsConverter value;

        public final SettingsConverter get() {
            if (value == null) {
                value = new SettingsConverterFactory().create();
            }
            return value;
        }
    }

    public static final class AnalyticsHolder {
        public static final AnalyticsHolder INSTANCE = new AnalyticsHolder();
        public Analytics value;

        public final Analytics get() {
            if (value == null) {
                value = new AnalyticsFactory().create();
            }
            return value;
        }
    }

    public static final class NotificationHelperHolder {
        public NotificationHelper value;
        public final AppContainer2 container;

        public NotificationHelperHolder(AppContainer2 container) {
            this.container = container;
        }

        public final NotificationHelper get() {
            if (value == null) {
                value = new NotificationHelperFactory(container.context).create();
            }
            return value;
        }
    }

    /**
     * Shared holder whose factory receives the static locator. The Downloader then reaches other
     * dependencies through getInstance().
     */
    public static final class DownloaderHolder {
        public static final DownloaderHolder INSTANCE = new DownloaderHolder();
        public Downloader value;

        public final Downloader get() {
            if (value == null) {
                value = new DownloaderFactory(AppContainer2.AbstractHubEvent0).create();
            }
            return value;
        }
    }

    /**
     * Here the cached value is a static field, so it is shared by the class itself and not just by
     * the INSTANCE object.
     */
    public static final class SearchEngineHolder {
        public static SearchEngine value;
        public static final SearchEngineHolder INSTANCE = new SearchEngineHolder();

        /**
         * The locator is passed for both of the factory's parameters.
         */
        public final SearchEngine get() {
            if (value == null) {
                ServiceLocator locator = AppContainer2.AbstractHubEvent0;
                value = new SearchEngineFactory(locator, locator).create();
            }
            return value;
        }
    }

    public static final class AppDatabaseHolder {
        public AppDatabase value;
        public final AppContainer2 container;

        public AppDatabaseHolder(AppContainer2 container) {
            this.container = container;
        }

        public final AppDatabase get() {
            if (value == null) {
                value = new AppDatabaseFactory(container.context).create();
            }
            return value;
        }
    }

    public static final class PlaylistManagerHolder {
        public static final PlaylistManagerHolder INSTANCE = new PlaylistManagerHolder();
        public PlaylistManager value;

        public final PlaylistManager get() {
            if (value == null) {
                value = new PlaylistManagerFactory().create();
            }
            return value;
        }
    }

    public static final class PlaylistExtension {
        public static final PlaylistExtension INSTANCE = new PlaylistExtension();
    }

    /**
     * Like DownloaderHolder, it is built with the shared locator rather than a container.
     */
    public static final class RecommenderHolder {
        public static final RecommenderHolder INSTANCE = new RecommenderHolder();
        public Recommender value;

        public final Recommender get() {
            if (value == null) {
                value = new RecommenderFactory(AppContainer2.AbstractHubEvent0).create();
            }
            return value;
        }
    }

    public static final class ThemeManagerHolder {
        public static final ThemeManagerHolder INSTANCE = new ThemeManagerHolder();
        public ThemeManager value;

        public final ThemeManager get() {
            if (value == null) {
                value = new ThemeManagerFactory().create();
            }
            return value;
        }
    }

    public static final class CrashReporterHolder {
        public static final CrashReporterHolder INSTANCE = new CrashReporterHolder();
        public CrashReporter value;

        public final CrashReporter get() {
            if (value == null) {
                value = new CrashReporterFactory().create();
            }
            return value;
        }
    }

    public static final class ReportingExtension {
        public static final ReportingExtension INSTANCE = new ReportingExtension();
    }

    // Static access point that resolves every dependency through the current container.
    public static final class ServiceLocator implements ContextProvider, DependencyProvider, ServiceProvider, ComponentProvider {
        /**
         * The marker is ignored. This exists so the static field can be created with a null
         * argument.
         */
        public ServiceLocator(DefaultConstructorMarker marker) {
            this();
        }

        public final PlaylistManager getPlaylistManager() {
            return AppContainer2.getInstance().getPlaylistManager();
        }

        public Recommender getRecommender() {
            return AppContainer2.getInstance().getRecommender();
        }

        public SearchEngine getSearchEngine() {
            return AppContainer2.getInstance().getSearchEngine();
        }

        public HistoryStore getHistoryStore() {
            return AppContainer2.getInstance().getHistoryStore();
        }

        public Session getSession() {
            return AppContainer2.getInstance().getSession();
        }

        public ClientStore getClientStore() {
            return AppContainer2.getInstance().getClientStore();
        }

        public final AuthClient getAuthClient() {
            return AppContainer2.getInstance().getAuthClient();
        }

        public final AppInfo getAppInfo() {
            return AppContainer2.getInstance().getAppInfo();
        }

        public final PlaybackController getPlaybackController() {
            return AppContainer2.getInstance().getPlaybackController();
        }

        public final ItemData getItemData() {
            return AppContainer2.getInstance().getItemData();
        }

        public final ItemSource getItemSource() {
            return AppContainer2.getInstance().getItemSource();
        }

        public final ItemRepository getItemRepository() {
            return AppContainer2.getInstance().getItemRepository();
        }

        public final ItemStore getItemStore() {
            return AppContainer2.getInstance().getItemStore();
        }

        @Override
        public ConnectivityChecker getConnectivityChecker() {
            return AppContainer2.getInstance().getConnectivityChecker();
        }

        @Override
        public CrashReporter getCrashReporter() {
            return AppContainer2.getInstance().getCrashReporter();
        }

        @Override
        public Converter getConverter() {
            return AppContainer2.getInstance().getConverter();
        }

        /**
         * Returns the application context stored by init, not the context passed to init.
         */
        @Override
        public Context getContext() {
            return AppContainer2.getInstance().context;
        }

        public final ThemeManager getThemeManager() {
            return AppContainer2.getInstance().getThemeManager();
        }

        /**
         * Does nothing once a container exists, so calling it more than once is harmless. It
         * converts the given context to the application context, which keeps the container from
         * holding an Activity or Service.
         */
        public final void init(Context context) {
            if (AppContainer2.instance == null) {
                Context applicationContext = context.getApplicationContext();
                AppContainer2.instance = new AppContainer2(applicationContext, null);
            }
        }

        public final PlaybackHost getPlaybackHost() {
            return AppContainer2.getInstance().getPlaybackHost();
        }

        public final PlayerCore getPlayerCore() {
            return AppContainer2.getInstance().getPlayerCore();
        }

        public final AppDatabase getAppDatabase() {
            return AppContainer2.getInstance().getAppDatabase();
        }

        public final MediaCache getMediaCache() {
            return AppContainer2.getInstance().getMediaCache();
        }

        public final SyncManager getSyncManager() {
            return AppContainer2.getInstance().getSyncManager();
        }

        public final OkHttpClient getHttpClient() {
            return AppContainer2.getInstance().getHttpClient();
        }

        public final Uploader getUploader() {
            return AppContainer2.getInstance().getUploader();
        }

        public final ImageLoader getImageLoader() {
            return AppContainer2.getInstance().getImageLoader();
        }

        /**
         * Despite the name, this returns ApplicationSettings.
         */
        public final ApplicationSettings getServices() {
            return AppContainer2.getInstance().getApplicationSettings();
        }

        /**
         * Despite the name, this returns the ErrorListener.
         */
        public final ErrorListener getPreferences() {
            return AppContainer2.getInstance().getErrorListener();
        }

        public final ApiService getApiService() {
            return AppContainer2.getInstance().getApiService();
        }

        public final EventBus getEventBus() {
            return AppContainer2.getInstance().getEventBus();
        }

        public final TaskScheduler getTaskScheduler() {
            return AppContainer2.getInstance().getTaskScheduler();
        }

        public final NetworkState getNetworkState() {
            return AppContainer2.getInstance().getNetworkState();
        }

        public final QuantityFormatter getQuantityFormatter() {
            return AppContainer2.getInstance().getQuantityFormatter();
        }

        public final PlaybackPolicy getPlaybackPolicy() {
            return AppContainer2.getInstance().getPlaybackPolicy();
        }

        public final SettingsConverter getSettingsConverter() {
            return AppContainer2.getInstance().getSettingsConverter();
        }

        public final Analytics getAnalytics() {
            return AppContainer2.getInstance().getAnalytics();
        }

        public final NotificationHelper getNotificationHelper() {
            return AppContainer2.getInstance().getNotificationHelper();
        }

        public final Downloader getDownloader() {
            return AppContainer2.getInstance().getDownloader();
        }

        public ServiceLocator() {}
    }
}
