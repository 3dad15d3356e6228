/*
 * Builds and holds the app's set of player services. initialize calls each factory in a fixed
 * order and hands earlier results to later factories, and the getters then return the stored
 * objects unchanged. The settings object is built first and the playback-state store second,
 * because most of the later factories take one or both of them. Builder gives a fresh default
 * instance to each factory that was not supplied, but not to the AppModule or the extra object,
 * and then runs the constructor, so one build call produces a fully connected component.
 */
package com.easy.app;

import android.telephony.TelephonyManager;

import app.strings.StringDecoder;
import app.ui.AppComponent;
import app.ui.AppFactory;
import app.ui.AppModule;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.ui.FavoritesStoreFactory;
import app.ui.HistoryContract2;
import app.ui.HistoryStore;
import app.ui.LoaderFactory;
import app.ui.LoaderPair;
import app.ui.PlayerEngineFactory;
import app.ui.LoadCallback;
import app.ui.PlayerStateFactory;
import app.ui.PlaylistRepositoryFactory;
import app.ui.PlaylistSourceFactory;
import app.ui.ProgressTrackerFactory;
import app.ui.SearchPreferencesFactory;
import app.ui.SessionFactory;
import app.ui.Settings2;

import com.easy.app.BaseExtractor;

public final class PlayerCore implements AppComponent {
   public App settings;
   public HistoryStore playerState;
   public PlaylistStore3 queue;
   public HistoryContract2 player;
   public BaseExtractor progress;
   public SearchPreferences notifications;
   public LoadCallback favorites;
   public PlayerState2 audioFocus;
   public PlaylistRepositoryApi repository;
   public Settings2 mediaSession;
   public PlaylistSource sleepTimer;

   /**
    * Passes null in place of the reserved argument; initialize sets every field before the
    * constructor returns.
    */
   public PlayerCore(PrefsProvider2 settingsStore, Object options, PlaylistStoreFactory networkMonitor, AppModule appModule, RepositoryFactory repositoryFactory, ServiceFactory serviceFactory, RepositoryFactory4 repositoryFactory4, Object reserved, RepositoryFactory3 repositoryFactory3, ServiceProvider.ServiceFactory serviceProvider, Object extra, SourceFactory sourceFactory) {
      this.initialize(settingsStore, options, networkMonitor, appModule, repositoryFactory, serviceFactory, repositoryFactory4, (Object)null, repositoryFactory3, serviceProvider, extra, sourceFactory);
   }

   public final void initialize(PrefsProvider2 settingsStore, Object options, PlaylistStoreFactory networkMonitor, AppModule appModule, RepositoryFactory repositoryFactory, ServiceFactory serviceFactory, RepositoryFactory4 repositoryFactory4, Object reserved, RepositoryFactory3 repositoryFactory3, ServiceProvider.ServiceFactory serviceProvider, Object extra, SourceFactory sourceFactory) {
      // This must run first, because settings is needed by the playback-state, queue, player,
      // repository, search-preferences and audio-focus factories below.
      this.settings = AppFactory.create(appModule).get();
      // Second in order because the queue, player, favorites, search preferences, loader and sleep
      // timer all take this store.
      this.playerState = LoaderPair.of(repositoryFactory3, this.settings).load();
      this.queue = SessionFactory.create(networkMonitor, this.settings, this.playerState).buildSession();
      this.player = PlayerEngineFactory.create(settingsStore, this.settings, this.playerState).get();
      this.repository = PlaylistRepositoryFactory.create(repositoryFactory, this.settings).get();
      // Needs the repository built on the line before, so these two lines cannot swap places.
      this.favorites = FavoritesStoreFactory.create(serviceFactory, this.repository, this.playerState).get();
      this.progress = ProgressTrackerFactory.create(repositoryFactory4).get();
      // Takes the progress tracker from the line before, together with settings and the playback
      // state.
      this.notifications = SearchPreferencesFactory.create(repositoryFactory4, this.settings, this.progress, this.playerState).get();
      this.mediaSession = LoaderFactory.create(repositoryFactory3, this.playerState).getLoader();
      // The last two factory arguments are passed as null.
      this.audioFocus = PlayerStateFactory.create(serviceProvider, this.settings, null, null).get();
      // The returned country code is not used
      ((TelephonyManager)App.attachedApp.getSystemService(StringDecoder.decode(-1250985982692984L))).getSimCountryIso();
      this.sleepTimer = PlaylistSourceFactory.create(sourceFactory, this.playerState).get();
   }

