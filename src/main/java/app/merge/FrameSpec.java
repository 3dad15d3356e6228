/*
 * Holds a Timeline2 source together with first and last indexes, a window size and an item limit,
 * all fixed by the constructor.
 */
package app.merge;

import app.timeline.Timeline2;

public class FrameSpec {
    public final Timeline2 source;
    public final int firstIndex;
    public final int lastIndex;
    public final int windowSize;
	public final int maxItems;
    public FrameSpec(Timeline2 source, int firstIndex, int lastIndex, int windowSize, int maxItems) {
	this.source = source;
	this.firstIndex = firstIndex;
	this.lastIndex = lastIndex;
	this.windowSize = windowSize;
	this.maxItems = maxItems;
    }
}
