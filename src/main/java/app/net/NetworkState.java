/*
 * Single-method contract reporting connectivity as a boolean through isConnected.
 */
package app.net;

public interface NetworkState {
    boolean isConnected();
}