   @Override
   public PlaylistStore3 getQueue() {
      return this.queue;
   }

   @Override
   public PlaylistSource getSleepTimer() {
      return this.sleepTimer;
   }

   @Override
   public PlayerState2 getAudioFocus() {
      return this.audioFocus;
   }

   @Override
   public SearchPreferences getNotifications() {
      return this.notifications;
   }

   @Override
   public Settings2 getMediaSession() {
      return this.mediaSession;
   }

   /**
    * Always null in this component, so callers must handle a null result.
    */
   @Override
   public Object getCustomData() {
      return null;
   }

   @Override
   public LoadCallback getFavorites() {
      return this.favorites;
   }

   @Override
   public PlaylistRepositoryApi getRepository() {
      return this.repository;
   }

   @Override
   public HistoryContract2 getPlayer() {
      return this.player;
   }

   @Override
   public HistoryStore getPlaybackState() {
      return this.playerState;
   }

   /**
    * Always null in this component, like getCustomData.
    */
   @Override
   public Object getMetadata() {
      return null;
   }

   /**
    * Marker overload used by Builder; it only forwards to the main constructor.
    */
   public PlayerCore(PrefsProvider2 settingsStore, Object options, PlaylistStoreFactory networkMonitor, AppModule appModule, RepositoryFactory repositoryFactory, ServiceFactory serviceFactory, RepositoryFactory4 repositoryFactory4, Object reserved, RepositoryFactory3 repositoryFactory3, ServiceProvider.ServiceFactory serviceProvider, Object extra, SourceFactory sourceFactory, DefaultConstructorMarker marker) {
      this(settingsStore, options, networkMonitor, appModule, repositoryFactory, serviceFactory, repositoryFactory4, reserved, repositoryFactory3, serviceProvider, extra, sourceFactory);
   }

   public static final PlayerCore.Builder builder() {
      return new PlayerCore.Builder((DefaultConstructorMarker)null);
   }

   public static final class Builder {
      public PlaylistStoreFactory queueStore;
      public PrefsProvider2 settingsStore;
      public RepositoryFactory repositoryFactory;
      public ServiceFactory serviceFactory;
      public RepositoryFactory4 repositoryFactory4;
      public RepositoryFactory3 repositoryFactory3;
      public ServiceProvider.ServiceFactory serviceProvider;
      public Object extra;
      public SourceFactory sourceFactory;
      public AppModule sourceRepository;

      public Builder() {
      }

      public Builder(DefaultConstructorMarker marker) {
         this();
      }

      public AppComponent build() {
         // Each missing factory gets a new default instance, so a Builder with nothing set can
         // still build. sourceRepository and extra are passed on unchanged and may be null.
         if(this.queueStore == null) {
            this.queueStore = new PlaylistStoreFactory();
         }

         if(this.settingsStore == null) {
            this.settingsStore = new PrefsProvider2();
         }

         if(this.repositoryFactory == null) {
            this.repositoryFactory = new RepositoryFactory();
         }

         if(this.serviceFactory == null) {
            this.serviceFactory = new ServiceFactory();
         }

         if(this.repositoryFactory4 == null) {
            this.repositoryFactory4 = new RepositoryFactory4();
         }

         if(this.repositoryFactory3 == null) {
            this.repositoryFactory3 = new RepositoryFactory3();
         }

         if(this.serviceProvider == null) {
            this.serviceProvider = new ServiceProvider.ServiceFactory();
         }

         if(this.sourceFactory == null) {
            this.sourceFactory = new SourceFactory();
         }

         // options and reserved are always null here, and sourceRepository is passed to initialize
         // as the AppModule for AppFactory.
         return new PlayerCore(this.settingsStore, (Object)null, this.queueStore, this.sourceRepository, this.repositoryFactory, this.serviceFactory, this.repositoryFactory4, (Object)null, this.repositoryFactory3, this.serviceProvider, this.extra, this.sourceFactory, (DefaultConstructorMarker)null);
      }

      /**
       * The only setter on the Builder; it returns the same Builder so calls can be chained before
       * build.
       */
      public PlayerCore.Builder appModule(AppModule module) {
         this.sourceRepository = module;
         return this;
      }
   }
}
