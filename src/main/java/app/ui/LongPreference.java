/*
 * Contract for reading and writing a single stored long value.
 */
package app.ui;

public interface LongPreference {
    long get();
    void set(long value);
}
