/*
 * Stores cache entries as rows of an SQLite table and reads them back as StoredEntry objects.
 * toContentValues and readEntry are the two directions of one row layout, which insertEntry,
 * updateEntry and readAllEntries rely on. Deletes and updates pick their match key from the
 * entry's storage: the timestamp when isKeyedByTimestamp is true, otherwise the storage URI.
 * onUpgrade steps an older database forward one version at a time.
 */
package app.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;

import app.strings.StringDecoder;

public class ItemDatabase extends SQLiteOpenHelper {
    public static final String TABLE_ITEMS = StringDecoder.decode(-1225061560094328L);
    public static final String COLUMN_ID = StringDecoder.decode(-1225125984603768L);
    public static final String COLUMN_SOURCE = StringDecoder.decode(-1225203294015096L);
    public static final String COLUMN_STORAGE = StringDecoder.decode(-1225280603426424L);
    public static final String COLUMN_LENGTH = StringDecoder.decode(-1225297783295608L);
    public static final String COLUMN_TIMESTAMP = StringDecoder.decode(-1225310668197496L);
    public static final String COLUMN_KIND = StringDecoder.decode(-1225383682641528L);
    public static final String COLUMN_URI = StringDecoder.decode(-1225426632314488L);
    public static final String COLUMN_NAME = StringDecoder.decode(-1225448107150968L);
    public static final String COLUMN_MIME = StringDecoder.decode(-1225469581987448L);
    /**
     * Kept so readEntry can pass it to ContentStorage when it rebuilds storage from a stored URI.
     */
    public Context context;
    public ItemDatabase(Context context) {
		super(context, StringDecoder.decode(-1220229721886328L), null, 4);
		this.context = context;
    }

    /**
     * db.insert reports a failed insert by returning -1 rather than throwing, so updateEntry runs
     * only when opening the database, building the values or the insert call itself throws.
     */
    public void insertEntry(DownloadTask task) {
	if (task == null)
	    throw new NullPointerException(StringDecoder.decode(-1223631335984760L));
	
	try {
	    SQLiteDatabase db = this.getWritableDatabase();
	    ContentValues values = toContentValues(task);
	    db.insert(StringDecoder.decode(-1223734415199864L), null, values);
	} catch (Exception e) {
	    updateEntry(task);
	}
    }
    
    /**
     * A StoredEntry is matched by its timestamp alone, or by timestamp plus storage URI string
     * when the storage is not keyed by timestamp. Any other CacheEntry throws
     * UnsupportedOperationException, after the database has been opened.
     */
    public void deleteEntry(CacheEntry entry) {
	if (entry == null)
	    throw new NullPointerException(StringDecoder.decode(-1223811724611192L));

	// The timestamp is bound as text, so 42L becomes "42".
	String timestampString = String.valueOf(entry.timestamp);

	SQLiteDatabase db = getWritableDatabase();
	if (entry instanceof StoredEntry) {
	    if (entry.storage.isKeyedByTimestamp()) {
		db.delete(StringDecoder.decode(-1223880444087928L), StringDecoder.decode(-1223957753499256L), new String[]{timestampString});
	    } else
		db.delete(StringDecoder.decode(-1224017883041400L), StringDecoder.decode(-1224095192452728L), new String[]{timestampString, entry.storage.getUri().toString()});
	} else {
		throw new UnsupportedOperationException(StringDecoder.decode(-1224211156569720L));	
	}
    }

