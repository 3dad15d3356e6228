/*
 * Room data access for DownloadItem rows. insertAll writes a whole list through InsertionAdapter
 * inside one transaction, and get runs a no-argument query, looks up five columns by name and
 * builds one DownloadItem per row. All statement and query text is decoded through StringDecoder
 * when it is needed.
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

import app.strings.StringDecoder;

import com.easy.app.DownloadItem;

import java.util.ArrayList;
import java.util.List;

public final class ItemDao implements DownloadItemStore {
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertionAdapter;

    public ItemDao(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new InsertionAdapter(this, database);
        // The delete adapter and the clear statement are created but not kept.
        new DeletionAdapter(this, database);
        new ClearStatement(this, database);
    }

    @Override
    public void insertAll(List items) {
        // Throws if called inside a suspending transaction, before any transaction is opened here.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(items);
            // Marks success before endTransaction; if insert throws, this line is skipped and
            // endTransaction rolls back every row of the batch, so a list is written all or
            // nothing.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List get() {
        // Acquires a pooled query with 0 bind arguments; it must be released after the cursor is
        // done, which the finally block does.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode(-1201842966892152L), 0);
        database.assertNotSuspendingTransaction();
        // false skips copying the cursor into memory, and null passes no cancellation signal.
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList list;
        try {
            // Each lookup throws if the name is missing from the result, so a schema mismatch
            // fails here rather than reading the wrong column.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-1202023355518584L));
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-1202036240420472L));
            int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-1202062010224248L));
            int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-1202104959897208L));
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-1202173679373944L));
            // Sized to the row count; an empty result returns an empty list, never null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.getString(idIndex);
                String title = cursor.getString(titleIndex);
                String path = cursor.getString(pathIndex);
                // A NULL size becomes a null Long rather than 0, so callers can tell an unknown
                // size from zero.
                Long size = cursor.isNull(sizeIndex) ? null : Long.valueOf(cursor.getLong(sizeIndex));
                list.add(new DownloadItem(id, title, path, size, cursor.getLong(createdAtIndex)));
            }
        } finally {
            // Runs even when a column lookup throws, so the cursor is closed and the pooled query
            // returned on every path.
            cursor.close();
            query.release();
        }
        return list;
    }

    public class InsertionAdapter extends EntityInsertionAdapter {
        public InsertionAdapter(ItemDao dao, RoomDatabase database) {
            super(database);
        }

        @Override
        public void bind(SupportSQLiteStatement statement, Object item) {
            bindItem(statement, (DownloadItem) item);
        }

        @Override
        public String createQuery() {
            // Room compiles this text once for the adapter and reuses it for every bound item; its
            // placeholders must line up with the five positions bindItem fills.
            return StringDecoder.decode(-1201125707353720L);
        }

        /**
         * Binds five 1-based positions in the order URL, id, title, download state, duration; each
         * nullable field binds SQL NULL when absent.
         */
        public void bindItem(SupportSQLiteStatement statement, DownloadItem item) {
            if (item.getUrl() == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, item.getUrl());
            }
            if (item.getId() == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, item.getId());
            }
            if (item.getTitle() == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, item.getTitle());
            }
            if (item.getDownloadState() == null) {
                statement.bindNull(4);
            } else {
                statement.bindLong(4, item.getDownloadState());
            }
            // Duration is a primitive and is always bound, even when zero.
            statement.bindLong(5, item.getDuration());
        }
    }

    public class DeletionAdapter extends EntityDeletionOrUpdateAdapter {
        public DeletionAdapter(ItemDao dao, RoomDatabase database) {
            super(database);
        }

        @Override
        public void bind(SupportSQLiteStatement statement, Object item) {
            bindItem(statement, (DownloadItem) item);
        }

        @Override
        public String createQuery() {
            return StringDecoder.decode(-1201598153756280L);
        }

        /**
         * Binds only the URL, at position 1; a null URL binds NULL.
         */
        public void bindItem(SupportSQLiteStatement statement, DownloadItem item) {
            if (item.getUrl() == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, item.getUrl());
            }
        }
    }

    public class ClearStatement extends SharedSQLiteStatement {
        public ClearStatement(ItemDao dao, RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            // Used through SharedSQLiteStatement, which reuses one compiled statement between
            // acquire and release.
            return StringDecoder.decode(-1201757067546232L);
        }
    }
}
