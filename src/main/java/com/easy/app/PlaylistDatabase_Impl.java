/*
 * Implements PlaylistDatabase on Room, with one `playlist` table at schema version 1.
 * createOpenHelper wraps an OpenCallback in a RoomOpenHelper, which calls back to create, drop or
 * validate the table and to finish opening. Each of these events is then relayed to the database's
 * registered callbacks. The invalidation tracker watches the same table. playlistDao hands out one
 * lazily built ItemDaoImpl per database instance.
 */
package com.easy.app;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.ui.ItemDaoImpl;
import app.ui.TrackRepository;

public final class PlaylistDatabase_Impl extends PlaylistDatabase {
    /**
     * Volatile, so a DAO built inside the lock is visible to the unlocked fast path on other
     * threads.
     */
    public volatile TrackRepository _itemDao;
    
    @Override
    public androidx.room.InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views; only `playlist` is tracked.
        Map<String, String> shadowTablesMap = new HashMap<>(0);
        Map<String, Set<String>> viewTables = new HashMap<>(0);
        return new androidx.room.InvalidationTracker(this, shadowTablesMap, viewTables, "playlist");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The first hash equals the identity hash written into room_master_table by
        // createAllTables; RoomOpenHelper compares the stored value on open. The schema version 1
        // comes from OpenCallback.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new OpenCallback(1), "6c49e56097a3f6351cdb16dabb469e73", "fafc8cca9298a99aed80173c3836d63d");
        final SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        builder.name(config.name);
        builder.callback(_openCallback);
        return config.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public void clearAllTables() {
    }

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

    public class OpenCallback extends RoomOpenHelper.Delegate {
        public OpenCallback(int version) {
            super(version);
        }

        @Override
        public void createAllTables(SupportSQLiteDatabase _db) {
            // `id` is the primary key, and all three columns are NOT NULL.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `playlist` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `videoIds` TEXT NOT NULL, PRIMARY KEY(`id`))");
            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // A single row with the fixed id 42 holds the identity hash; OR REPLACE keeps it a
            // single row if this runs again.
            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6c49e56097a3f6351cdb16dabb469e73')");
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase _db) {
            // Drops only `playlist`, then calls onDestructiveMigration on each registered callback
            // in list order.
            _db.execSQL("DROP TABLE IF EXISTS `playlist`");
            if (PlaylistDatabase_Impl.this.mCallbacks != null && PlaylistDatabase_Impl.this.mCallbacks.size() > 0) {
                for (int _i = 0, _size = PlaylistDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                    PlaylistDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                }
            }
        }

        @Override
        public void onCreate(SupportSQLiteDatabase _db) {
            if (PlaylistDatabase_Impl.this.mCallbacks != null && PlaylistDatabase_Impl.this.mCallbacks.size() > 0) {
                for (int _i = 0, _size = PlaylistDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                    PlaylistDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                }
            }
        }

        @Override
        public void onOpen(SupportSQLiteDatabase _db) {
            // mDatabase is assigned before internalInitInvalidationTracker runs on the same
            // connection; user callbacks run last.
            PlaylistDatabase_Impl.this.mDatabase = _db;
            internalInitInvalidationTracker(_db);
            if (PlaylistDatabase_Impl.this.mCallbacks != null && PlaylistDatabase_Impl.this.mCallbacks.size() > 0) {
                for (int _i = 0, _size = PlaylistDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                    PlaylistDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                }
            }
        }

        @Override
        public void onPreMigrate(SupportSQLiteDatabase _db) {
            // Removes any FTS sync triggers before a migration runs.
            DBUtil.dropFtsSyncTriggers(_db);
        }

        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
            // Expected shape of `playlist`. In each Column, the fourth argument is the primary-key
            // position, 1 for `id` and 0 for the other columns, and the default value is null.
            final HashMap<String, TableInfo.Column> _columnsItem = new HashMap<String, TableInfo.Column>(3);
            _columnsItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            _columnsItem.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
            _columnsItem.put("videoIds", new TableInfo.Column("videoIds", "TEXT", true, 0, null, 1));
            final TableInfo _infoItem = new TableInfo("playlist", _columnsItem, new HashSet<>(0), new HashSet<>(0));
            final TableInfo _existingItem = TableInfo.read(_db, "playlist");
            // Any difference from the table read from disk returns an invalid result carrying both
            // descriptions, which RoomOpenHelper reports as a failure when opening.
            if (!_infoItem.equals(_existingItem)) {
                return new RoomOpenHelper.ValidationResult(false, "playlist(com.evmevel.android.playlist.Playlist).\n"
                        + " Expected:\n" + _infoItem + "\n"
                        + " Found:\n" + _existingItem);
            }
            return new RoomOpenHelper.ValidationResult(true, null);
        }

        @Override
        public void validateMigration(SupportSQLiteDatabase _db) {
        }
   }
}
