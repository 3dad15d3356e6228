/*
 * Supplies an object on demand through one untyped get call.
 */
package app.ui;

public interface Provider {
    public abstract Object get();
}
