/*
 * Room's concrete database for ChannelData. createOpenHelper wraps a SchemaDelegate at schema
 * version 1 in a RoomOpenHelper, and that helper drives table creation, dropping, opening and
 * validation. The delegate forwards the create, open and destructive-migration events to each
 * registered callback. Validation compares one table's five expected columns with what is actually
 * on disk. getDao lazily builds a single ItemDao using double-checked locking.
 */
package com.easy.app;

import java.util.HashMap;
import java.util.HashSet;

import app.strings.StringDecoder;
import app.ui.ItemDao;
import app.ui.DownloadItemStore;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class ChannelData_Impl extends ChannelData {
    /**
     * Volatile so that the unlocked fast path in getDao sees a fully constructed ItemDao that
     * another thread created under the lock.
     */
    public volatile DownloadItemStore dao;

    public class SchemaDelegate extends RoomOpenHelper.Delegate {
        @Override
        public void validateMigration(SupportSQLiteDatabase db) {
        }

        public SchemaDelegate(int i) {
            super(i);
        }

        @Override
        public void createAllTables(SupportSQLiteDatabase db) {
            // Called by Room when it creates the database; the three statements run in this order.
            db.execSQL(StringDecoder.decode(-1202220924014200L));
            db.execSQL(StringDecoder.decode(-1202976838258296L));
            db.execSQL(StringDecoder.decode(-1203359090347640L));
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase db) {
            // After the drop, each registered callback is told about the destructive migration.
            // mCallbacks is null when none were registered, hence the guard.
            db.execSQL(StringDecoder.decode(-1203818651848312L));
            if (ChannelData_Impl.this.mCallbacks != null) {
                int size = ChannelData_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    ChannelData_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                }
            }
        }

        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            if (ChannelData_Impl.this.mCallbacks != null) {
                int size = ChannelData_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    ChannelData_Impl.this.mCallbacks.get(i).onCreate(db);
                }
            }
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            // The database is stored and the invalidation tracker initialized before any callback
            // runs, so callbacks can already use this database.
            ChannelData_Impl.this.mDatabase = db;
            ChannelData_Impl.this.internalInitInvalidationTracker(db);
            if (ChannelData_Impl.this.mCallbacks != null) {
                int size = ChannelData_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    ChannelData_Impl.this.mCallbacks.get(i).onOpen(db);
                }
            }
        }

        @Override
        public void onPreMigrate(SupportSQLiteDatabase db) {
            // Removes FTS sync triggers before any migration runs.
            DBUtil.dropFtsSyncTriggers(db);
        }

        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            // Capacity 5 for the five expected columns. Each Column gives name, type, not-null,
            // primary-key position, default and origin: the first column is primary key position
            // 1, and only the fourth allows null. The empty sets mean no foreign keys or indices
            // are expected. On a mismatch, the result carries false and a message with both the
            // expected and the found table.
            HashMap hashMap = new HashMap(5);
            hashMap.put(StringDecoder.decode(-1203951795834488L), new TableInfo.Column(StringDecoder.decode(-1203964680736376L), StringDecoder.decode(-1203977565638264L), true, 1, null, 1));
            hashMap.put(StringDecoder.decode(-1203999040474744L), new TableInfo.Column(StringDecoder.decode(-1204024810278520L), StringDecoder.decode(-1204050580082296L), true, 0, null, 1));
            hashMap.put(StringDecoder.decode(-1204072054918776L), new TableInfo.Column(StringDecoder.decode(-1204115004591736L), StringDecoder.decode(-1204157954264696L), true, 0, null, 1));
            hashMap.put(StringDecoder.decode(-1204179429101176L), new TableInfo.Column(StringDecoder.decode(-1204248148577912L), StringDecoder.decode(-1204316868054648L), false, 0, null, 1));
            hashMap.put(StringDecoder.decode(-1204351227793016L), new TableInfo.Column(StringDecoder.decode(-1204398472433272L), StringDecoder.decode(-1204445717073528L), true, 0, null, 1));
            TableInfo expected = new TableInfo(StringDecoder.decode(-1204480076811896L), hashMap, new HashSet(0), new HashSet(0));
            TableInfo existing = TableInfo.read(db, StringDecoder.decode(-1204514436550264L));
            if (expected.equals(existing)) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode(-1204548796288632L) + expected + StringDecoder.decode(-1204815084260984L) + existing);
        }
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The two strings after the delegate are the identity hashes that Room checks against the
        // stored schema when it opens the database.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new SchemaDelegate(1), StringDecoder.decode(-1204892393672312L), StringDecoder.decode(-1205034127593080L));
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        builder.name(config.name);
        builder.callback(openHelper);
        return config.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public androidx.room.InvalidationTracker createInvalidationTracker() {
        // Tracks one table and has no shadow tables or views.
        return new androidx.room.InvalidationTracker(this, new HashMap(0), new HashMap(0), StringDecoder.decode(-1204858033933944L));
    }

    @Override
    public void clearAllTables() {
    }

    @Override
    public DownloadItemStore getDao() {
        // Fast path with no lock once the DAO exists; the re-check inside the lock stops two
        // threads from each creating one.
        if (this.dao != null) {
            return this.dao;
        }
        DownloadItemStore itemQueries;
        synchronized (this) {
            if (this.dao == null) {
                this.dao = new ItemDao(this);
            }
            itemQueries = this.dao;
        }
        return itemQueries;
    }
}
