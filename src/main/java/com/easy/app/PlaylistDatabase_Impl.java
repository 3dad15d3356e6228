package com.easy.app;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.ui.ItemDaoImpl;
import app.ui.TrackRepository;
import util.Dispatcher;

public final class PlaylistDatabase_Impl extends PlaylistDatabase {
    public volatile TrackRepository _itemDao;
    
    @Override
    public androidx.room.InvalidationTracker createInvalidationTracker() {
        Map<String, String> shadowTablesMap = new HashMap<>(0);
        Map<String, Set<String>> viewTables = new HashMap<>(0);
        // Only the playlist table is watched for invalidation, with no shadow or view tables.
        return new androidx.room.InvalidationTracker(this, shadowTablesMap, viewTables, "playlist");
    }

    @Override
    public Y0.h_2 createOpenHelper(S0.h_2 config) {
        // Schema version 1. The first hash must equal the one written into room_master_table in
        // createAllTables.
        final S0.u_2 _openCallback = new S0.u_2(config, new OpenCallback(1), "6c49e56097a3f6351cdb16dabb469e73", "fafc8cca9298a99aed80173c3836d63d");
        final Y0.h_2.b_2.a_2 builder = Y0.h_2.b_2.a(config.a);
        builder.c(config.b);
        builder.b(_openCallback);
        return config.c.a(builder.a());
    }

    @Override
    public void clearAllTables() {
    }

    /**
     * Volatile field plus lock gives one ItemDaoImpl per database instance, even with concurrent
     * first calls.
     */
    @Override
    public TrackRepository playlistDao() {
        if (_itemDao != null) {
            return _itemDao;
        } else {
            synchronized (this) {
                if(_itemDao == null) {
                    _itemDao = new ItemDaoImpl(this);
                }
                return _itemDao;
            }
        }
    }

    public class OpenCallback extends S0.u_2.b_2 {
        public OpenCallback(int version) {
            super(version);
        }

        @Override
        public void createAllTables(Y0.g_2 _db) {
            // id is the primary key and all three columns are NOT NULL. onValidateSchema expects
            // exactly this shape.
            _db.E("CREATE TABLE IF NOT EXISTS `playlist` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `videoIds` TEXT NOT NULL, PRIMARY KEY(`id`))");
            _db.E("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Row 42 holds the identity hash, which must match the first hash passed in
            // createOpenHelper.
            _db.E("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6c49e56097a3f6351cdb16dabb469e73')");
        }

        @Override
        public void dropAllTables(Y0.g_2 _db) {
            _db.E("DROP TABLE IF EXISTS `playlist`");
            if (PlaylistDatabase_Impl.this.mCallbacks != null && PlaylistDatabase_Impl.this.mCallbacks.size() > 0) {
                Dispatcher.dispatch(PlaylistDatabase_Impl.this.mCallbacks.get(0));
                throw null;
            }
        }

        @Override
        public void onCreate(Y0.g_2 _db) {
            if (PlaylistDatabase_Impl.this.mCallbacks != null && PlaylistDatabase_Impl.this.mCallbacks.size() > 0) {
                Dispatcher.dispatch(PlaylistDatabase_Impl.this.mCallbacks.get(0));
                throw null;
            }
        }

        @Override
        public void onOpen(Y0.g_2 _db) {
            // Stores the open handle before the invalidation tracker is initialised on it.
            PlaylistDatabase_Impl.this.mDatabase = _db;
            internalInitInvalidationTracker(_db);
            if (PlaylistDatabase_Impl.this.mCallbacks != null && PlaylistDatabase_Impl.this.mCallbacks.size() > 0) {
                Dispatcher.dispatch(PlaylistDatabase_Impl.this.mCallbacks.get(0));
                throw null;
            }
        }

        @Override
        public void onPreMigrate(Y0.g_2 _db) {
            V0.b_2.b(_db);
        }

        @Override
        public S0.u_2.c_2 onValidateSchema(Y0.g_2 _db) {
            // Expected shape: id has primary-key position 1, the others 0, and all three columns
            // are not null.
            final HashMap<String, V0.f_2.a_2> _columnsItem = new HashMap<String, V0.f_2.a_2>(3);
            _columnsItem.put("id", new V0.f_2.a_2("id", "TEXT", true, 1, null, 1));
            _columnsItem.put("name", new V0.f_2.a_2("name", "TEXT", true, 0, null, 1));
            _columnsItem.put("videoIds", new V0.f_2.a_2("videoIds", "TEXT", true, 0, null, 1));
            final V0.f_2 _infoItem = new V0.f_2("playlist", _columnsItem, new HashSet<>(0), new HashSet<>(0));
            final V0.f_2 _existingItem = V0.f_2.a(_db, "playlist");
            // Any difference from the table on disk makes the result invalid, with both shapes in
            // the message.
            if (!_infoItem.equals(_existingItem)) {
                return new S0.u_2.c_2(false, "playlist(com.evmevel.android.playlist.Playlist).\n"
                        + " Expected:\n" + _infoItem + "\n"
                        + " Found:\n" + _existingItem);
            }
            return new S0.u_2.c_2(true, null);
        }

        @Override
        public void validateMigration(Y0.g_2 _db) {
        }
   }
}
