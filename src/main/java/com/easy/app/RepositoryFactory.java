/*
 * Builds the playlist repository. It first restores a DatabaseBackup into the application, then
 * opens a Room database and wraps its DAO in a PlaylistRepository2 that runs on AsyncTask's shared
 * thread pool. The repository's change listener is a RefreshCallback, so every reported change
 * writes a backup to external storage. The outer createRepository takes its scheduler and
 * connectivity checker from the shared service locator, while Companion.createRepository only does
 * the Room setup for any context, database name and listener.
 */
package com.easy.app;

import android.content.Context;
import android.os.AsyncTask;

import java.util.concurrent.Executor;

import app.strings.StringDecoder;
import app.ui.DatabaseBackup;
import app.ui.TrackRepository;

import androidx.room.Room;

public final class RepositoryFactory {

    public static final Companion COMPANION = new Companion();

    public final PlaylistRepositoryApi createRepository(App application) {
        AppContainer2.ServiceLocator services = AppContainer2.services;
        DelayedRunner scheduler = services.getTaskScheduler();
        DatabaseBackup backup = new DatabaseBackup(StringDecoder.decode(-1355246313803384L), services.getConnectivityChecker());
        // The restore is called before the Room database is built below. The same backup object is
        // then held by the refresh callback for later writes.
        backup.restoreFromBackup(application);
        return COMPANION.createRepository(application
                , scheduler
                , StringDecoder.decode(-1355336508116600L)
                , new RefreshCallback(backup, application));
    }

    public static final class Companion {

        public Companion() {

        }


        public final PlaylistRepository2 createRepository(Context context,
                                                          DelayedRunner scheduler,
                                                          String databaseName,
                                                          PlaylistRepository2.ChangeListener listener) {
            PlaylistDatabase database = (PlaylistDatabase) Room.databaseBuilder(context, PlaylistDatabase.class, databaseName)
                    .build();
            TrackRepository repository = database.playlistDao();
            Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
            // The repository reads through the DAO and uses the shared AsyncTask thread pool as
            // its executor.
            return new PlaylistRepository2(scheduler, repository, executor, listener);
        }

    }

    public static final class RefreshCallback implements PlaylistRepository2.ChangeListener {
        public final DatabaseBackup refresher;
        public final App owner;

        public RefreshCallback(DatabaseBackup refresher, App application) {
            super();
            this.refresher = refresher;
            this.owner = application;
        }

        @Override
        public void onChanged() {
            // Every change the repository reports leads to one backup call, with the application
            // as its context.
            this.refresher.backupToExternal(this.owner);
        }
    }

}
