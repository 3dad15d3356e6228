/*
 * The adapter side of drag and swipe: which positions can move, and how moves and removals are
 * applied.
 */
package app.ui;

public interface SwipeableAdapter {
    boolean isDraggable(int i);

    boolean moveItem(int i, int i2);

    boolean isSwipeable(int i);

    void removeItem(int i);
}
