/*
 * Keeps the listener passed to setListener, replacing any earlier one, along with a Token fixed at
 * construction.
 */
package app.ui;

public final class ListenerHolder implements ListenerRegistrar {
    public ListenerRegistrar.Listener listener;
    public final Token token;

    public ListenerHolder(Token token) {
        this.token = token;
    }

    @Override
    public void setListener(ListenerRegistrar.Listener listener) {
        this.listener = listener;
    }

    public interface Token {
    }
}
