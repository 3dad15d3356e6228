/*
 * Keeps page timing relative to startTime. mark sets the reference point and logs the total, and
 * each record method logs the event's offset from the last mark and from the start. started is
 * always true, and tag is replaced by the constructor argument.
 */
package app.net;

import app.strings.StringDecoder;

public class TimingRecord {
    public long lastMark;
    public final long startTime;
    public final boolean started;
    public String tag = StringDecoder.decode(-930529882803832L);
    public String label = StringDecoder.decode(-930534177771128L);

    public TimingRecord(long startTime, String tag) {
        this.startTime = startTime;
        this.started = true;
        this.tag = tag;
    }

    // Builds the timing message; nothing is written out
    public final void logTiming(String str, long message1, long message2) {
        String sb = str + StringDecoder.decode(-930014486728312L) + message1 +
                StringDecoder.decode(-930074616270456L) + message2;
        StringDecoder.decode(-929950062218872L);
    }

    /**
     * A negative mark, such as the -1 WebUtils returns for unparsable text, resets to startTime,
     * so the total becomes 0. With start 1000, mark(1500) gives a total of 500.
     */
    public void mark(long mark) {
        if (mark < 0) {
            mark = startTime;
        }
        this.lastMark = mark;

        logTotal();
    }

    public void setLabel(String text) {
        this.label = text;
    }

    public void recordFirstPaint(long mark) {
        logInterval(StringDecoder.decode(-930151925681784L), mark);
    }

    public void recordFirstContentful(long mark) {
        logInterval(StringDecoder.decode(-930250709929592L), mark);
    }

    public void recordLoad(long mark) {
        logInterval(StringDecoder.decode(-930332314308216L), mark);
    }

    public final void logTotal() {
        long duration = lastMark - startTime;
        logTiming(StringDecoder.decode(-930426803588728L), duration, duration);
    }

    /**
     * With start 1000, lastMark 1500 and mark 1800, the logged values are 300 and 800. A mark of
     * -1 is passed through as is, which gives negative values.
     */
    public void logInterval(String event, long mark) {
        logTiming(event, mark - lastMark, mark - startTime);
    }
}
