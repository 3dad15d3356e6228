/*
 * Static helpers that express cursor position tests and moves on an ExoPlayer DownloadCursor using
 * only getCount, getPosition and moveToPosition.
 */
package app.download;

import com.google.android.exoplayer2.offline.DownloadCursor;

/**
 * 下载游标工具类。
 */
public abstract class DownloadCursorUtils {

    /**
     * An empty cursor counts as before-first whatever its position; otherwise position -1 marks
     * it.
     */
    public static boolean isBeforeFirst(DownloadCursor cursor) {
        return cursor.getCount() == 0 ? true : cursor.getPosition() == -1;
    }

    /**
     * With count 3, position 3 is after-last; an empty cursor is both before-first and after-last.
     */
    public static boolean isAfterLast(DownloadCursor cursor) {
        return cursor.getCount() == 0 ? true : cursor.getPosition() == cursor.getCount();
    }

    public static boolean moveToFirst(DownloadCursor cursor) {
        return cursor.moveToPosition(0);
    }

    public static boolean moveToLast(DownloadCursor cursor) {
        return cursor.moveToPosition(cursor.getCount() - 1);
    }

    /**
     * Relative moves compute the target from the current position, so from -1 moveToNext asks for
     * position 0.
     */
    public static boolean moveToNext(DownloadCursor cursor) {
        return cursor.moveToPosition(cursor.getPosition() + 1);
    }

    public static boolean moveToPrevious(DownloadCursor cursor) {
        return cursor.moveToPosition(cursor.getPosition() - 1);
    }

    public static boolean isFirst(DownloadCursor cursor) {
        return cursor.getPosition() == 0 && cursor.getCount() != 0;
    }

    /**
     * The count check stops an empty cursor at position -1 from matching count - 1, which is also
     * -1.
     */
    public static boolean isLast(DownloadCursor cursor) {
        return cursor.getPosition() == cursor.getCount() - 1 && cursor.getCount() != 0;
    }
}
