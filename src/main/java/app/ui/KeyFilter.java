/*
 * Single-method contract that says whether a given key code is accepted.
 */
package app.ui;

public interface KeyFilter {
    boolean isKeyAccepted(int keyCode);
}
