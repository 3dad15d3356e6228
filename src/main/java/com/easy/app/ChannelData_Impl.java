package com.easy.app;

import java.util.HashMap;
import java.util.HashSet;

import app.strings.StringDecoder;
import app.ui.ItemDao;
import app.ui.ItemQueries;

import persistence.DatabaseConfig;
import persistence.OpenHelper;

import schema.DbUtils;
import schema.TableSchema;

import sqlite.SqlDatabase;
import sqlite.SqlOpenHelper;

import com.easy.app.ui.TaskController;

public final class ChannelData_Impl extends ChannelData {
    public volatile ItemQueries dao;

    public class SchemaDelegate extends OpenHelper.Delegate {
        @Override
        public void validateMigration(SqlDatabase db) {
        }

        public SchemaDelegate(int i) {
            super(i);
        }

        @Override
        public void createAllTables(SqlDatabase db) {
            db.execSql(StringDecoder.decode(-1202220924014200L));
            db.execSql(StringDecoder.decode(-1202976838258296L));
            db.execSql(StringDecoder.decode(-1203359090347640L));
        }

        @Override
        public void dropAllTables(SqlDatabase db) {
            db.execSql(StringDecoder.decode(-1203818651848312L));
            // Runs after the drop statement, once per registered callback.
            if (ChannelData_Impl.this.mCallbacks != null) {
                int size = ChannelData_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    TaskController.accept(ChannelData_Impl.this.mCallbacks.get(i));
                    throw null;
                }
            }
        }

        @Override
        public void onCreate(SqlDatabase db) {
            if (ChannelData_Impl.this.mCallbacks != null) {
                int size = ChannelData_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    TaskController.accept(ChannelData_Impl.this.mCallbacks.get(i));
                    throw null;
                }
            }
        }

        @Override
        public void onOpen(SqlDatabase db) {
            // The database must be stored before the invalidation tracker is initialized from it.
            ChannelData_Impl.this.mDatabase = db;
            ChannelData_Impl.this.internalInitInvalidationTracker(db);
            if (ChannelData_Impl.this.mCallbacks != null) {
                int size = ChannelData_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    TaskController.accept(ChannelData_Impl.this.mCallbacks.get(i));
                    throw null;
                }
            }
        }

        @Override
        public void onPreMigrate(SqlDatabase db) {
            DbUtils.prepareMigration(db);
        }

        @Override
        public OpenHelper.ValidationResult onValidateSchema(SqlDatabase db) {
            // Capacity 5 matches the five expected columns.
            HashMap hashMap = new HashMap(5);
            hashMap.put(StringDecoder.decode(-1203951795834488L), new TableSchema.Column(StringDecoder.decode(-1203964680736376L), StringDecoder.decode(-1203977565638264L), true, 1, null, 1));
            hashMap.put(StringDecoder.decode(-1203999040474744L), new TableSchema.Column(StringDecoder.decode(-1204024810278520L), StringDecoder.decode(-1204050580082296L), true, 0, null, 1));
            hashMap.put(StringDecoder.decode(-1204072054918776L), new TableSchema.Column(StringDecoder.decode(-1204115004591736L), StringDecoder.decode(-1204157954264696L), true, 0, null, 1));
            hashMap.put(StringDecoder.decode(-1204179429101176L), new TableSchema.Column(StringDecoder.decode(-1204248148577912L), StringDecoder.decode(-1204316868054648L), false, 0, null, 1));
            hashMap.put(StringDecoder.decode(-1204351227793016L), new TableSchema.Column(StringDecoder.decode(-1204398472433272L), StringDecoder.decode(-1204445717073528L), true, 0, null, 1));
            // Expected schema for one table, with two empty sets beside the column map.
            TableSchema expected = new TableSchema(StringDecoder.decode(-1204480076811896L), hashMap, new HashSet(0), new HashSet(0));
            TableSchema existing = TableSchema.read(db, StringDecoder.decode(-1204514436550264L));
            // A mismatch returns failure with the expected and found schemas joined into the
            // message.
            if (expected.equals(existing)) {
                return new OpenHelper.ValidationResult(true, null);
            }
            return new OpenHelper.ValidationResult(false, StringDecoder.decode(-1204548796288632L) + expected + StringDecoder.decode(-1204815084260984L) + existing);
        }
    }

    @Override
    public SqlOpenHelper createOpenHelper(DatabaseConfig config) {
        // Schema delegate version 1. Both strings are passed to the open helper alongside it.
        OpenHelper openHelper = new OpenHelper(config, new SchemaDelegate(1), StringDecoder.decode(-1204892393672312L), StringDecoder.decode(-1205034127593080L));
        SqlOpenHelper.Configuration.Builder builder = SqlOpenHelper.Configuration.builder(config.context);
        // The database file name comes from the config, and the factory builds the helper.
        builder.name(config.name);
        builder.callback(openHelper);
        return config.factory.create(builder.build());
    }

    @Override
    public androidx.room.InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are registered; only one table name is tracked.
        return new androidx.room.InvalidationTracker(this, new HashMap(0), new HashMap(0), StringDecoder.decode(-1204858033933944L));
    }

    @Override
    public void clearAllTables() {
    }

    @Override
    public ItemQueries getDao() {
        // The first check runs without locking; dao is volatile so a published instance is seen
        // fully.
        if (this.dao != null) {
            return this.dao;
        }
        ItemQueries itemQueries;
        synchronized (this) {
            // Rechecked under the lock so two threads never build separate ItemDao instances.
            if (this.dao == null) {
                this.dao = new ItemDao(this);
            }
            itemQueries = this.dao;
        }
        return itemQueries;
    }
}
