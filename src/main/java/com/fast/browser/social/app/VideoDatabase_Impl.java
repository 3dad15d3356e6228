/*
 * Room's concrete database for a single `video` table at schema version 1. createOpenHelper wires
 * SchemaCallback into a RoomOpenHelper, which uses it to create the tables, drop them on a
 * destructive migration, check the table on disk against the expected columns, and on open store
 * the database and start the invalidation tracker. Registered RoomDatabase callbacks are told of
 * create, open and destructive migration. videoDao() lazily builds one shared VideoDao_Impl.
 */
package com.fast.browser.social.app;

import android.annotation.SuppressLint;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

import dbutil.DbUtil;
import dbutil.TableInfo;
import sqlite.SqlDatabase;
import sqlite.SqlOpenHelper;

public final class VideoDatabase_Impl extends VideoDatabase {
    private volatile VideoDao dao;

    @SuppressLint("RestrictedApi")
    class SchemaCallback extends RoomOpenHelper.Delegate {
        SchemaCallback(int version) {
            super(version);
        }

        @Override
        public void createAllTables(SqlDatabase db) {
            // Eight columns keyed by a text id. Duration and date are the only nullable ones,
            // which matches the not-null false entries in onValidateSchema.
            db.execSQL("CREATE TABLE IF NOT EXISTS `video` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `duration` TEXT, `date` TEXT, `views` INTEGER NOT NULL, `description` TEXT NOT NULL, `live` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Stores the identity hash in row 42. RoomOpenHelper compares it with the hash given
            // in createOpenHelper to tell whether the schema on disk matches.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e334acd765c0d5ecc8f40af80e2dc9fd')");
        }

        @Override
        public void dropAllTables(SqlDatabase db) {
            db.execSQL("DROP TABLE IF EXISTS `video`");
            if (VideoDatabase_Impl.this.mCallbacks != null) {
                int size = VideoDatabase_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    ((RoomDatabase.Callback) VideoDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db);
                }
            }
        }

        @Override
        public void onCreate(SqlDatabase db) {
            if (VideoDatabase_Impl.this.mCallbacks != null) {
                int size = VideoDatabase_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    ((RoomDatabase.Callback) VideoDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
                }
            }
        }

        @Override
        public void onOpen(SqlDatabase db) {
            // The database is stored first, so the tracker set-up and the open callbacks all run
            // against it.
            VideoDatabase_Impl.this.mDatabase = db;
            VideoDatabase_Impl.this.internalInitInvalidationTracker(db);
            if (VideoDatabase_Impl.this.mCallbacks != null) {
                int size = VideoDatabase_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    ((RoomDatabase.Callback) VideoDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
                }
            }
        }

        @Override
        public void onPreMigrate(SqlDatabase db) {
            DbUtil.prepareForMigration(db);
        }

        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(SqlDatabase db) {
            // Each entry gives a name, a type, a not-null flag and a primary-key position, which
            // is 1 only for id. No foreign keys or indices are expected, so both sets are empty.
            HashMap hashMap = new HashMap(8);
            hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            hashMap.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
            hashMap.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1));
            hashMap.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, 1));
            hashMap.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
            hashMap.put("views", new TableInfo.Column("views", "INTEGER", true, 0, null, 1));
            hashMap.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
            hashMap.put("live", new TableInfo.Column("live", "INTEGER", true, 0, null, 1));
            TableInfo expected = new TableInfo("video", hashMap, new HashSet(0), new HashSet(0));
            TableInfo found = TableInfo.read(db, "video");
            // Any difference in a column makes the two TableInfo values unequal, and validation
            // fails with both dumps in its message.
            if (expected.equals(found)) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            return new RoomOpenHelper.ValidationResult(false, "video(com.evmevel.android.video.VideoEntity).\n Expected:\n" + expected + "\n Found:\n" + found);
        }

        @Override
        protected void validateMigration(SqlDatabase db) {
        }
    }

    @Override
    public VideoDao videoDao() {
        VideoDao result;
        // Double-checked locking on the volatile field. The fast path skips the lock once the
        // field is set, and the check inside the lock stops two threads from each building a DAO.
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            if (this.dao == null) {
                this.dao = new VideoDao_Impl(this);
            }
            result = this.dao;
        }
        return result;
    }

    @Override
    public void clearAllTables() {
    }

    @Override
    @SuppressLint({"RestrictedApi"})
    protected InvalidationTracker createInvalidationTracker() {
        // Tracks the `video` table only, with no shadow tables and no views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "video");
    }

    @Override
    protected SqlOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1 and the identity hash written by createAllTables; the last argument is
        // the legacy hash.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new SchemaCallback(1), "e334acd765c0d5ecc8f40af80e2dc9fd", "1ca443c72024ee6e1ea06cf79d1c9d42");
        SqlOpenHelper.Configuration.Builder builder = SqlOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(openHelper);
        // The factory builds the helper from the configuration, under the configured database
        // name, with the RoomOpenHelper as its callback.
        return configuration.sqliteOpenHelperFactory.create(builder.build());
    }
}
