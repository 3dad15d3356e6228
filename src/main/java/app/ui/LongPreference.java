package app.ui;

/**
 * One long position, read and written through a getter and setter.
 */
public interface LongPreference {
    long getPosition();
    void setPosition(long position);
}
