/*
 * Implements the Room database for a single video table. createOpenHelper wires a RoomOpenHelper
 * whose CreationCallback creates, drops, opens and validates the schema. getDao lazily builds one
 * MediaItemDao that every caller shares. The identity hash passed to the helper is the same one
 * written into room_master_table on creation. onValidateSchema checks the table on disk against
 * the expected column list.
 */
package com.easy.app;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

import app.ui.ItemCache;
import app.ui.MediaItemDao;

public final class VideoDatabase_Impl extends VideoDatabase {
    /**
     * Declared volatile so that a DAO published inside the lock is fully visible to threads that
     * take the unlocked fast path in getDao.
     */
    public volatile ItemCache daoInstance;

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // Only the video table is tracked, and the shadow-table and view maps are empty.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "video");
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Version 1 goes to CreationCallback. The first hash equals the identity_hash inserted by
        // createAllTables, so a database created here matches the value the helper is given.
        RoomOpenHelper callback = new RoomOpenHelper(config, new CreationCallback(1), "e334acd765c0d5ecc8f40af80e2dc9fd", "1ca443c72024ee6e1ea06cf79d1c9d42");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        builder.name(config.name);
        builder.callback(callback);
        return config.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // no table clears
    }

    @Override // VideoDatabase
    public ItemCache getDao() {
        // Double-checked locking: once the instance is set, it is returned without locking. The
        // second null check inside synchronized stops two racing threads from each creating a
        // MediaItemDao.
        if (this.daoInstance != null) {
            return this.daoInstance;
        } else {
            synchronized(this) {
                if(this.daoInstance == null) {
                    this.daoInstance = new MediaItemDao(this);
                }
                return this.daoInstance;
            }
        }
    }

    /**
     * Delegate handed to RoomOpenHelper. Its hooks run while the database is created, migrated and
     * opened, and each loop notifies every callback registered on the database.
     */
    public class CreationCallback extends RoomOpenHelper.Delegate {
        public CreationCallback(int i) {
            super(i);
        }

        @Override // RoomOpenHelper.Delegate
        public void createAllTables(SupportSQLiteDatabase db) {
            // The NOT NULL columns here must stay in step with the notNull flags in
            // onValidateSchema, or a freshly created table fails validation.
            db.execSQL("CREATE TABLE IF NOT EXISTS `video` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `duration` TEXT, `date` TEXT, `views` INTEGER NOT NULL, `description` TEXT, `live` INTEGER NOT NULL,`uplname` TEXT, `uplurl` TEXT, `uplthumb` TEXT, PRIMARY KEY(`id`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Row id 42 keys the single identity row. INSERT OR REPLACE overwrites that row rather
            // than adding a duplicate.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e334acd765c0d5ecc8f40af80e2dc9fd')");
        }

        @Override // RoomOpenHelper.Delegate
        public void dropAllTables(SupportSQLiteDatabase db) {
            db.execSQL("DROP TABLE IF EXISTS `video`");
            // Registered callbacks learn of the destructive migration only after the video table
            // has been dropped.
            if (VideoDatabase_Impl.this.mCallbacks != null
                    && VideoDatabase_Impl.this.mCallbacks.size() > 0) {
                for (int i = 0; i < VideoDatabase_Impl.this.mCallbacks.size(); i++) {
                    VideoDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                }
            }
        }

        @Override // RoomOpenHelper.Delegate
        public void onCreate(SupportSQLiteDatabase db) {
            if (VideoDatabase_Impl.this.mCallbacks != null
                    && VideoDatabase_Impl.this.mCallbacks.size() > 0) {
                for (int i = 0; i < VideoDatabase_Impl.this.mCallbacks.size(); i++) {
                    VideoDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                }
            }
        }

        @Override // RoomOpenHelper.Delegate
        public void onOpen(SupportSQLiteDatabase db) {
            // mDatabase is set before the invalidation tracker is initialized and before the
            // callbacks run, so both see the opened database.
            VideoDatabase_Impl.this.mDatabase = db;
            VideoDatabase_Impl.this.internalInitInvalidationTracker(db);
            if (VideoDatabase_Impl.this.mCallbacks != null
                    && VideoDatabase_Impl.this.mCallbacks.size() > 0) {
                for (int i = 0; i < VideoDatabase_Impl.this.mCallbacks.size(); i++) {
                    VideoDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                }
            }
        }

        @Override // RoomOpenHelper.Delegate
        public void onPreMigrate(SupportSQLiteDatabase db) {
            DBUtil.dropFtsSyncTriggers(db);
        }

        @Override // RoomOpenHelper.Delegate
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            HashMap map = new HashMap(8);
            // Each Column takes its name, type, notNull flag, primary-key position, default value
            // and creation source. The key position is 1 only for id and 0 for every other column;
            // for example, duration is TEXT, nullable and not part of the key.
            map.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            map.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
            map.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1));
            map.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, 1));
            map.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
            map.put("views", new TableInfo.Column("views", "INTEGER", true, 0, null, 1));
            map.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
            map.put("live", new TableInfo.Column("live", "INTEGER", true, 0, null, 1));
            map.put("uplname", new TableInfo.Column("uplname", "TEXT", false, 0, null, 1));
            map.put("uplurl", new TableInfo.Column("uplurl", "TEXT", false, 0, null, 1));
            map.put("uplthumb", new TableInfo.Column("uplthumb", "TEXT", false, 0, null, 1));
            // The expected table declares no foreign keys and no indices.
            TableInfo backup = new TableInfo("video", map, new HashSet(0), new HashSet(0));
            TableInfo current = TableInfo.read(db, "video");
            // Equality with the table read from disk decides validity. On a mismatch, the message
            // carries both the expected and the found definitions.
            if (backup.equals(current)) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            return new RoomOpenHelper.ValidationResult(false, "video(com.evmevel.android.video.VideoEntity).\n Expected:\n" + backup + "\n Found:\n" + current);
        }

        @Override // RoomOpenHelper.Delegate
        public void validateMigration(SupportSQLiteDatabase db) {
        }
    }
}
