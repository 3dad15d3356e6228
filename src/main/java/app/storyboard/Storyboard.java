/*
 * Describes a paged grid of equally sized frames, each shown for a fixed duration, and maps a
 * playback position in milliseconds to the page and pixel rectangle of the frame at that moment.
 */
package app.storyboard;

import java.io.Serializable;
import java.util.List;

public final class Storyboard implements Serializable {
    private final List<String> urls;
    private final int totalCount;
    private final int durationPerFrame;
    private final int frameWidth;
    private final int frameHeight;
    private final int framesPerPageX;
    private final int framesPerPageY;

    /**
     * The list is stored as given rather than copied, so later changes to the caller's list show
     * through getUrls.
     */
    public Storyboard(List urls,
                      int frameWidth,
                      int frameHeight,
                      int totalCount,
                      int durationPerFrame,
                      int framesPerPageX,
                      int framesPerPageY) {
        this.urls = urls;
        this.totalCount = totalCount;
        this.durationPerFrame = durationPerFrame;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.framesPerPageX = framesPerPageX;
        this.framesPerPageY = framesPerPageY;
    }

    public int getDurationPerFrame() {
        return durationPerFrame;
    }

    // Returns {page index, left, top, right, bottom} of the frame shown at the given position
    public int[] getFrameRectAt(long positionMs) {
        // Negative positions, or positions past the span of totalCount + 1 frames, fall back to
        // the first frame's rectangle on page 0.
        if (positionMs < 0 || positionMs > (long) (totalCount + 1) * durationPerFrame) {
            return new int[]{0, 0, 0, frameWidth, frameHeight};
        }

        int[] rect = new int[5];
        int framesPerPage = framesPerPageX * framesPerPageY;
        // Example: durationPerFrame 1000 and grid 5x5 with 160x90 frames; position 63500 gives
        // frame 63, page 2, slot 13, column 3, row 2, so the result is {2, 480, 180, 640, 270}.
        int frame = (int) (positionMs / durationPerFrame);
        // Positions inside the extra last span allowed above are clamped to frame totalCount.
        frame = Math.min(frame, totalCount);

        int positionInPage = frame % framesPerPage;
        int x = positionInPage % framesPerPageX;
        int y = Math.floorDiv(positionInPage, framesPerPageX);

        rect[0] = Math.floorDiv(frame, framesPerPage);
        rect[1] = x * frameWidth;
        rect[2] = y * frameHeight;
        rect[3] = rect[1] + frameWidth;
        rect[4] = rect[2] + frameHeight;
        return rect;
    }

    public int getFrameHeight() {
        return frameHeight;
    }

    public int getFrameWidth() {
        return frameWidth;
    }

    public int getFramesPerPageX() {
        return framesPerPageX;
    }

    public int getFramesPerPageY() {
        return framesPerPageY;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List getUrls() {
        return urls;
    }
}
