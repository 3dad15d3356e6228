/*
 * Room database implementation for one playlist table, with columns id, name and videoIds, where
 * id is a text primary key, at schema version 1. createOpenHelper wraps SchemaCallback in a
 * RoomOpenHelper together with the identity hashes. That callback creates, drops and validates the
 * table and forwards lifecycle events to the registered callbacks. playlistDao lazily builds a
 * single PlaylistDao_Impl using double-checked locking on a volatile field.
 */
package com.fast.browser.social.app;

import android.annotation.SuppressLint;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class PlaylistDatabase_Impl extends PlaylistDatabase 
{
    /**
     * volatile so that the unsynchronized first check in playlistDao sees a fully built DAO.
     */
    private volatile PlaylistDao database;

	@SuppressLint("RestrictedApi") class SchemaCallback extends RoomOpenHelper.Delegate 
	{
		SchemaCallback(int version) {
            super(version);
        }

        @Override
        public void createAllTables(SupportSQLiteDatabase db) {
            // Besides the table, Room's master table gets row 42 holding the identity hash, which
            // RoomOpenHelper compares on open to detect a schema mismatch.
            db.execSQL("CREATE TABLE IF NOT EXISTS `playlist` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `videoIds` TEXT NOT NULL, PRIMARY KEY(`id`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6c49e56097a3f6351cdb16dabb469e73')");
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase db) {
            // Drops only the playlist table, then tells each callback that a destructive migration
            // happened.
            db.execSQL("DROP TABLE IF EXISTS `playlist`");
            if (mCallbacks != null) {
                int size = mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    mCallbacks.get(i).onDestructiveMigration(db);
                }
            }
        }

        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            if (mCallbacks != null) {
                int size = mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    mCallbacks.get(i).onCreate(db);
                }
            }
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            // The database is stored before the invalidation tracker is set up and before
            // callbacks run, so they can use it.
            mDatabase = db;
            internalInitInvalidationTracker(db);
            if (mCallbacks != null) {
                int size = mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    mCallbacks.get(i).onOpen(db);
                }
            }
        }

        @Override
        protected void validateMigration(SupportSQLiteDatabase db) {
        }

        @Override
        public void onPreMigrate(SupportSQLiteDatabase db) {
            DBUtil.dropFtsSyncTriggers(db);
        }

        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            // Column arguments are name, type, not-null, primary key position, default value and
            // creation source. Only id has a key position (1). With no foreign keys or indices
            // expected, any extra index makes validation fail.
            HashMap<String, TableInfo.Column> columns = new HashMap<>(3);
            columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            columns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
            columns.put("videoIds", new TableInfo.Column("videoIds", "TEXT", true, 0, null, 1));
            TableInfo expected = new TableInfo("playlist", columns, new HashSet<>(0), new HashSet<>(0));
            TableInfo existing = TableInfo.read(db, "playlist");
            if (expected.equals(existing)) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            // The failure message includes both the expected and the found table description.
            return new RoomOpenHelper.ValidationResult(false, "playlist(com.evmevel.android.playlist.Playlist).\n Expected:\n" + expected + "\n Found:\n" + existing);
        }
    }

	@Override
    public PlaylistDao playlistDao() {
        PlaylistDao dao;
        if (database != null) {
            return database;
        }
        synchronized (this) {
            if (database == null) {
                database = new PlaylistDao_Impl(this);
            }
            dao = database;
        }
        return dao;
    }

	@Override
    public void clearAllTables() {
    }

	@SuppressLint("RestrictedApi") @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or view mappings are given; only "playlist" is tracked for changes.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "playlist");
    }

	@Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 1 delegate plus the identity hash and the legacy hash that RoomOpenHelper checks
        // against the stored value when the database opens.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new SchemaCallback(1), "6c49e56097a3f6351cdb16dabb469e73", "fafc8cca9298a99aed80173c3836d63d");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(openHelper);
        // The configured factory builds the SQLite helper with the database name, using the
        // RoomOpenHelper as its lifecycle callback.
        return configuration.sqliteOpenHelperFactory.create(builder.build());
    }
}
