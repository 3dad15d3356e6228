/*
 * Immutable start and end pair on a ValueHolder whose value is fixed at 0. Nothing checks that
 * start is at most end.
 */
package app.media2;

public final class SpanRange extends ValueHolder {
    public final int start;
    public final int end;

    public SpanRange(int start, int end) {
        super(0);
        this.start = start;
        this.end = end;
    }

    public final int getStart() {
        return start;
    }

    public final int getEnd() {
        return end;
    }
}
