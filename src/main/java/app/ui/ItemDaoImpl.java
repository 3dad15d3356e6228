/*
 * Reads and writes Playlist rows through Room, each row holding an id, a title and the playlist's
 * video ids stored as one serialized string. getItems runs a parameterless query, finds three
 * columns by name and builds one Playlist per row, turning the stored string back into a list with
 * the same ItemConverter the insert adapter uses to serialize it. add and remove each run their
 * adapter inside a transaction, so a failure rolls the change back.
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

import com.easy.app.Playlist;

import app.strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ItemDaoImpl implements TrackRepository {

    public final RoomDatabase database;

    public final EntityInsertionAdapter insertionAdapter;
    public final EntityDeletionOrUpdateAdapter deletionAdapter;
    // One converter serves both directions, so a list written by bindValues reads back through
    // deserialize in getItems.
    public final ItemConverter converter = new ItemConverter();

    public ItemDaoImpl(RoomDatabase db) {
        this.database = db;
        this.insertionAdapter = new ItemInsertAdapter(db);
        this.deletionAdapter = new ItemDeleteAdapter(this, db);
        new ClearItemsStatement(this, db);
    }

    @Override
    public List getItems() {
        final String sql = StringDecoder.decode(-1354597773741688L);
        // Zero bind arguments, since the query takes no parameters; the acquired query is pooled
        // and must be released, which the finally block does.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
        database.assertNotSuspendingTransaction();

        final String playlistId = StringDecoder.decode(-1354778162368120L);
        final String playlistTitle = StringDecoder.decode(-1354791047270008L);
        final String jsonArray = StringDecoder.decode(-1354812522106488L);

        // false asks for the cursor as returned, without copying it, and null means no
        // cancellation signal.
        final Cursor cursor = DBUtil.query(database, query, false, null);

        try {
            // Lookups throw if a column is missing, so a schema mismatch fails before any row is
            // read, and the finally block still closes the cursor.
            final int playlistIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, playlistId);
            final int playlistTitleColumn = CursorUtil.getColumnIndexOrThrow(cursor, playlistTitle);
            final int ids = CursorUtil.getColumnIndexOrThrow(cursor, jsonArray);

            // Presized to the row count, so adding one Playlist per row never grows the list.
            final List result = new ArrayList(cursor.getCount());

            while (cursor.moveToNext()) {
                final String playlistIdValue = cursor.getString(playlistIdColumn);
                final String playlistTitleValue = cursor.getString(playlistTitleColumn);
                final String idsValue = cursor.getString(ids);

                result.add(new Playlist(playlistIdValue, playlistTitleValue, converter.deserialize(idsValue)));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void add(Playlist item) {
        database.assertNotSuspendingTransaction();
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back.
        database.beginTransaction();
        try {
            insertionAdapter.insert(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void remove(Playlist item) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Only the item's id reaches the statement, bound by ItemDeleteAdapter.bindValues.
            deletionAdapter.handle(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Inner rather than static so bindValues can reach the outer converter.
    public class ItemInsertAdapter extends EntityInsertionAdapter {

        public ItemInsertAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            return StringDecoder.decode(-1354026543091320L);
        }

        @Override
        public void bind(SupportSQLiteStatement statement, Object entity) {
            final Playlist item = (Playlist) entity;
            bindValues(statement, item);
        }

        /**
         * Positions 1 to 3 must line up with the placeholders in createQuery's SQL; a null id or
         * title is bound as SQL NULL, so a Playlist with no title still inserts, with NULL in slot
         * 2.
         */
        public void bindValues(SupportSQLiteStatement statement, Playlist value) {
            if (value.getId() == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, value.getId());
            }
            if (value.getTitle() == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, value.getTitle());
            }
            // The video id list is stored as one string; a null result from the converter is
            // written as NULL.
            String videoIds = converter.serialize(value.getVideoIds());

            if (videoIds == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, videoIds);
            }
        }
    }

    public class ItemDeleteAdapter extends EntityDeletionOrUpdateAdapter {

        public ItemDeleteAdapter(ItemDaoImpl itemDaoImpl, RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            return StringDecoder.decode(-1354344370671224L);
        }

        @Override
        public void bind(SupportSQLiteStatement statement, Object entity) {
            final Playlist item = (Playlist) entity;
            bindValues(statement, item);
        }

        /**
         * Binds only position 1, so the delete statement must take the id as its single parameter.
         */
        public void bindValues(SupportSQLiteStatement statement, Playlist value) {
            if (value.getId() == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, value.getId());
            }
        }
    }

    public class ClearItemsStatement extends SharedSQLiteStatement {

        public ClearItemsStatement(ItemDaoImpl itemDaoImpl, RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            return StringDecoder.decode(-1354507579428472L);
        }
    }
}
