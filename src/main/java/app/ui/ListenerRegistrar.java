/*
 * Contract for setting a single listener of the nested Listener type, which has no members.
 */
package app.ui;

public interface ListenerRegistrar {

    public interface Listener {
    }

    void setListener(Listener listener);
}