    /**
     * Reads the row the cursor already points at, so the caller must move the cursor first, as
     * readAllEntries does with moveToNext. Required columns use getColumnIndexOrThrow, which
     * throws IllegalArgumentException when a column is missing. A null or empty kind value is
     * replaced by a default string.
     */
    public final StoredEntry readEntry(Cursor cursor) {
        if (cursor == null)
            throw new NullPointerException(StringDecoder.decode(-1223214724157048L));
        String kindString = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(-1223279148666488L)));
        if (kindString == null || kindString.isEmpty())
            kindString = StringDecoder.decode(-1223300623502968L);

        String uriString = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode(-1223309213437560L)));
        StoredEntry item;
        item = new StoredEntry();
        item.id = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode(-1223330688274040L)));
        item.source = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode(-1223343573175928L)));
        item.length = cursor.getLong(cursor.getColumnIndexOrThrow(StringDecoder.decode(-1223360753045112L)));
        item.timestamp = cursor.getLong(cursor.getColumnIndexOrThrow(StringDecoder.decode(-1223433767489144L)));
        // Only the first character is kept, so "xyz" would give 'x'.
        item.kind = kindString.charAt(0);
        // If parsing the URI or building context-bound storage throws, the raw text is kept with a
        // null context, so one odd value does not fail the whole read.
        try {
		item.storage = new ContentStorage(context, null, Uri.parse(uriString), StringDecoder.decode(-1223476717162104L));
        } catch (Exception e2) {
		item.storage = new ContentStorage(null, uriString, StringDecoder.decode(-1223481012129400L), StringDecoder.decode(-1223485307096696L));
        }
        return item;
    }

    /**
     * Writes the kind as a one-letter string, which readEntry turns back with charAt(0). storage
     * must be non-null, or getUri() throws.
     */
    public final ContentValues toContentValues(CacheEntry entry) {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(-1223025745596024L), entry.id);
		values.put(StringDecoder.decode(-1223038630497912L), entry.source);
		values.put(StringDecoder.decode(-1223055810367096L), entry.storage.getUri().toString());
		values.put(StringDecoder.decode(-1223077285203576L), entry.length);
        values.put(StringDecoder.decode(-1223150299647608L), entry.timestamp);
		values.put(StringDecoder.decode(-1223193249320568L), String.valueOf(entry.kind));
		return values;
	}
    
    /**
     * Rows come back in the order set by the query's orderBy argument, in a list sized to the
     * cursor count. An empty result closes the cursor and returns early.
     */
    public ArrayList readAllEntries() {
	SQLiteDatabase db = getReadableDatabase();
	Cursor cursor = db.query(StringDecoder.decode(-1223489602063992L), null, null, null, null, null, StringDecoder.decode(-1223566911475320L));

    int count = cursor.getCount();
    if (count == 0) {
        cursor.close();
        return new ArrayList(1);
    }
    ArrayList items = new ArrayList(count);
	while (cursor.moveToNext()) {
	    StoredEntry item = readEntry(cursor);
		items.add(item);
	}
	cursor.close();
	return items;
    }

    /**
     * Overwrites every column of the matching row. In the timestamp branch the row is found by the
     * entry's current timestamp, so that value must equal the stored one. The URI branch matches
     * on the URI alone, unlike deleteEntry.
     */
    public void updateEntry(CacheEntry entry) {
	if (entry == null)
	    throw new NullPointerException(StringDecoder.decode(-1224670718070392L));

	SQLiteDatabase db = getWritableDatabase();
	ContentValues values = toContentValues(entry);
	String timestampString = String.valueOf(entry.timestamp);
	    
	if (entry instanceof StoredEntry) {
		if (entry.storage.isKeyedByTimestamp())
	    		db.update(StringDecoder.decode(-1224739437547128L), values, StringDecoder.decode(-1224816746958456L), new String[]{timestampString});
		else
			db.update(StringDecoder.decode(-1224876876500600L), values, StringDecoder.decode(-1224954185911928L), new String[]{entry.storage.getUri().toString()});
	} else {
		throw new UnsupportedOperationException(StringDecoder.decode(-1224992840617592L));
	}
    }
    
    @Override
    public void onCreate(SQLiteDatabase db) {
	db.execSQL(StringDecoder.decode(-1220294146395768L));
    }

    /**
     * The steps run in sequence: a version-2 database runs one statement, is bumped to 3, and then
     * also runs the version-3 step. Any other old version matches neither branch and is left
     * unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int version) {
	if (oldVersion == 2) {
	    db.execSQL(StringDecoder.decode(-1221148844887672L));
	    oldVersion++;
	}
	if (oldVersion == 3) {
	    StringDecoder.decode(-1221372183187064L);
	    StringDecoder.decode(-1221410837892728L);
	    db.execSQL(StringDecoder.decode(-1221432312729208L));
	    Cursor cursor = db.query(StringDecoder.decode(-1222287011221112L), null, null, null, null, null, StringDecoder.decode(-1222364320632440L));
	    // The transaction is opened only when rows exist; an empty table goes straight to the
	    // closing statement.
	    if (cursor.getCount() > 0) {
		db.beginTransaction();
		// Copy each row over, turning its directory and file name into a file URI
		while (cursor.moveToNext()) {	    
		    ContentValues newValues = new ContentValues();
		    newValues.put(StringDecoder.decode(-1222407270305400L), cursor.getString(cursor.getColumnIndex(StringDecoder.decode(-1222420155207288L))));
		    newValues.put(StringDecoder.decode(-1222433040109176L), cursor.getString(cursor.getColumnIndex(StringDecoder.decode(-1222450219978360L))));
		    newValues.put(StringDecoder.decode(-1222467399847544L), cursor.getString(cursor.getColumnIndex(StringDecoder.decode(-1222540414291576L))));
		    newValues.put(StringDecoder.decode(-1222613428735608L), cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(-1222656378408568L))));
		    newValues.put(StringDecoder.decode(-1222699328081528L), cursor.getString(cursor.getColumnIndex(StringDecoder.decode(-1222720802918008L))));
	    	    newValues.put(StringDecoder.decode(-1222742277754488L), Uri.fromFile(new File(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(-1222763752590968L))), cursor.getString(cursor.getColumnIndex(StringDecoder.decode(-1222802407296632L))))).toString());
		    db.insert(StringDecoder.decode(-1222823882133112L), null, newValues);
		}
		// Marking the transaction successful before endTransaction commits the copied rows;
		// without it they would all be rolled back.
		db.setTransactionSuccessful();
		db.endTransaction();
	    }
	    cursor.close();
	    db.execSQL(StringDecoder.decode(-1222901191544440L));
	}
    }
}
