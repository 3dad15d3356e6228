/*
 * Builds the app's data layer. A Room database opened under a decoded name is wrapped in a
 * MediaItemRepository together with the task scheduler and the AsyncTask thread pool.
 * createVideoController wraps such a store in Settings2 together with the HTTP client and the same
 * scheduler.
 */
package com.easy.app;

import android.content.Context;
import android.os.AsyncTask;

import java.util.concurrent.Executor;

import app.strings.StringDecoder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.ui.HistoryStore;
import app.ui.Settings2;
import app.ui.ItemCache;
import androidx.room.Room;

public final class RepositoryFactory3 {

    public static final RepositoryFactory3.Companion Companion = new RepositoryFactory3.Companion(null);

    public final Settings2 createVideoController(HistoryStore databaseSource) {
        AppContainer2.ServiceLocator services = AppContainer2.services;
        return new Settings2(databaseSource, services.getHttpClient(), services.getTaskScheduler());
    }

    public final HistoryStore createDatabaseSource(App application) {
        return Companion.buildDatabase(application, StringDecoder.decode(-1435566497205880L));
    }

    public static final class Companion {

        /**
         * The DefaultConstructorMarker argument is ignored; this constructor just delegates to the
         * no-argument one.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final HistoryStore buildDatabase(Context application, String databaseName) {
            DelayedRunner uiHandler = AppContainer2.services.getTaskScheduler();
            // Each call builds a new Room database instance and takes its DAO through the
            // VideoDatabase cast. Database work then runs on the shared
            // AsyncTask.THREAD_POOL_EXECUTOR.
            ItemCache dao = ((VideoDatabase) Room.databaseBuilder(application, VideoDatabase.class, databaseName).build()).getDao();
            Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
            return new MediaItemRepository(uiHandler, dao, executor);
        }

        public Companion() {
        }
    }
}
