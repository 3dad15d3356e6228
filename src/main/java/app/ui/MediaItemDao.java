/*
 * Room data access for TrackRecord rows. insertAll writes a whole list in one transaction and
 * reports, rather than throws, any failure; clear runs a shared compiled statement with
 * executeUpdateDelete inside a transaction; get maps eleven named columns of a no-argument query
 * into TrackRecord objects. Statement and query text is decoded through StringDecoder.
 */
package app.ui;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.strings.StringDecoder;

import com.easy.app.TrackRecord;

import java.util.ArrayList;
import java.util.List;

public final class MediaItemDao implements ItemCache {
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertionAdapter;
    /**
     * Kept, unlike the deletion adapter, because clear acquires and releases it on every call.
     */
    public final SharedSQLiteStatement clearStatement;

    public MediaItemDao(RoomDatabase database) {
        this.database = database;
        // Built once per DAO; Room reuses its compiled statement for each list passed to
        // insertAll.
        insertionAdapter = new InsertionAdapter(this, database);
        // The delete adapter is created but not kept.
        new DeletionAdapter(this, database);
        clearStatement = new ClearStatement(this, database);
    }

    @Override
    public void clear() {
        // Checked before acquiring the statement, so a call from a suspending transaction throws
        // without holding it.
        database.assertNotSuspendingTransaction();
        // Acquired before the transaction begins and released only in the finally block after
        // endTransaction, so the shared statement is returned even when the update throws.
        SupportSQLiteStatement statement = clearStatement.acquire();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Without this mark, endTransaction would roll the clear back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Released after the transaction ends, so the next call to clear can acquire the same
            // compiled statement again.
            clearStatement.release(statement);
        }
    }

    @Override
    public void insertAll(List items) {
        // Any exception from the assert, the transaction or binding is caught below; a batch that
        // fails after beginTransaction is rolled back by endTransaction.
        try {
            database.assertNotSuspendingTransaction();
            database.beginTransaction();
            try {
                insertionAdapter.insert(items);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } catch (Exception e) {
            // Reports the exception to Crashlytics and returns normally, so the caller gets no
            // signal that the batch was not written.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public List get() {
        // No bind arguments; the query is released in the finally block after the cursor closes.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode(-1431842760560248L), 0);
        database.assertNotSuspendingTransaction();
        // Three-argument overload: false skips copying the cursor, and no cancellation signal is
        // passed.
        Cursor cursor = DBUtil.query(database, query, false);
        ArrayList list;
        try {
            // All eleven lookups run before any row is read; a missing column throws here, and the
            // finally block still closes the cursor and releases the query.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-1432010264284792L));
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-1432023149186680L));
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-1432048918990456L));
            int thumbnailIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-1432091868663416L));
            int authorIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-1432130523369080L));
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-1432151998205560L));
            int viewsIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-1432177768009336L));
            int liveIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-1432229307616888L));
            int uploadDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-1432250782453368L));
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-1432285142191736L));
            int channelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-1432315206962808L));
            // Sized to the row count, so an empty table gives an empty list, never null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                TrackRecord record;
                // The column at liveIndex is read twice: compared with 1 for the boolean argument
                // and passed raw as the last argument. A stored 1 gives true and 1, a stored 2
                // gives false and 2, and 0 gives false and 0.
                record = new TrackRecord(cursor.getString(idIndex), cursor.getString(titleIndex), cursor.getString(urlIndex),
                        cursor.getString(thumbnailIndex), cursor.getString(authorIndex), cursor.getLong(durationIndex),
                        cursor.getString(viewsIndex), cursor.getInt(liveIndex) == 1, cursor.getString(uploadDateIndex),
                        cursor.getString(descriptionIndex), cursor.getString(channelIdIndex), cursor.getInt(liveIndex));
                list.add(record);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    public class InsertionAdapter extends EntityInsertionAdapter {
        public InsertionAdapter(MediaItemDao dao, RoomDatabase database) {
            super(database);
        }

        @Override
        public void bind(SupportSQLiteStatement statement, Object item) {
            // Room calls this once per list element; anything other than a TrackRecord fails the
            // cast.
            bindItem(statement, (TrackRecord) item);
        }

        @Override
        public String createQuery() {
            // Its placeholders must line up with the eleven positions bindItem fills.
            return StringDecoder.decode(-1430889277820536L);
        }

        /**
         * Binds eleven 1-based positions; each string binds SQL NULL when absent.
         */
        public void bindItem(SupportSQLiteStatement statement, TrackRecord record) {
            if (record.getMediaId() == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, record.getMediaId());
            }
            if (record.getTitle() == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, record.getTitle());
            }
            if (record.getArtist() == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, record.getArtist());
            }
            if (record.getAlbum() == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, record.getAlbum());
            }
            if (record.getCoverUrl() == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, record.getCoverUrl());
            }
            // Duration is a primitive long, so it is always bound, even when zero.
            statement.bindLong(6, record.getDuration());
            if (record.getPath() == null) {
                statement.bindNull(7);
            } else {
                statement.bindString(7, record.getPath());
            }
            // Stored as an integer: a favorite record binds 1, any other binds 0.
            statement.bindLong(8, record.isFavorite() ? 1L : 0L);
            // Positions 9 to 11 come from the lyrics, lyricsSource and extra fields, which are
            // read directly rather than through getters.
            String uploadDate = record.lyrics;
            if (uploadDate == null) {
                statement.bindNull(9);
            } else {
                statement.bindString(9, uploadDate);
            }
            String description = record.lyricsSource;
            if (description == null) {
                statement.bindNull(10);
            } else {
                statement.bindString(10, description);
            }
            String channelId = record.extra;
            if (channelId == null) {
                statement.bindNull(11);
            } else {
                statement.bindString(11, channelId);
            }
        }
    }

    public class DeletionAdapter extends EntityDeletionOrUpdateAdapter {
        public DeletionAdapter(MediaItemDao dao, RoomDatabase database) {
            super(database);
        }

        @Override
        public void bind(SupportSQLiteStatement statement, Object item) {
            bindItem(statement, (TrackRecord) item);
        }

        @Override
        public String createQuery() {
            // Its placeholder count must match the single position bindItem fills.
            return StringDecoder.decode(-1431615127293560L);
        }

        /**
         * Binds only the media id, at position 1, and NULL when it is absent.
         */
        public void bindItem(SupportSQLiteStatement statement, TrackRecord record) {
            if (record.getMediaId() == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, record.getMediaId());
            }
        }
    }

    public class ClearStatement extends SharedSQLiteStatement {
        public ClearStatement(MediaItemDao dao, RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            // SharedSQLiteStatement calls this when it has to compile a new statement; clear then
            // reuses that compiled statement.
            return StringDecoder.decode(-1431765451148920L);
        }
    }
}
