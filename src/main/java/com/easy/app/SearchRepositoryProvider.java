/*
 * Builds data-layer objects for a Context: createPlaylistStore opens a Room database under a fixed
 * name and wraps its DAO in a RecordRepository that uses the shared task scheduler and AsyncTask's
 * thread pool, and createDataSource pairs the API service with the playback state.
 */
package com.easy.app;

import android.content.Context;
import android.os.AsyncTask;

import app.strings.StringDecoder;

public final class SearchRepositoryProvider {
    public static final SearchRepository companion = new SearchRepository(null);
    public final Context context;

    public SearchRepositoryProvider(Context context) {
        this.context = context;
    }

    public final PlaylistStore2 createPlaylistStore() {
        return companion.createRepository(this.context, StringDecoder.decode(-1205549523668600L));
    }

    public final DataSource2 createDataSource() {
        return new DataStore2(AppContainer2.services.getApiService(), App.componentHolder.get().getPlaybackState());
    }

    public static final class SearchRepository {
        public SearchRepository(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final PlaylistStore2 createRepository(Context context, String name) {
            // Each call builds a new database instance from Room's builder.
            return new RecordRepository(AppContainer2.services.getTaskScheduler(), ((ChannelData) androidx.room.Room.databaseBuilder(context, ChannelData.class, name).build()).getDao(), AsyncTask.THREAD_POOL_EXECUTOR);
        }

        public SearchRepository() {
        }
    }
}
