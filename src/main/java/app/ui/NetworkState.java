/*
 * Empty interface with no methods, implemented here by NetworkMonitor.
 */
package app.ui;

public interface NetworkState {
}
