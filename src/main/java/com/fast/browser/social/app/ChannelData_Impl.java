/*
 * Room-style implementation of ChannelData for a single table at schema version 1.
 * createOpenHelper wraps SchemaOpenCallback in a RoomOpenHelper, and the platform's SQLite helper
 * calls back into it to create, drop, validate and open the database. Each lifecycle step is
 * relayed to the database's registered callbacks held in mCallbacks. onOpen also stores the open
 * database and starts the invalidation tracker, so observers are notified when the table changes.
 * The DAO is created lazily, once per database instance.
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

import sf.StringDecryptor;

public final class ChannelData_Impl extends ChannelData {
    /**
     * Volatile so that a DAO published by one thread inside the synchronized block is fully
     * visible to another thread reading it on the unlocked fast path.
     */
    private volatile ChannelDao channelDao;

    @Override
    public ChannelDao getChannelDao() {
        ChannelDao channel;
        // Double-checked locking: the common case returns without locking. The second check inside
        // the lock stops two racing threads from each building a ChannelDao_Impl.
        if (this.channelDao != null) {
            return this.channelDao;
        }
        synchronized (this) {
            if (this.channelDao == null) {
                this.channelDao = new ChannelDao_Impl(this);
            }
            channel = this.channelDao;
        }
        return channel;
    }

    @Override
    @SuppressLint("RestrictedApi")
    protected InvalidationTracker createInvalidationTracker() {
        // The tracker gets empty shadow-table and view maps, so it watches only the one table
        // named by the decrypted string.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), StringDecryptor.decrypt(-216425003373913L));
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate reports schema version 1. The two decrypted strings fill RoomOpenHelper's
        // identity-hash and legacy-hash parameters, which it compares with the hash stored in the
        // database file when it opens.
        RoomOpenHelper openHelper =
                new RoomOpenHelper(configuration, new ChannelData_Impl.SchemaOpenCallback(1), StringDecryptor.decrypt(-216459363112281L), StringDecryptor.decrypt(-216601097033049L));
        // The builder copies the context and database name from the Room configuration and
        // installs openHelper as the callback. The factory's helper therefore routes create,
        // upgrade and open events into RoomOpenHelper and SchemaOpenCallback.
        SupportSQLiteOpenHelper.Configuration.Builder build = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        build.name(configuration.name);
        build.callback(openHelper);
        return configuration.sqliteOpenHelperFactory.create(build.build());
    }

    @Override
    public void clearAllTables() {
    }

    @SuppressLint("RestrictedApi")
    class SchemaOpenCallback extends RoomOpenHelper.Delegate {
        SchemaOpenCallback(int version) {
            super(version);
        }

        @Override
        @SuppressLint("RestrictedApi")
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase paramSupportSQLiteDatabase) {
            // Five expected columns are built with TableInfo.Column(name, type, notNull,
            // primaryKeyPosition, defaultValue, createdFrom). Only the first is the primary key
            // (position 1), and the fourth is the only nullable one.
            HashMap<String, TableInfo.Column> hashMap = new HashMap<String, TableInfo.Column>(5);
            hashMap.put(StringDecryptor.decrypt(-215518765274457L),
                new TableInfo.Column(StringDecryptor.decrypt(-215531650176345L), StringDecryptor.decrypt(-215544535078233L), true, 1, null, 1));
            hashMap.put(StringDecryptor.decrypt(-215566009914713L),
                new TableInfo.Column(StringDecryptor.decrypt(-215591779718489L), StringDecryptor.decrypt(-215617549522265L), true, 0, null, 1));
            hashMap.put(StringDecryptor.decrypt(-215639024358745L),
                new TableInfo.Column(StringDecryptor.decrypt(-215681974031705L), StringDecryptor.decrypt(-215724923704665L), true, 0, null, 1));
            hashMap.put(StringDecryptor.decrypt(-215746398541145L),
                new TableInfo.Column(StringDecryptor.decrypt(-215815118017881L), StringDecryptor.decrypt(-215883837494617L), false, 0, null, 1));
            hashMap.put(StringDecryptor.decrypt(-215918197232985L),
                new TableInfo.Column(StringDecryptor.decrypt(-215965441873241L), StringDecryptor.decrypt(-216012686513497L), true, 0, null, 1));
            TableInfo expectedTable = new TableInfo(StringDecryptor.decrypt(-216047046251865L), hashMap, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
            // Reads the live table's actual structure so it can be compared field by field with
            // the expected TableInfo.
            TableInfo existingTable = TableInfo.read(paramSupportSQLiteDatabase, StringDecryptor.decrypt(-216081405990233L));
            if (expectedTable.equals(existingTable))
                return new RoomOpenHelper.ValidationResult(true, null);
            // On a mismatch the result is invalid, and its message joins the expected and the
            // found table descriptions, which lets a schema drift be diagnosed from the error.
            return new RoomOpenHelper.ValidationResult(false, StringDecryptor.decrypt(-216115765728601L) + expectedTable + StringDecryptor.decrypt(-216382053700953L) + existingTable);
        }

        @Override
        public void createAllTables(SupportSQLiteDatabase paramSupportSQLiteDatabase) {
            // Runs only when the database file is first created. The three statements must leave
            // the table exactly as onValidateSchema expects, or the next validation fails.
            paramSupportSQLiteDatabase.execSQL(StringDecryptor.decrypt(-213749238748505L));
            paramSupportSQLiteDatabase.execSQL(StringDecryptor.decrypt(-214543807698265L));
            paramSupportSQLiteDatabase.execSQL(StringDecryptor.decrypt(-214926059787609L));
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase paramSupportSQLiteDatabase) {
            // The table is dropped first, then each registered callback is told about the
            // destructive migration, in list order.
            paramSupportSQLiteDatabase.execSQL(StringDecryptor.decrypt(-215385621288281L));
            if (ChannelData_Impl.this.mCallbacks != null) {
                int size = ChannelData_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++)
                    ChannelData_Impl.this.mCallbacks.get(i).onDestructiveMigration(paramSupportSQLiteDatabase);
            }
        }

        @Override
        protected void validateMigration(SupportSQLiteDatabase database) {
        }

        @Override
        public void onCreate(SupportSQLiteDatabase paramSupportSQLiteDatabase) {
            // Relays creation to each registered callback, in list order.
            if (ChannelData_Impl.this.mCallbacks != null) {
                int size = ChannelData_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++)
                    ChannelData_Impl.this.mCallbacks.get(i).onCreate(paramSupportSQLiteDatabase);
            }
        }

        @Override
        public void onOpen(SupportSQLiteDatabase paramSupportSQLiteDatabase) {
            // The database must be stored and the invalidation tracker set up before the callbacks
            // run, so a callback that queries or observes already finds a ready database.
            ChannelData_Impl.this.mDatabase = paramSupportSQLiteDatabase;
            ChannelData_Impl.this.internalInitInvalidationTracker(paramSupportSQLiteDatabase);
            if (ChannelData_Impl.this.mCallbacks != null) {
                int size = ChannelData_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++)
                    ChannelData_Impl.this.mCallbacks.get(i).onOpen(paramSupportSQLiteDatabase);
            }
        }

        @Override
        public void onPreMigrate(SupportSQLiteDatabase paramSupportSQLiteDatabase) {
            // Removes full-text-search sync triggers before a migration runs, as Room's DBUtil
            // provides.
            DBUtil.dropFtsSyncTriggers(paramSupportSQLiteDatabase);
        }
    }
}
