/*
 * Keeps a list of numbered, timestamped trace entries for each thread. Each thread gets its own
 * TraceLog through the ThreadLocal the first time current() runs, so the static log, logValues,
 * setMark and rollback calls only touch the calling thread's entries. setMark records the current
 * entry count, and rollback later removes everything added after it. Rollback also winds the
 * sequence counter back, so numbering carries on from the mark.
 */
package app.webview2;

import app.strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class TraceLog {

    /**
     * One recorded event; index is the sequence number it received when logged.
     */
    public static class TraceEntry {
        public int index;
        public long timestamp;
        public String tag;
        public String message;


        public TraceEntry(int index, String tag, long timestamp, String message) {
            this.index = index;
            this.tag = tag;
            this.timestamp = timestamp;
            this.message = message;
        }

        public int getIndex() {
            return index;
        }

        public String getMessage() {
            return message;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getTag() {
            return tag;
        }

        @Override
        public String toString() {
            return StringDecoder.decode(-2721625734516344L) + getIndex()
                    + StringDecoder.decode(-2721741698633336L) + getTag()
                    + StringDecoder.decode(-2721776058371704L) + getTimestamp()
                    + StringDecoder.decode(-2721831892946552L) + getMessage()
                    + StringDecoder.decode(-2721879137586808L);
        }
    }

    public static final ThreadLocal<TraceLog> instances = new ThreadLocal<>();

    public static TraceLog current() {
        TraceLog instance = instances.get();
        if (instance == null) {
            instance = new TraceLog();
            instances.set(instance);
        }
        return instance;
    }

    public boolean enabled = true;
    public int sequence = 0;
    public final List<TraceEntry> entries = new ArrayList<TraceEntry>();
    /**
     * Entry count at the last setMark, or -1 when no mark is set.
     */
    public int mark = -1;
    public TraceLog() {

    }

    public static void log(String tag, String message) {
        TraceLog log = current();
        if (log.enabled) {
            // sequence++ hands out the current number and then advances it, so the first entry
            // gets index 0.
            log.entries.add(new TraceEntry(log.sequence++, tag, System.currentTimeMillis(), message));
        }
    }

    public static void logValues(String...args) {
        TraceLog log = current();
        // A null or empty argument list logs nothing.
        if (log.enabled && args != null && args.length > 0) {
            StringBuilder builder = new StringBuilder();
            for (String value: args) {
                // Each value, the last one included, is followed by the same decoded separator; a
                // null value is appended as the text null.
                builder.append(value).append(StringDecoder.decode(-2722154015493752L));
            }
            log(StringDecoder.decode(-2722162605428344L), builder.toString());
        }
    }

    // Removes every entry recorded since the last mark and clears the mark.
    public static void rollback() {
        TraceLog log = current();
        // With no mark set there is nothing to undo.
        if (log.mark < 0) {
            return;
        }
        // Example: with 5 entries and mark 3, entries 4 and 3 are removed from the end and
        // sequence drops by 2.
        for (int k = log.entries.size() - 1; k >= log.mark; --k) {
            log.entries.remove(k);
            log.sequence--;
        }
        log.mark = -1;
    }
    public static void setMark() {
        TraceLog log = current();

        // Calling it again moves the mark, and only the latest mark is kept.
        log.mark = log.entries.size();
    }
}
