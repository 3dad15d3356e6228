/*
 * Abstract base holding one immutable int, set through each subclass's constructor and read with
 * getValue.
 */
package app.media2;

public abstract class ValueHolder {
    public final int value;

    public ValueHolder(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
